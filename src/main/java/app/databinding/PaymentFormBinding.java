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
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ToolbarBinding headerBinding;

  @NonNull
  public final TextInputLayout cardNameLayout;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextInputLayout cvvLayout;

  @NonNull
  public final TextInputLayout expiryLayout;

  @NonNull
  public final MaterialButtonToggleGroup methodToggleGroup;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  public PaymentFormBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout contentLayout, ConstraintLayout rootLayout, ToolbarBinding headerBinding,
      MaterialButton submitButton, MaterialButtonToggleGroup methodToggleGroup,
      TextInputLayout cardNameLayout, TextInputLayout cardNumberLayout, TextInputLayout cvvLayout,
      TextInputLayout expiryLayout, TextInputLayout phoneLayout) {
    super((Object) _bindingComponent, _root, 11);
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    this.submitButton = submitButton;
    this.methodToggleGroup = methodToggleGroup;
    this.cardNameLayout = cardNameLayout;
    this.cardNumberLayout = cardNumberLayout;
    this.cvvLayout = cvvLayout;
    this.expiryLayout = expiryLayout;
    this.phoneLayout = phoneLayout;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
