/*
 * Abstract binding for the bank-account verification screen. It exposes the verify button, the
 * account-info and status texts, a MobileNumberView, and the input layouts for bank account
 * number, bank, document number and document type, along with the
 * VerifyAccountUsingBankAccountViewModel they display. A subclass supplies setViewModel and the
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.verify.VerifyAccountUsingBankAccountViewModel;
import ps.mtit.hokomati.utils.custom.views.MobileNumberView;

public abstract class VerifyBankAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton verifyButton;

  @NonNull
  public final TextView accountInfoText;

  @NonNull
  public final MobileNumberView mobileNumberView;

  @NonNull
  public final TextInputLayout bankAccountNumberLayout;

  @NonNull
  public final TextInputLayout bankLayout;

  @NonNull
  public final TextInputLayout documentNumberLayout;

  @NonNull
  public final TextInputLayout documentTypeLayout;

  @NonNull
  public final TextView statusText;

  @Bindable
  public VerifyAccountUsingBankAccountViewModel viewModel;

  public VerifyBankAccountBinding(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root, MaterialButton verifyButton,
      TextView accountInfoText, MobileNumberView mobileNumberView,
      TextInputLayout bankAccountNumberLayout, TextInputLayout bankLayout,
      TextInputLayout documentNumberLayout, TextInputLayout documentTypeLayout, TextView statusText) {
    // 13 is the number of observable fields a subclass may register, at indexes 0 to 12.
    super((Object) _bindingComponent, _root, 13);
    this.verifyButton = verifyButton;
    this.accountInfoText = accountInfoText;
    this.mobileNumberView = mobileNumberView;
    this.bankAccountNumberLayout = bankAccountNumberLayout;
    this.bankLayout = bankLayout;
    this.documentNumberLayout = documentNumberLayout;
    this.documentTypeLayout = documentTypeLayout;
    this.statusText = statusText;
  }

  public abstract void setViewModel(
      @Nullable VerifyAccountUsingBankAccountViewModel viewModel);
}
