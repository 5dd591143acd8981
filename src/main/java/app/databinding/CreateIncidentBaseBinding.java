/*
 * Abstract binding holder for the create-incident screen. Subclasses get the submit button, the
 * included back-toolbar binding and the progress bar as final fields. The current view model lives
 * in mViewModel, which starts null and is replaced only through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.createIncident.CreateIncidentViewModel;

public abstract class CreateIncidentBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final ToolbarBackBinding toolbar;
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    public CreateIncidentViewModel mViewModel;

    public CreateIncidentBaseBinding(DataBindingComponent _bindingComponent, View _root
        , ToolbarBackBinding toolbar
        , MaterialButton submitButton, ProgressBar progressBar
        ) {
        // Reserves six local observable slots, matching the ids 0 to 5 that
        // CreateIncidentBinding's onFieldChange handles.
        super((Object) _bindingComponent, _root, 6);
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
    }
    public abstract void setViewModel(@Nullable CreateIncidentViewModel viewModel);
}
