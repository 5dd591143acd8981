/*
 * Forwards one Function1 argument to one of three static PaymentOptionsActivity handlers by
 * selector and returns what that handler returns.
 */
package ps.mtit.hokomati.features.orderDetails.payment;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared callback that routes to one of the activity's handlers by selector.
public final class PaymentOptionsDispatcher implements Function1 {
    public final int selector;
    public final PaymentOptionsActivity activity;

    public PaymentOptionsDispatcher(PaymentOptionsActivity paymentOptionsActivity, int i) {
        this.selector = i;
        this.activity = paymentOptionsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = selector;
        if (i == 0) {
            return PaymentOptionsActivity.showMessage(activity, (String) obj);
        }
        // The order of the checks matters. Selector 0 is tested first, then any value other than 1
        // (for example 2 or -1) goes to updatePaymentOptions, so only exactly 1 reaches
        // showPaymentOptions.
        if (i != 1) {
            return PaymentOptionsActivity.updatePaymentOptions(activity, (List) obj);
        }
        return PaymentOptionsActivity.showPaymentOptions(activity, (List) obj);
    }
}
