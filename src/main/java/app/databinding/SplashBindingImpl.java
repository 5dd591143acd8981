/*
 * Binds the splash screen, whose root includes three layouts: a logo, a no-internet view and a
 * device-rooted view. The screen's view model is handed down to the last two. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each reach all three included
 * bindings, so they behave as one. Dirty bits are 0x1 for a logo binding change, 0x2 for a new
 * view model and 0x4 for a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ps.mtit.hokomati.features.splash.SplashViewModel;
import ps.mtit.hokomati.R;

public final class SplashBindingImpl extends SplashBaseBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes =  new ViewDataBinding.IncludedLayouts(4);
    // All three includes sit under the root in slot 0, and their bindings land in slots 1 to 3. No
    // plain views have ids to map, which is why null is passed for that map below.
    sIncludes.setIncludes(0, 
            new String[] {"view_logo_new", "view_no_internet", "view_device_rooted"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_logo_new, R.layout.view_no_internet, R.layout.view_device_rooted});
  }

  public long mDirtyFlags = -1L;

  public final ButtonViewBinding noInternetBinding;

  public final DeviceRootedBaseBinding deviceRootedBinding;

  public SplashBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
  }

  /**
   * Slot 1 is the logo, slot 2 the no-internet view and slot 3 the device-rooted view. Each is
   * linked with setContainedBinding, and the root's tag is cleared once mapping is done.
   */
  private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (BaseViewBinding) bindings[1]
        );
    setContainedBinding(this.logoNewBinding);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.noInternetBinding = (ButtonViewBinding) bindings[2];
    setContainedBinding(this.noInternetBinding);
    this.deviceRootedBinding = (DeviceRootedBaseBinding) bindings[3];
    setContainedBinding(this.deviceRootedBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 passes the 0x6 check in executeBindings, so a fresh pass pushes the current view
        // model into both child bindings, even when it is null.
        mDirtyFlags = 0x4L;
    }
    logoNewBinding.invalidateAll();
    noInternetBinding.invalidateAll();
    deviceRootedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (logoNewBinding.hasPendingBindings()) {
        return true;
    }
    if (noInternetBinding.hasPendingBindings()) {
        return true;
    }
    if (deviceRootedBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 4 is the only id accepted here. Any other id returns false.
    if (4 == variableId) {
      setViewModel((SplashViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(SplashViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLogoNewBinding((BaseViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLogoNewBinding(BaseViewBinding LogoNewBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SplashViewModel viewModel = this.viewModel;

    // Example: flags of 0x1 from a logo change alone fail this check, so the children keep their
    // model and only run their own passes below.
    if ((dirtyFlags & 0x6L) != 0) {
        this.noInternetBinding.setViewModel(viewModel);
        this.deviceRootedBinding.setViewModel(viewModel);
    }
    // Each included binding runs its pending work in this pass, in this order.
    executeBindingsOn(logoNewBinding);
    executeBindingsOn(noInternetBinding);
    executeBindingsOn(deviceRootedBinding);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    logoNewBinding.setLifecycleOwner(lifecycleOwner);
    noInternetBinding.setLifecycleOwner(lifecycleOwner);
    deviceRootedBinding.setLifecycleOwner(lifecycleOwner);
  }
}
