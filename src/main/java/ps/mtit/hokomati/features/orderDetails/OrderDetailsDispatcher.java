/*
 * Routes one Function1 argument to one of six static OrderDetailsActivity handlers, picked by a
 * selector fixed when the instance is built. This lets one class serve several callbacks bound to
 * the same activity, and invoke returns whatever the chosen handler returns.
 */
package ps.mtit.hokomati.features.orderDetails;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

// Shared callback that routes to one of the activity's handlers by selector.
public final class OrderDetailsDispatcher implements Function1 {
    public final int selector;
    public final OrderDetailsActivity activity;

    public OrderDetailsDispatcher(OrderDetailsActivity orderDetailsActivity, int i) {
        this.selector = i;
        this.activity = orderDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any selector outside 0 to 5 falls to default, which unboxes an Integer for
        // showResourceToast just as case 4 does. A null argument in either of those cases throws
        // NullPointerException, while case 2 passes the Integer through as is.
        switch (selector) {
            case 0:
                return OrderDetailsActivity.showMessage(activity, (String) obj);
            case 1:
                return OrderDetailsActivity.handleAction(activity, (NavigationAction) obj);
            case 2:
                return OrderDetailsActivity.setTitleRes(activity, (Integer) obj);
            case 3:
                return OrderDetailsActivity.setTitleText(activity, (String) obj);
            case 4:
                return OrderDetailsActivity.showResourceToast(activity, ((Integer) obj).intValue());
            case 5:
                return OrderDetailsActivity.showToast(activity, (String) obj);
            default:
                return OrderDetailsActivity.showResourceToast(activity, ((Integer) obj).intValue());
        }
    }
}
