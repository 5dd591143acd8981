/*
 * Binds the registration success screen to a SuccessRegisterViewModel. The progress bar follows
 * the model's loading LiveData, the login button calls the model on click, and the included logo
 * gets its text from a string resource. State changes set bits in mDirtyFlags: 0x1 for a logo
 * binding change, 0x2 for a loading value change, 0x4 for a new view model and 0x8 for a full
 * invalidation. executeBindings takes and clears these bits to decide which views to touch, then
 * runs the logo binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.successRegister.SuccessRegisterViewModel;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.R;

public final class SuccessRegisterBindingImpl extends SuccessRegisterBaseBinding implements ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots in all. The view_logo include sits inside the layout at slot 2 and binds into slot
    // 4, while the id map puts the header, message, button bar and the two action buttons in slots
    // 5 to 9.
    sIncludes =  new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(2, 
            new String[] {"view_logo"},
            new int[] {4},
            new int[] {R.layout.view_logo});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textViewHeader, 5);
    sViewsWithIds.put(R.id.textViewMessage, 6);
    sViewsWithIds.put(R.id.btn_bar, 7);
    sViewsWithIds.put(R.id.btn_actionPrimary, 8);
    sViewsWithIds.put(R.id.btn_actionSecondary, 9);
  }

  public final ClickListener mCallback2;

  public long mDirtyFlags = -1L;

  public SuccessRegisterBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SuccessRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order: slot 8 primary button, 7 content layout, 9
    // secondary button, 3 login button, 1 progress bar, 6 message, 4 logo. Slot 5, the header, is
    // mapped but kept in no field.
    super(bindingComponent, root, (MaterialButton) bindings[8]
        , (LinearLayout) bindings[7]
        , (MaterialButton) bindings[9]
        , (MaterialButton) bindings[3]
        , (ProgressBar) bindings[1]
        , (TextView) bindings[6]
        , (TextValueBinding) bindings[4]
        );
    this.loginButton.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[2]).setTag(null);
    this.progressBar.setTag(null);
    setContainedBinding(this.logoBinding);
    setRootTag(root);
    // listeners
    this.mCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 matches both the 0xe and the 0x8 checks, so the first pass sets the click listener,
        // the logo text and the progress bar.
        mDirtyFlags = 0x8L;
    }
    logoBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The logo binding's pending work counts as this binding's, since executeBindings runs it.
    if (logoBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((SuccessRegisterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(SuccessRegisterViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLogoBinding((TextValueBinding) object, fieldId);
      case 1 :
        return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLogoBinding(TextValueBinding LogoBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and reset under the lock, so bits set by a change during this pass lead to
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData viewModelIsLoading = null;
    boolean viewModelIsLoadingSafeUnbox = false;
    SuccessRegisterViewModel viewModel = this.viewModel;
    int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;

    if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
            // read viewModel.isLoading
            viewModelIsLoading = viewModel.isLoading();
        }
        // Observes the current loading LiveData as local field 1. A value change then calls
        // onChangeViewModelIsLoading, which sets 0x2 and so reruns this block.
        updateLiveDataRegistration(1, viewModelIsLoading);

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
        viewModelIsLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
        if((dirtyFlags & 0xeL) != 0) {
            if(viewModelIsLoadingSafeUnbox) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.INVISIBLE
        viewModelIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsLoadingSafeUnbox) ? (View.VISIBLE) : (View.INVISIBLE));
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.loginButton.setOnClickListener(mCallback2);
        // The logo text comes from the logo_text resource and is set only on a full invalidation,
        // not on model or loading changes.
        this.logoBinding.setText(getRoot().getResources().getString(R.string.logo_text));
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
    }
    // Runs the logo binding's pending bindings last, after its text may have been set above.
    executeBindingsOn(logoBinding);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // Clicks that arrive before a view model is set are dropped.
    SuccessRegisterViewModel viewModel = this.viewModel;
    if (viewModel != null) {
        viewModel.onClickLoginBtn();
    }
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner to the logo binding lets its LiveData bindings follow the same lifecycle.
    logoBinding.setLifecycleOwner(lifecycleOwner);
  }
}
