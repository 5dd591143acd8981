/*
 * Forwards an AdapterView item click, with its arguments unchanged, to one of two static
 * Step3ViewModel handlers picked by a selector fixed in the constructor.
 */
package ps.mtit.hokomati.features.register.step3;

import android.view.View;
import android.widget.AdapterView;

// Shared item click listener that routes to one of the view model's handlers by selector.
public final class Step3ItemClickListener implements AdapterView.OnItemClickListener {
    public final int selector;
    public final Step3ViewModel model;

    public Step3ItemClickListener(Step3ViewModel step3ViewModel, int i) {
        this.selector = i;
        this.model = step3ViewModel;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = selector;
        // Only selector 0 reaches onBankSelected. Every other value goes to onAccountTypeSelected.
        if (i2 == 0) {
            Step3ViewModel.onBankSelected(model, adapterView, view, i, j);
        } else {
            Step3ViewModel.onAccountTypeSelected(model, adapterView, view, i, j);
        }
    }
}
