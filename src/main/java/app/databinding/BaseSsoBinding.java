/*
 * Declares the views and view-model field of an SSO screen binding: message and title text, five
 * buttons, a progress indicator and a logo include. Binding logic and setViewModel are left to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.sso.SSOViewModel;

public abstract class BaseSsoBinding extends ViewDataBinding {

    /**
     * The model the subclass binds from. It is set through the subclass's setViewModel.
     */
    public SSOViewModel viewModel;

    public final TextView textMessage;

    public final TextView textTitle;

    public final MaterialButton buttonCancel;

    public final MaterialButton buttonConfirm;

    public final MaterialButton buttonSignIn;

    public final MaterialButton buttonSignUp;

    public final MaterialButton buttonAction;

    public final ProgressBar progressCircular;

    /**
     * The binding of an included logo layout, not a plain view.
     */
    public final TextValueBinding viewLogo;

    public BaseSsoBinding(DataBindingComponent bindingComponent, View root
    , TextView textMessage0
    , TextView textTitle0
    , MaterialButton buttonCancel0
    , MaterialButton buttonConfirm0
    , MaterialButton buttonSignIn0
    , MaterialButton buttonSignUp0
    , MaterialButton buttonAction0
    , ProgressBar progressCircular0
    , TextValueBinding viewLogo0
    ) {
        // The 5 is the number of local observable slots reserved for the subclass's LiveData or
        // observable registrations.
        super((Object) bindingComponent, root, 5);
        this.textMessage = textMessage0;
        this.textTitle = textTitle0;
        this.buttonCancel = buttonCancel0;
        this.buttonConfirm = buttonConfirm0;
        this.buttonSignIn = buttonSignIn0;
        this.buttonSignUp = buttonSignUp0;
        this.buttonAction = buttonAction0;
        this.progressCircular = progressCircular0;
        this.viewLogo = viewLogo0;
    }
    public abstract void setViewModel(SSOViewModel viewModel);
}
