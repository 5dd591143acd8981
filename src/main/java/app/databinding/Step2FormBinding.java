/*
 * Abstract binding holder for the second registration step form. It keeps references to the name,
 * email and secret answer inputs and their layouts, the date and secret question layouts, the
 * verification toggle group, the mobile number view and two buttons, plus a Step2ViewModel field.
 * The constructor only stores the views a subclass hands in, and setViewModel is left to that
 * subclass. Step2InverseListener reads these public fields to push edits back into the model.
 */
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

/**
 * Step2InverseListener treats Step2Binding as a subtype of this class and reads its fields
 * directly.
 */
public abstract class Step2FormBinding extends ViewDataBinding {
    /**
     * Public and mutable. The inverse listeners read it on every change and drop the edit when it
     * is null, so edits reach the model only after it has been set.
     */
    public Step2ViewModel viewModel;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final MaterialButton smsVerificationButton;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText lastNameEnInput;
    /**
     * Read by Step2InverseListener id 2; grandFatherNameInput is read the same way by id 3.
     */
    @NonNull
    public final TextInputEditText fatherNameInput;
    @NonNull
    public final TextInputEditText fatherNameEnInput;
    @NonNull
    public final TextInputEditText firstNameEnInput;
    @NonNull
    public final TextInputEditText grandFatherNameInput;
    @NonNull
    public final TextInputEditText grandFatherNameEnInput;
    @NonNull
    public final TextInputEditText lastNameInput;
    /**
     * Read by the default branch of Step2InverseListener into the model's selectedSecretAnswer.
     */
    @NonNull
    public final TextInputEditText secretAnswerInput;
    /**
     * Its selection is read back as an int into the model's selectedVerificationMethod by
     * Step2InverseListener id 0.
     */
    @NonNull
    public final MaterialButtonToggleGroup verificationMethodGroup;
    /**
     * Read by Step2InverseListener id 1 through CountryMobileBindingAdapter.getMobileNumber, and
     * stored into the model's mobile LiveData.
     */
    @NonNull
    public final MobileNumberView mobileInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout fatherNameLayout;
    @NonNull
    public final TextInputLayout fatherNameEnLayout;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextInputLayout firstNameEnLayout;
    @NonNull
    public final TextInputLayout grandFatherNameLayout;
    @NonNull
    public final TextInputLayout grandFatherNameEnLayout;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final TextInputLayout lastNameEnLayout;
    @NonNull
    public final TextInputLayout secretAnswerLayout;
    @NonNull
    public final TextInputLayout dateLayout;
    @NonNull
    public final TextInputLayout secretQuestionLayout;

    /**
     * Only assigns the references it is given and checks none of them against the NonNull
     * annotations, so a null passed in shows up at its first use.
     */
    public Step2FormBinding(DataBindingComponent bindingComponent, View root, MaterialButton nextButton, MaterialButton smsVerificationButton, TextInputEditText emailInput, TextInputEditText lastNameEnInput, TextInputEditText fatherNameInput, TextInputEditText fatherNameEnInput, TextInputEditText firstNameEnInput, TextInputEditText grandFatherNameInput, TextInputEditText grandFatherNameEnInput, TextInputEditText lastNameInput, TextInputEditText secretAnswerInput, MaterialButtonToggleGroup verificationMethodGroup, MobileNumberView mobileInput, TextInputLayout emailLayout, TextInputLayout fatherNameLayout, TextInputLayout fatherNameEnLayout, TextInputLayout firstNameLayout, TextInputLayout firstNameEnLayout, TextInputLayout grandFatherNameLayout, TextInputLayout grandFatherNameEnLayout, TextInputLayout lastNameLayout, TextInputLayout lastNameEnLayout, TextInputLayout secretAnswerLayout, TextInputLayout dateLayout, TextInputLayout secretQuestionLayout) {
        // Reserves 32 local observable slots in the base binding for the subclass's observed
        // fields.
        super((Object) bindingComponent, root, 32);
        this.nextButton = nextButton;
        this.smsVerificationButton = smsVerificationButton;
        this.emailInput = emailInput;
        this.lastNameEnInput = lastNameEnInput;
        this.fatherNameInput = fatherNameInput;
        this.fatherNameEnInput = fatherNameEnInput;
        this.firstNameEnInput = firstNameEnInput;
        this.grandFatherNameInput = grandFatherNameInput;
        this.grandFatherNameEnInput = grandFatherNameEnInput;
        this.lastNameInput = lastNameInput;
        this.secretAnswerInput = secretAnswerInput;
        this.verificationMethodGroup = verificationMethodGroup;
        this.mobileInput = mobileInput;
        this.emailLayout = emailLayout;
        this.fatherNameLayout = fatherNameLayout;
        this.fatherNameEnLayout = fatherNameEnLayout;
        this.firstNameLayout = firstNameLayout;
        this.firstNameEnLayout = firstNameEnLayout;
        this.grandFatherNameLayout = grandFatherNameLayout;
        this.grandFatherNameEnLayout = grandFatherNameEnLayout;
        this.lastNameLayout = lastNameLayout;
        this.lastNameEnLayout = lastNameEnLayout;
        this.secretAnswerLayout = secretAnswerLayout;
        this.dateLayout = dateLayout;
        this.secretQuestionLayout = secretQuestionLayout;
    }

    /**
     * Left to the subclass; nothing in this class writes the viewModel field.
     */
    public abstract void setViewModel(@Nullable Step2ViewModel vm);
}
