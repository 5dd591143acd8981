package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.register.step2.Step2ViewModel;
import ps.mtit.hokomati.utils.custom.views.MobileNumberView;

public abstract class Step2FormBinding extends ViewDataBinding {
    public Step2ViewModel viewModel;
    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final TextInputEditText firstNameInput;
    @NonNull
    public final TextInputEditText lastNameInput;
    @NonNull
    public final TextInputEditText fatherNameInput;
    @NonNull
    public final TextInputEditText familyNameInput;
    @NonNull
    public final TextInputEditText idNumberInput;
    @NonNull
    public final TextInputEditText grandFatherNameInput;
    @NonNull
    public final TextInputEditText birthPlaceInput;
    @NonNull
    public final TextInputEditText motherNameInput;
    @NonNull
    public final TextInputEditText secretAnswerInput;
    @NonNull
    public final MaterialButtonToggleGroup verificationMethodGroup;
    @NonNull
    public final MobileNumberView mobileInput;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final TextInputLayout fatherNameLayout;
    @NonNull
    public final TextInputLayout familyNameLayout;
    @NonNull
    public final TextInputLayout idNumberLayout;
    @NonNull
    public final TextInputLayout grandFatherNameLayout;
    @NonNull
    public final TextInputLayout birthPlaceLayout;
    @NonNull
    public final TextInputLayout motherNameLayout;
    @NonNull
    public final TextInputLayout secretAnswerLayout;
    @NonNull
    public final TextInputLayout mobileLayout;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout passwordLayout;

    public Step2FormBinding(DataBindingComponent bindingComponent, View root, MaterialButton backButton, MaterialButton nextButton, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText fatherNameInput, TextInputEditText familyNameInput, TextInputEditText idNumberInput, TextInputEditText grandFatherNameInput, TextInputEditText birthPlaceInput, TextInputEditText motherNameInput, TextInputEditText secretAnswerInput, MaterialButtonToggleGroup verificationMethodGroup, MobileNumberView mobileInput, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout fatherNameLayout, TextInputLayout familyNameLayout, TextInputLayout idNumberLayout, TextInputLayout grandFatherNameLayout, TextInputLayout birthPlaceLayout, TextInputLayout motherNameLayout, TextInputLayout secretAnswerLayout, TextInputLayout mobileLayout, TextInputLayout emailLayout, TextInputLayout passwordLayout) {
        super((Object) bindingComponent, root, 32);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.fatherNameInput = fatherNameInput;
        this.familyNameInput = familyNameInput;
        this.idNumberInput = idNumberInput;
        this.grandFatherNameInput = grandFatherNameInput;
        this.birthPlaceInput = birthPlaceInput;
        this.motherNameInput = motherNameInput;
        this.secretAnswerInput = secretAnswerInput;
        this.verificationMethodGroup = verificationMethodGroup;
        this.mobileInput = mobileInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.fatherNameLayout = fatherNameLayout;
        this.familyNameLayout = familyNameLayout;
        this.idNumberLayout = idNumberLayout;
        this.grandFatherNameLayout = grandFatherNameLayout;
        this.birthPlaceLayout = birthPlaceLayout;
        this.motherNameLayout = motherNameLayout;
        this.secretAnswerLayout = secretAnswerLayout;
        this.mobileLayout = mobileLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
    }

    public abstract void setViewModel(@Nullable Step2ViewModel vm);
}
