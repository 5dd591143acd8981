/*
 * Declares the SSO web fragment's binding, holding an included web-view binding and the view
 * model, and reserves two observable local fields for implementations.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.ssoWeb.SSOWebViewModel;

public abstract class SsoWebFragmentBinding extends ViewDataBinding {
  // ViewModel
  public SSOWebViewModel viewModel;
  public final BaseViewBinding webViewBinding;

  public SsoWebFragmentBinding(DataBindingComponent component, View root,
      BaseViewBinding webViewBinding) {
    super((Object) component, root, 2);
    this.webViewBinding = webViewBinding;
  }

  public abstract void setViewModel(SSOWebViewModel viewModel);
}
