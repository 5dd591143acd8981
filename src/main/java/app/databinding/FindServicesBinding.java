/*
 * Declares the views and the view model slot for the find-services screen binding. A subclass
 * fills these from the inflated layout and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.findServices.FindServicesViewModel;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "StringEquality"
})
public abstract class FindServicesBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ToolbarBackBinding toolbar;

    public FindServicesViewModel viewModel;

    public FindServicesBinding(
            DataBindingComponent component,
            View view,
            ToolbarBackBinding toolbar,
            ProgressBar progressBar
    ) {
        // The 3 reserves three observable slots, which the subclass uses for the adapter LiveData,
        // the toolbar binding and the loading LiveData.
        super((Object) component, view, 3);
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(
            @Nullable
            FindServicesViewModel viewModel
    );
}
