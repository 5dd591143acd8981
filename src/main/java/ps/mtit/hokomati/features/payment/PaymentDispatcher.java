/*
 * Forwards one Function1 argument to one of six static PaymentActivity handlers, selected by the
 * int given to the constructor, and returns the handler's result. This lets one class back several
 * callbacks that share the same activity.
 */
package ps.mtit.hokomati.features.payment;

import kotlin.jvm.functions.Function1;

import app.ui.helpers.NavigationAction;

// Shared callback that routes to one of the activity's handlers by selector.
public final class PaymentDispatcher implements Function1 {
    public final int selector;
    public final PaymentActivity activity;

    public PaymentDispatcher(PaymentActivity paymentActivity, int i) {
        this.selector = i;
        this.activity = paymentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 3 unboxes with intValue(), so a null argument throws NullPointerException there,
        // while case 1 passes the Integer through unchanged. Any selector above 4, or below 0,
        // goes to start3DSecure with a String.
        switch (selector) {
            case 0:
                return PaymentActivity.handleAction(activity, (NavigationAction) obj);
            case 1:
                return PaymentActivity.setToolbarTitleRes(activity, (Integer) obj);
            case 2:
                return PaymentActivity.setToolbarTitleText(activity, (String) obj);
            case 3:
                return PaymentActivity.showToastRes(activity, ((Integer) obj).intValue());
            case 4:
                return PaymentActivity.showToastMessage(activity, (String) obj);
            default:
                return PaymentActivity.start3DSecure(activity, (String) obj);
        }
    }
}
