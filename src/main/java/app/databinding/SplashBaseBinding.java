/*
 * Declares the splash screen binding: the included logo binding and the SplashViewModel slot. The
 * one observed-field slot in the base constructor is used by the implementation for changes in
 * that logo binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.splash.SplashViewModel;

public abstract class SplashBaseBinding extends ViewDataBinding {
  public final BaseViewBinding logoNewBinding;

  public SplashViewModel viewModel;

  public SplashBaseBinding(DataBindingComponent _bindingComponent, View _root, BaseViewBinding logoNewBinding) {
    super((Object) _bindingComponent, _root, 1);
    this.logoNewBinding = logoNewBinding;
  }

  public abstract void setViewModel(SplashViewModel viewModel);
}
