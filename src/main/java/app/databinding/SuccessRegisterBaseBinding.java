/*
 * Declares the registration success screen: primary, secondary and login buttons, a content
 * layout, a progress bar, a message text and an included logo binding, together with a
 * SuccessRegisterViewModel slot. Two observed-field slots are reserved, which the implementation
 * uses for the logo binding and the loading LiveData. The constructor's parameter order differs
 * from the field order, so callers must pass views in the parameter order shown.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.successRegister.SuccessRegisterViewModel;

public abstract class SuccessRegisterBaseBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final MaterialButton loginButton;

  public final TextView messageText;

  public final ProgressBar progressBar;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public SuccessRegisterViewModel viewModel;

  public final TextValueBinding logoBinding;

  public SuccessRegisterBaseBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton primaryButton, LinearLayout contentLayout, MaterialButton secondaryButton,
      MaterialButton loginButton, ProgressBar progressBar, TextView messageText,
      TextValueBinding logoBinding) {
    super((Object) _bindingComponent, _root, 2);
    this.primaryButton = primaryButton;
    this.contentLayout = contentLayout;
    this.secondaryButton = secondaryButton;
    this.loginButton = loginButton;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.logoBinding = logoBinding;
  }

  public abstract void setViewModel(SuccessRegisterViewModel viewModel);
}
