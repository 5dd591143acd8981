/*
 * Kotlin one-argument function for a filter-orders activity, dispatching by kind to navigation
 * handling (0), resource title (1), text toast (2), resource toast (3) or, for any other kind,
 * text toolbar title, and returning the dispatched method's result.
 */
package ps.mtit.hokomati.features.filterOrders;

import kotlin.jvm.functions.Function1;

import app.ui.helpers.NavigationAction;

public final class FilterOrdersFunctionCallback implements Function1 {
    public final FilterOrdersActivity activity;
    public final int kind;

    public FilterOrdersFunctionCallback(FilterOrdersActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return FilterOrdersActivity.handleAction(this.activity, (NavigationAction) arg);
            case 1:
                return FilterOrdersActivity.setToolbarTitleRes(this.activity, (Integer) arg);
            case 2:
                return FilterOrdersActivity.showToastMessage(this.activity, (String) arg);
            case 3:
                // Unboxing here means a null resource id throws NullPointerException rather than
                // reaching the toast call.
                return FilterOrdersActivity.showToastRes(this.activity, ((Integer) arg).intValue());
            default:
                return FilterOrdersActivity.setToolbarTitleText(this.activity, (String) arg);
        }
    }
}
