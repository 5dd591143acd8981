/*
 * Abstract binding for the change-email layout. It holds the toolbar include, the submit button,
 * the two email inputs with their layouts and the progress bar, keeps the current
 * ChangeEmailViewModel, and leaves storing it to a subclass through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.changeEmail.ChangeEmailViewModel;

public abstract class ChangeEmailBinding extends ViewDataBinding {

    /**
     * getViewModel returns this field as it is, so it reads null until a model has been stored.
     */
    public ChangeEmailViewModel mViewModel;
    public final ToolbarBinding toolbarBinding;
    public final MaterialButton submitButton;
    public final TextInputEditText emailEdit;
    public final TextInputEditText confirmEdit;
    public final ProgressBar progressBar;
    public final TextInputLayout emailLayout;
    public final TextInputLayout confirmLayout;

    public ChangeEmailBinding(DataBindingComponent _bindingComponent, View _root,
                              ToolbarBinding toolbarBinding
            , MaterialButton submitButton
            , TextInputEditText emailEdit
            , TextInputEditText confirmEdit
            , ProgressBar progressBar
            , TextInputLayout emailLayout
            , TextInputLayout confirmLayout
    ) {
        // Reserves 6 observable field slots for this binding's change tracking.
        super((Object) _bindingComponent, _root, 6);
        this.toolbarBinding = toolbarBinding;
        this.submitButton = submitButton;
        this.emailEdit = emailEdit;
        this.confirmEdit = confirmEdit;
        this.progressBar = progressBar;
        this.emailLayout = emailLayout;
        this.confirmLayout = confirmLayout;
    }

    public abstract void setViewModel(ChangeEmailViewModel ViewModel);

    public ChangeEmailViewModel getViewModel() { return mViewModel; }
}
