/*
 * Forwards a view click to one of four static PaymentOptionsActivity handlers, chosen by a
 * selector set once in the constructor. It passes along both the activity and the clicked view.
 */
package ps.mtit.hokomati.features.orderDetails.payment;

import android.view.View;

// Shared click listener that routes to one of the activity's handlers by selector.
public final class PaymentOptionsClickListener implements View.OnClickListener {
    public final int selector;
    public final PaymentOptionsActivity activity;

    public PaymentOptionsClickListener(PaymentOptionsActivity paymentOptionsActivity, int i) {
        this.selector = i;
        this.activity = paymentOptionsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0, 1 and 2 reach onPayClick, onCancelClick and onConfirmClick in that order.
        // Any other value, including negatives, runs onCloseClick, so no selector leaves a click
        // unhandled.
        switch (selector) {
            case 0:
                PaymentOptionsActivity.onPayClick(activity, view);
                return;
            case 1:
                PaymentOptionsActivity.onCancelClick(activity, view);
                return;
            case 2:
                PaymentOptionsActivity.onConfirmClick(activity, view);
                return;
            default:
                PaymentOptionsActivity.onCloseClick(activity, view);
                return;
        }
    }
}
