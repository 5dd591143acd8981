/*
 * Abstract binding for the account verification form. It holds the activate button, the mobile
 * number view, three text-input layouts for account type, document type and document number, and
 * the close text. A VerifyAccountUsingESchoolViewModel is set through setViewModel.
 * VerifyAccountUsingESchoolBinding implements it and fills the ten observable slots reserved here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.verify.VerifyAccountUsingESchoolViewModel;
import ps.mtit.hokomati.utils.custom.views.MobileNumberView;

public abstract class VerifyAccountBinding extends ViewDataBinding {
    /**
     * Not final: setViewModel replaces it, and click handling and binding passes read whatever it
     * holds at that moment, including null.
     */
    public VerifyAccountUsingESchoolViewModel mViewModel;
    public final MaterialButton activateButton;
    public final TextInputLayout accountTypeLayout;
    public final TextInputLayout documentTypeLayout;
    public final TextInputLayout documentNumberLayout;
    public final MobileNumberView mobileNumberView;
    public final TextView closeText;
    public VerifyAccountBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton activateButton, final MobileNumberView mobileNumberView, final TextInputLayout accountTypeLayout, final TextInputLayout documentTypeLayout, final TextInputLayout documentNumberLayout,final TextView closeText) {
        // Ten local-field slots, matching LiveData registrations 0 to 9 made in
        // VerifyAccountUsingESchoolBinding.executeBindings.
        super((Object) dataBindingComponent, view,10);
        this.closeText =closeText;
        this.activateButton = activateButton;
        this.mobileNumberView=mobileNumberView;
        this.accountTypeLayout = accountTypeLayout;
        this.documentTypeLayout=documentTypeLayout;
        this.documentNumberLayout=documentNumberLayout;
    }

   public abstract  void setViewModel(VerifyAccountUsingESchoolViewModel viewModel);

}
