/*
 * Declares the abstract data-binding class for the screen that changes a secret question and
 * answer. The toolbar include, buttons, answer field, verification toggle, progress bar and three
 * input layouts are final fields, each assigned once in the constructor. The view model lives in
 * mViewModel and is set only through the abstract setViewModel, which
 * ChangeSecretQuestionBindingImpl overrides to mark the binding dirty and request a rebind.
 * getViewModel returns whatever was last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.changeSecretQuestion.ChangeSecretQuestionViewModel;

public abstract class ChangeSecretQuestionBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setViewModel and null until one is set; while it is null,
   * executeBindings reads no LiveData and the views get default values.
   */
  public ChangeSecretQuestionViewModel mViewModel;

  public final MaterialButton btnChange;

  public final MaterialButton btnSendSms;

  public final TextInputEditText etSecretAnswer;

  public final TextInputLayout layoutDate;

  public final TextInputLayout layoutSecretAnswer;

  public final TextInputLayout layoutSecretQuestion;

  public final ProgressBar progressBar;

  public final ToolbarBinding toolbarBack;

  public final MaterialButtonToggleGroup toggleVerificationMethod;

  public ChangeSecretQuestionBinding(DataBindingComponent _bindingComponent, View _root,
      ToolbarBinding toolbarBack, MaterialButton btnChange, MaterialButton btnSendSms,
      TextInputEditText etSecretAnswer, MaterialButtonToggleGroup toggleVerificationMethod,
      ProgressBar progressBar, TextInputLayout layoutSecretAnswer, TextInputLayout layoutDate,
      TextInputLayout layoutSecretQuestion) {
    // The 12 given to ViewDataBinding is the number of observable local field slots, matching the
    // ids 0 to 11 that the implementation's onFieldChange dispatches.
    super((Object) _bindingComponent, _root, 12);
    this.toolbarBack = toolbarBack;
    this.btnChange = btnChange;
    this.btnSendSms = btnSendSms;
    this.etSecretAnswer = etSecretAnswer;
    this.toggleVerificationMethod = toggleVerificationMethod;
    this.progressBar = progressBar;
    this.layoutSecretAnswer = layoutSecretAnswer;
    this.layoutDate = layoutDate;
    this.layoutSecretQuestion = layoutSecretQuestion;
  }

  public abstract void setViewModel(ChangeSecretQuestionViewModel viewModel);

  public ChangeSecretQuestionViewModel getViewModel() { return mViewModel; }
}
