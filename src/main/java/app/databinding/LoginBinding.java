/*
 * Declares the login screen's views and its LoginViewModel slot for a layout binding, leaving
 * setViewModel and the binding logic to a subclass. The constructor only stores the views it is
 * given, including the binding of an included TextValueBinding layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  /**
   * Holds whatever view model setViewModel last stored, and getViewModel returns it as is. It is
   * null until a subclass stores one.
   */
  public LoginViewModel mViewModel;

  public final TextView firstTextView;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final TextView secondTextView;

  public final MaterialButton fourthButton;

  public final TextView thirdTextView;

  public final TextInputEditText firstEditText;

  public final TextInputEditText secondEditText;

  public final ProgressBar progressBar;

  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final TextValueBinding includedLayout;

  public LoginBinding(DataBindingComponent _bindingComponent, View _root, TextView firstTextView,
                      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
                      TextView secondTextView, MaterialButton fourthButton, TextView thirdTextView,
                      TextInputEditText firstEditText, TextInputEditText secondEditText, ProgressBar progressBar,
                      TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
                      TextValueBinding includedLayout) {
    // Reserves eight local field slots, which is the number of observable values a subclass can
    // register for change callbacks.
    super((Object) _bindingComponent, _root, 8);
    this.firstTextView = firstTextView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.secondTextView = secondTextView;
    this.fourthButton = fourthButton;
    this.thirdTextView = thirdTextView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.progressBar = progressBar;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    // The included layout's own binding is kept as a field so that a subclass can reach and drive
    // it.
    this.includedLayout = includedLayout;
  }

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
