/*
 * Abstract data-binding base for a forgot-password layout that holds the view model and final
 * references to a button, a progress bar, three text-input layouts and a nested TextValueBinding,
 * leaving setViewModel to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.forgetPassword.ForgetPasswordViewModel;

public abstract class ForgetPasswordBinding extends ViewDataBinding {

    public ForgetPasswordViewModel viewModel;
    public final MaterialButton button;
    public final ProgressBar progressBar;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneOrEmailLayout;
    public final TextInputLayout codeLayout;
    public final TextValueBinding logoBinding;

    /**
     * Views arrive by position, so the first, second and third TextInputLayout arguments become
     * emailLayout, phoneOrEmailLayout and codeLayout in that order, and swapping arguments swaps
     * the fields without any error.
     */
    public ForgetPasswordBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, ProgressBar progressBar, TextInputLayout textInputLayout1, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextValueBinding textValueBinding) {
        // The count of eight sizes the table of local observables that a subclass can register.
        super((Object) dataBindingComponent, view, 8);
        this.button = materialButton;
        this.progressBar = progressBar;
        this.emailLayout = textInputLayout1;
        this.phoneOrEmailLayout = textInputLayout2;
        this.codeLayout = textInputLayout3;
        this.logoBinding = textValueBinding;
    }

    public abstract void setViewModel(ForgetPasswordViewModel viewModel);
}
