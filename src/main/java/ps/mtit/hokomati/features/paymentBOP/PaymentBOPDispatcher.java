/*
 * Forwards one Function1 argument to one of five static PaymentBOPActivity handlers according to a
 * selector fixed at construction. It casts the argument to the handler's parameter type and
 * returns the handler's result.
 */
package ps.mtit.hokomati.features.paymentBOP;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

// Shared callback that routes to one of the activity's handlers by selector.
public final class PaymentBOPDispatcher implements Function1 {
    public final int selector;
    public final PaymentBOPActivity activity;

    public PaymentBOPDispatcher(PaymentBOPActivity paymentBOPActivity, int i) {
        this.selector = i;
        this.activity = paymentBOPActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of the wrong type, such as an Integer reaching a String case, fails with
        // ClassCastException. Any selector from 4 up, or below 0, lands in setTitleText, and case
        // 3 throws NullPointerException on null.
        switch (selector) {
            case 0:
                return PaymentBOPActivity.handleAction(activity, (NavigationAction) obj);
            case 1:
                return PaymentBOPActivity.setTitleRes(activity, (Integer) obj);
            case 2:
                return PaymentBOPActivity.showMessage(activity, (String) obj);
            case 3:
                return PaymentBOPActivity.showResourceToast(activity, ((Integer) obj).intValue());
            default:
                return PaymentBOPActivity.setTitleText(activity, (String) obj);
        }
    }
}
