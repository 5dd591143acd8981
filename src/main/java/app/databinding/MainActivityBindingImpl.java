/*
 * Binds the main activity layout to its view model. A loading LiveData sets the progress bar's
 * visibility, the add-order button forwards clicks to the model, and the model is handed to the
 * included no-internet layout. setViewModel, onFieldChange and invalidateAll only set bits in
 * dirtyFlags and request a rebind; executeBindings takes the bits, applies the matching updates
 * and then runs the included binding. Invalidation, pending checks and the lifecycle owner are all
 * passed on to that included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.models.MainViewModel2;
import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.main.MainViewModel;

public final class MainActivityBindingImpl extends MainActivityBinding implements ClickHandler {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  /**
   * Bits: 0x1 for a loading LiveData change, 0x2 for a new view model and 0x4 for a full
   * invalidation. The value is -1 until the constructor's invalidateAll sets 0x4.
   */
  public long dirtyFlags = -1;
  public final ClickListener addOrderListener;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    // Slot 0, the root, includes view_no_internet, whose binding is stored in slot 3 of the 7-slot
    // array.
    INCLUDES.setIncludes(0, new String[]{"view_no_internet"},
        new int[]{3}, new int[]{R.layout.view_no_internet});
    // These three views are located by id and placed in slots 4 to 6; the toolbar's slot 4 is
    // passed to no field.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.toolbar_MainActivity, 4);
    VIEW_IDS.put(R.id.fragmentContainer_MainActivity, 5);
    VIEW_IDS.put(R.id.bottom_navigation_MainActivity, 6);
  }

  public final ButtonViewBinding noInternetBinding;

  public MainActivityBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
  }

  private MainActivityBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots 6, 1, 5 and 2 feed the bottom navigation, add-order button, fragment container and
    // progress bar; slot 0 is the root coordinator layout.
    super(bindingComponent, root, (BottomNavigationView) bindings[6], (MaterialButton) bindings[1],
        (FragmentContainerView) bindings[5], (ProgressBar) bindings[2]);
    addOrderButton.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    noInternetBinding = (ButtonViewBinding) bindings[3];
    setContainedBinding(noInternetBinding);
    progressBar.setTag(null);
    setRootTag(root);
    // _internalCallbackOnClick never reads its flag, so this id does not affect which handler
    // runs.
    addOrderListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 lies inside every mask executeBindings tests, so one full invalidation re-reads
      // loading, sets the click listener and passes the model on.
      dirtyFlags = 0x4L;
    }
    noInternetBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (noInternetBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((MainViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(MainViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> StateViewModelIsLoading,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData viewModelIsLoadingLiveData1 = null;
    MainViewModel2 viewModel = this.viewModel;
    boolean viewModelIsLoading = false;
    int viewModelIsLoadingViewModelIsLoadingValueViewVISIBLEViewINVISIBLE = 0;

    // Any of the three bits re-reads the loading LiveData. Example: after setViewModel, dirtyFlags
    // is 0x2, so the new model's LiveData is registered as local field 0 and the progress bar is
    // updated. A null model or value gives INVISIBLE.
    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoadingLiveData1 = viewModel.isLoading();
        }
        updateLiveDataRegistration(0, viewModelIsLoadingLiveData1);


        if (viewModelIsLoadingLiveData1 != null) {
          // read viewModel.isLoading.getValue()
          viewModelIsLoading = ViewDataBinding.safeUnbox((Boolean) viewModelIsLoadingLiveData1.getValue());
        }
        if ((dirtyFlags & 0x7L) != 0) {
          if (viewModelIsLoading) {
            dirtyFlags |= 0x10L;
          } else {
            dirtyFlags |= 0x8L;
          }
        }


        // read viewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
        viewModelIsLoadingViewModelIsLoadingValueViewVISIBLEViewINVISIBLE =
            ((viewModelIsLoading) ? (View.VISIBLE) : (View.INVISIBLE));
      }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      this.addOrderButton.setOnClickListener(this.addOrderListener);
    }
    // The included layout receives the model on a new model or a full invalidation, but not on
    // loading changes.
    if ((dirtyFlags & 0x6L) != 0) {

      this.noInternetBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.progressBar.setVisibility(viewModelIsLoadingViewModelIsLoadingValueViewVISIBLEViewINVISIBLE);
    }
    // Runs the included binding's pending work at the end of every pass.
    executeBindingsOn(noInternetBinding);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int flag) {
    // localize variables for thread safety
    MainViewModel2 viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    // callback impl
    if (viewModelJavaLangObjectNull) {
      // Every click, whatever its flag, calls the add-order handler when a model is set; with none
      // set, the click is ignored.
      viewModel.onClickAddNewOrderBtn();
    }
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    noInternetBinding.setLifecycleOwner(lifecycleOwner);
  }
}
