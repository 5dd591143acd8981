/*
 * Abstract binding for the reset-password layout. It exposes the reset button, three input
 * layouts, a text view and an included logo binding, and declares setViewModel for a subclass to
 * implement; unlike the other bindings here it has no getter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.resetPassword.ResetPasswordViewModel;

public abstract class ResetPasswordBinding extends ViewDataBinding {

    public ResetPasswordViewModel mViewModel;
    public final MaterialButton buttonResetPassword;
    public final TextInputLayout inputLayout;
    public final TextInputLayout inputLayout2;
    public final TextInputLayout inputLayout3;
    public final TextView textView14;
    /**
     * viewLogo is an included TextValueBinding rather than a plain view, so it carries its own
     * bindings.
     */
    public final TextValueBinding viewLogo;

    public ResetPasswordBinding(DataBindingComponent _bindingComponent, View _root,
                                MaterialButton buttonResetPassword
            , TextInputLayout inputLayout
            , TextInputLayout inputLayout2
            , TextInputLayout inputLayout3
            , TextView textView14
            , TextValueBinding viewLogo
    ) {
        // Reserves 8 observable field slots for change tracking.
        super((Object) _bindingComponent, _root, 8);
        this.buttonResetPassword = buttonResetPassword;
        this.inputLayout = inputLayout;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.textView14 = textView14;
        this.viewLogo = viewLogo;
    }

    public abstract void setViewModel(ResetPasswordViewModel ViewModel);
}
