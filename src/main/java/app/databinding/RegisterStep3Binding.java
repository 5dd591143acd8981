/*
 * Exposes the views of the third registration step: the title and subtitle texts, an error text,
 * three frames, the form and options layouts, the email, password and confirm inputs, two
 * mobile-number views and the continue button. It also holds a Step3ViewModel variable. Callers
 * read these fields directly for listeners and input. The implementation subclass fills them from
 * the inflated layout and updates them from the model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.register.step3.Step3ViewModel;
import ps.mtit.hokomati.utils.custom.views.MobileNumberView;

public abstract class RegisterStep3Binding extends ViewDataBinding {
  @NonNull public final MaterialButton continueButton;
  @NonNull public final FrameLayout firstFrame;
  @NonNull public final FrameLayout secondFrame;
  @NonNull public final FrameLayout thirdFrame;
  @NonNull public final TextView errorText;
  @NonNull public final MobileNumberView mobileNumberView;
  @NonNull public final LinearLayout formLayout;
  @NonNull public final LinearLayout optionsLayout;
  @NonNull public final MobileNumberView secondMobileNumberView;
  @NonNull public final TextView subtitleText;
  @NonNull public final TextInputLayout accountTypeLayout;
  @NonNull public final TextInputLayout bankAccountNumberLayout;
  @NonNull public final TextInputLayout bankLayout;
  @NonNull public final TextView titleText;
  /**
   * Set only through setViewModel. It is null until a model is supplied, and expressions that read
   * it must allow for that.
   */
  public Step3ViewModel viewModel;

  public RegisterStep3Binding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton continueButton, FrameLayout firstFrame, FrameLayout secondFrame,
      FrameLayout thirdFrame, TextView errorText, MobileNumberView mobileNumberView,
      LinearLayout formLayout, LinearLayout optionsLayout,
      MobileNumberView secondMobileNumberView, TextView subtitleText,
      TextInputLayout accountTypeLayout, TextInputLayout bankAccountNumberLayout,
      TextInputLayout bankLayout, TextView titleText) {
    // The 13 reserves that many local field ids for the sources the implementation observes;
    // registering an id outside that range would index past the base class's listener array.
    super((Object) _bindingComponent, _root, 13);
    this.continueButton = continueButton;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.errorText = errorText;
    this.mobileNumberView = mobileNumberView;
    this.formLayout = formLayout;
    this.optionsLayout = optionsLayout;
    this.secondMobileNumberView = secondMobileNumberView;
    this.subtitleText = subtitleText;
    this.accountTypeLayout = accountTypeLayout;
    this.bankAccountNumberLayout = bankAccountNumberLayout;
    this.bankLayout = bankLayout;
    this.titleText = titleText;
  }

  /**
   * The implementation is expected to store the model, mark its bits dirty and request a rebind,
   * so the views refresh on the next frame rather than at once.
   */
  public abstract void setViewModel(@Nullable Step3ViewModel viewModel);
}
