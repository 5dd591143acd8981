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
    public final MaterialButton resetButton;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout confirmLayout;
    public final TextInputLayout newPasswordLayout;
    public final TextView messageText;
    public final TextValueBinding loadingView;

    public ResetPasswordBinding(DataBindingComponent _bindingComponent, View _root,
                                MaterialButton resetButton
            , TextInputLayout passwordLayout
            , TextInputLayout confirmLayout
            , TextInputLayout newPasswordLayout
            , TextView messageText
            , TextValueBinding loadingView
    ) {
        super((Object) _bindingComponent, _root, 8);
        this.resetButton = resetButton;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.messageText = messageText;
        this.loadingView = loadingView;
    }

    public abstract void setViewModel(ResetPasswordViewModel ViewModel);
}
