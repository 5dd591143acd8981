/*
 * Declares an abstract data-binding base for a settings screen. It holds a sign-out button, a
 * profile image, three switches (fingerprint, notifications and PIN code) and eighteen TextViews
 * for values, labels and the remaining actions. Subclasses supply every view through the
 * constructor and implement setViewModel, which fills the public viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ps.mtit.hokomati.features.main.settings.SettingsViewModel;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public final MaterialButton signOutBtn;
    public final ShapeableImageView profileImage;
    public final SwitchMaterial fingerPrintSwitch, notificationSwitch, pinCodeSwitch;
    /**
     * Actions whose names end in Btn are typed as TextView, so anything added here must match the
     * view class declared in the layout.
     */
    public final TextView appLanguageValue, appLanguageBtn, changePasswordBtn, changeSecretQuestionBtn, emailValue,
            changeEmailBtn, fingerPrintLabel, identityNumberText, mobileValue, changeMobileBtn, myAddressesBtn,
            fullNameText, pinCodeLabel, privacyPolicyBtn, requestComplaintBtn, editShortcutsBtn, termsBtn, versionText;
    /**
     * Null until the subclass's setViewModel assigns it.
     */
    public SettingsViewModel viewModel;

    /**
     * Eighteen parameters share the TextView type, so an argument swapped in a subclass call still
     * compiles but binds the wrong row. The parameter order is the same as the field order above.
     */
    public SettingsBindingBase(DataBindingComponent bindingComponent, View root, MaterialButton signOutBtn,
            ShapeableImageView profileImage, SwitchMaterial fingerPrintSwitch, SwitchMaterial notificationSwitch,
            SwitchMaterial pinCodeSwitch, TextView appLanguageValue, TextView appLanguageBtn,
            TextView changePasswordBtn, TextView changeSecretQuestionBtn, TextView emailValue,
            TextView changeEmailBtn, TextView fingerPrintLabel, TextView identityNumberText, TextView mobileValue,
            TextView changeMobileBtn, TextView myAddressesBtn, TextView fullNameText, TextView pinCodeLabel,
            TextView privacyPolicyBtn, TextView requestComplaintBtn, TextView editShortcutsBtn, TextView termsBtn,
            TextView versionText) {
        // Reserves 13 local observable slots for the subclass's bound expressions.
        super((Object) bindingComponent, root, 13);
        this.signOutBtn = signOutBtn;
        this.profileImage = profileImage;
        this.fingerPrintSwitch = fingerPrintSwitch;
        this.notificationSwitch = notificationSwitch;
        this.pinCodeSwitch = pinCodeSwitch;
        this.appLanguageValue = appLanguageValue;
        this.appLanguageBtn = appLanguageBtn;
        this.changePasswordBtn = changePasswordBtn;
        this.changeSecretQuestionBtn = changeSecretQuestionBtn;
        this.emailValue = emailValue;
        this.changeEmailBtn = changeEmailBtn;
        this.fingerPrintLabel = fingerPrintLabel;
        this.identityNumberText = identityNumberText;
        this.mobileValue = mobileValue;
        this.changeMobileBtn = changeMobileBtn;
        this.myAddressesBtn = myAddressesBtn;
        this.fullNameText = fullNameText;
        this.pinCodeLabel = pinCodeLabel;
        this.privacyPolicyBtn = privacyPolicyBtn;
        this.requestComplaintBtn = requestComplaintBtn;
        this.editShortcutsBtn = editShortcutsBtn;
        this.termsBtn = termsBtn;
        this.versionText = versionText;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);
}
