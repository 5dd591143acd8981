/*
 * Base binding for the payment form. It holds the cash and card pay layouts, the header as a
 * ToolbarBinding, the submit button, a MaterialButtonToggleGroup and five TextInputLayouts for the
 * card fields, plus a bindable PaymentViewModel. The constructor reserves eleven observed local
 * fields with ViewDataBinding for subclasses to register, and setViewModel is left to them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.payment.PaymentViewModel;

public abstract class PaymentFormBinding extends ViewDataBinding {
  @Bindable
  public PaymentViewModel mViewModel;

  @NonNull
  public final ConstraintLayout payCashLayout;

  /**
   * The header is held as its own binding object rather than as a view.
   */
  @NonNull
  public final ToolbarBinding headerBinding;

  @NonNull
  public final TextInputLayout cvvLayout;

  @NonNull
  public final TextInputLayout expireDateLayout;

  @NonNull
  public final TextInputLayout cardHolderEchoLayout;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final MaterialButtonToggleGroup methodToggleGroup;

  @NonNull
  public final TextInputLayout cardHolderLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout payVisaLayout;

  /**
   * Parameters come in a different order from the field declarations; callers must pass the cvv,
   * expiry, echo, number and holder layouts in that order after the toggle group.
   */
  public PaymentFormBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout payCashLayout, ConstraintLayout payVisaLayout, ToolbarBinding headerBinding,
      MaterialButton submitButton, MaterialButtonToggleGroup methodToggleGroup,
      TextInputLayout cvvLayout, TextInputLayout expireDateLayout, TextInputLayout cardHolderEchoLayout,
      TextInputLayout cardNumberLayout, TextInputLayout cardHolderLayout) {
    // Eleven local observable slots are reserved for the subclass's LiveData registrations.
    super((Object) _bindingComponent, _root, 11);
    this.payCashLayout = payCashLayout;
    this.payVisaLayout = payVisaLayout;
    this.headerBinding = headerBinding;
    this.submitButton = submitButton;
    this.methodToggleGroup = methodToggleGroup;
    this.cvvLayout = cvvLayout;
    this.expireDateLayout = expireDateLayout;
    this.cardHolderEchoLayout = cardHolderEchoLayout;
    this.cardNumberLayout = cardNumberLayout;
    this.cardHolderLayout = cardHolderLayout;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
