/*
 * Base binding for a layout driven by a MainViewModel2. It keeps the bindable mViewModel, leaves
 * setViewModel to the subclass and passes the caller's observed field count straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.MainViewModel2;

public abstract class DeviceRootedBaseBinding extends ViewDataBinding {
  @Bindable
  public MainViewModel2 mViewModel;

  public DeviceRootedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MainViewModel2 viewModel);
}
