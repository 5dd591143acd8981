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

    public final TextView verifyBankText;

    public final TextView verifyESchoolText;

    public final MaterialButton fingerprintButton;

    public final MaterialButton loginButton;

    public final MaterialButton registerButton;

    public final MaterialButton pinCodeButton;

    public final MaterialButton newAccountButton;

    public final ProgressBar progressCircular;

    /**
     * The binding of an included logo layout, not a plain view.
     */
    public final TextValueBinding viewLogo;

    public BaseSsoBinding(DataBindingComponent bindingComponent, View root
    , TextView verifyBankText0
    , TextView verifyESchoolText0
    , MaterialButton fingerprintButton0
    , MaterialButton loginButton0
    , MaterialButton registerButton0
    , MaterialButton pinCodeButton0
    , MaterialButton newAccountButton0
    , ProgressBar progressCircular0
    , TextValueBinding viewLogo0
    ) {
        // The 5 is the number of local observable slots reserved for the subclass's LiveData or
        // observable registrations.
        super((Object) bindingComponent, root, 5);
        this.verifyBankText = verifyBankText0;
        this.verifyESchoolText = verifyESchoolText0;
        this.fingerprintButton = fingerprintButton0;
        this.loginButton = loginButton0;
        this.registerButton = registerButton0;
        this.pinCodeButton = pinCodeButton0;
        this.newAccountButton = newAccountButton0;
        this.progressCircular = progressCircular0;
        this.viewLogo = viewLogo0;
    }
    public abstract void setViewModel(SSOViewModel viewModel);
}
