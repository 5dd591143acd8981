/*
 * Forwards an AdapterView item click, with view, position and id unchanged, to one of three static
 * Step1ViewModel handlers. The handler is chosen by a selector set once in the constructor.
 */
package ps.mtit.hokomati.features.register.step1;

import android.view.View;
import android.widget.AdapterView;

// Shared item click listener that routes to one of the view model's handlers by selector.
public final class Step1ItemClickListener implements AdapterView.OnItemClickListener {
    public final int selector;
    public final Step1ViewModel model;

    public Step1ItemClickListener(Step1ViewModel step1ViewModel, int i) {
        this.selector = i;
        this.model = step1ViewModel;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = selector;
        // Selector 0 goes to onDocumentTypeItemClick and exactly 1 goes to
        // onDocumentPlaceItemClick. Any other value, for example 2 or -1, reaches
        // onGenderItemClick.
        if (i2 == 0) {
            Step1ViewModel.onDocumentTypeItemClick(model, adapterView, view, i, j);
        } else if (i2 != 1) {
            Step1ViewModel.onGenderItemClick(model, adapterView, view, i, j);
        } else {
            Step1ViewModel.onDocumentPlaceItemClick(model, adapterView, view, i, j);
        }
    }
}
