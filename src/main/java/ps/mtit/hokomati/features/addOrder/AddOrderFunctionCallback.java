/*
 * Kotlin one-argument function that forwards its argument to one of five static add-order screen
 * actions, picked by kind, and returns whatever that action returns. The cast applied to the
 * argument depends on the kind, so a caller must pass the matching type or get a
 * ClassCastException.
 */
package ps.mtit.hokomati.features.addOrder;

import kotlin.jvm.functions.Function1;

import app.ui.helpers.NavigationAction;

public final class AddOrderFunctionCallback implements Function1 {
    public final AddOrderActivity activity;
    public final int kind;

    public AddOrderFunctionCallback(AddOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return AddOrderActivity.handleAction(this.activity, (NavigationAction) arg);
            case 1:
                return AddOrderActivity.setToolbarTitleRes(this.activity, (Integer) arg);
            case 2:
                return AddOrderActivity.setToolbarTitle(this.activity, (String) arg);
            case 3:
                // Kind 3 unboxes the Integer to an int, so a null argument throws
                // NullPointerException here, while kind 1 passes the boxed value on.
                return AddOrderActivity.showToastRes(this.activity, ((Integer) arg).intValue());
            default:
                return AddOrderActivity.showToastMessage(this.activity, (String) arg);
        }
    }
}
