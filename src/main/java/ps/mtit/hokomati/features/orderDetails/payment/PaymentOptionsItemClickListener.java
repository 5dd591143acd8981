/*
 * Forwards an AdapterView item click, with its view, position and id unchanged, to one of two
 * static PaymentOptionsActivity handlers. The handler is chosen by a selector fixed at
 * construction.
 */
package ps.mtit.hokomati.features.orderDetails.payment;

import android.view.View;
import android.widget.AdapterView;

// Shared item click listener that routes to one of the activity's handlers by selector.
public final class PaymentOptionsItemClickListener implements AdapterView.OnItemClickListener {
    public final int selector;
    public final PaymentOptionsActivity activity;

    public PaymentOptionsItemClickListener(PaymentOptionsActivity paymentOptionsActivity, int i) {
        this.selector = i;
        this.activity = paymentOptionsActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Selector 0 goes to onOptionSelected. Every other value goes to onProviderSelected, so a
        // listener built with 1 behaves the same as one built with any other non-zero number.
        switch (selector) {
            case 0:
                PaymentOptionsActivity.onOptionSelected(activity, adapterView, view, i, j);
                return;
            default:
                PaymentOptionsActivity.onProviderSelected(activity, adapterView, view, i, j);
                return;
        }
    }
}
