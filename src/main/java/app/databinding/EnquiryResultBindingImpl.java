/*
 * Binds an EnquiryResultViewModel to the enquiry result views by recording changes in a bitmask
 * and reapplying only the affected views. setViewModel and the LiveData observers registered in
 * executeBindings set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the enquiryResult and isLoading values, and pushes them
 * to the result view and the progress bar. invalidateAll sets a catch-all bit that every mask
 * includes. The included toolbar binding is invalidated, checked and executed alongside this one,
 * and button clicks reach the view model through _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.enquiryResult.BindingUtilsKt;
import ps.mtit.hokomati.features.enquiryResult.EnquiryResult;
import ps.mtit.hokomati.features.enquiryResult.EnquiryResultViewModel;
import ps.mtit.hokomati.features.enquiryResult.views.EnquiryResultView;

public final class EnquiryResultBindingImpl extends EnquiryResultBinding implements ClickHandler {

  /**
   * Tells mapBindings that index 0, the root, includes the toolbar_back layout, whose binding goes
   * into slot 4 of the five-slot bindings array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_back"},
        new int[] {4},
        new int[] {R.layout.toolbar_back});
  }

  /**
   * Read and written only inside synchronized(this) blocks; the -1 start value is overwritten by
   * invalidateAll before the constructor returns.
   */
  public long mDirtyFlags = -1L;
  /**
   * Created once with this binding as its handler and attached to the enquiry button only during a
   * full rebind.
   */
  public final ClickListener callback;

  public EnquiryResultBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 5, sIncludes, null));
  }

  // Receives the views found by mapBindings, indexed as in sIncludes.
  private EnquiryResultBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot order from mapBindings: 0 root, 1 result view, 2 progress bar, 3 button, 4 included
    // toolbar binding.
    super(bindingComponent, root, (ToolbarBackBinding) bindings[4], (MaterialButton) bindings[3],
        (EnquiryResultView) bindings[1], (ProgressBar) bindings[2]);
    setContainedBinding(this.toolbarBack);
    // Clears the tags left on the bound views; setRootTag then ties the root view to this binding
    // so DataBindingUtil.getBinding can find it.
    this.enquiryButton.setTag(null);
    this.resultView.setTag(null);
    CoordinatorLayout mboundView0 = (CoordinatorLayout) bindings[0];
    mboundView0.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    this.callback = new ClickListener(this, 1);
    // Queues the first full bind, so no view shows view-model data until executeBindings has run
    // once.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only bit 0x10 is set, but every mask in executeBindings includes 0x10, so the next pass
        // recomputes and applies everything, including the click listener.
        mDirtyFlags = 0x10L;
    }
    // The included toolbar is invalidated too, because its bindings run through executeBindingsOn
    // at the end of executeBindings.
    toolbarBack.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar counts as pending for this binding as well.
    if (toolbarBack.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 4 is the id of the "viewModel" variable
    if (4 == variableId) {
      setViewModel((EnquiryResultViewModel) variable);
    }
    else {
      // Any id other than 4 returns false, which tells the caller that this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(EnquiryResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 makes the next pass re-read both LiveData fields from the new view model and move
      // their observers, but leaves the click listener alone.
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding's viewModel property before the rebind is queued.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // LiveData fields are observed only once a lifecycle owner is set, so the owner is also passed
    // to the included toolbar.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBack.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration (0 enquiryResult, 2 isLoading)
    // or slot 1 for the included toolbar; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEnquiryResult((MutableLiveData<EnquiryResult>) object, fieldId);
      case 1 :
        return onChangeToolbarBack((ToolbarBackBinding) object, fieldId);
      case 2 :
        return onChangeViewModelIsLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEnquiryResult(MutableLiveData<EnquiryResult> ViewModelEnquiryResult, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks the field dirty; returning true makes the
    // base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBack(ToolbarBackBinding ToolbarBack, int fieldId) {
    // The toolbar's own changes reach its views through executeBindingsOn at the end of
    // executeBindings, not through the masks there.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a change that arrives while views are being
    // written sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelIsLoadingJavaLangBooleanFalse = null;
    EnquiryResultViewModel viewModel = mViewModel;
    EnquiryResult viewModelEnquiryResult = null;
    boolean viewModelIsLoadingBoolean = false;
    LiveData<EnquiryResult> viewModelEnquiryResultAndroidxLifecycleMutableLiveDataAppEnquiryResult = null;
    int viewModelIsLoadingAndroidxDatabindingObservableFieldsObservableIntInt = 0;
    LiveData<java.lang.Boolean> viewModelIsLoadingAndroidxLifecycleMutableLiveDataJavaLangBoolean = null;

    // 0x1d is the union of the two branch masks below; when none of those bits is set, no LiveData
    // is read.
    if ((dirtyFlags & 0x1dL) != 0) {
        // 0x19 covers an enquiryResult change (0x1), a new view model (0x8) and full invalidation
        // (0x10). Example: after setViewModel only 0x8 is set, and 0x8 & 0x19 is nonzero, so the
        // result is re-read.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enquiryResult
                    viewModelEnquiryResultAndroidxLifecycleMutableLiveDataAppEnquiryResult = viewModel.getEnquiryResult();
                }
                // Moves observer slot 0 to the current LiveData; with no view model, the null
                // argument drops any earlier observer, and the result view receives null.
                updateLiveDataRegistration(0, viewModelEnquiryResultAndroidxLifecycleMutableLiveDataAppEnquiryResult);


                if (viewModelEnquiryResultAndroidxLifecycleMutableLiveDataAppEnquiryResult != null) {
                    // read viewModel.enquiryResult.getValue()
                    viewModelEnquiryResult = viewModelEnquiryResultAndroidxLifecycleMutableLiveDataAppEnquiryResult.getValue();
                }
        }
        // 0x1c covers an isLoading change (0x4), a new view model and full invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoadingAndroidxLifecycleMutableLiveDataJavaLangBoolean = viewModel.isLoading();
                }
                // Registers slot 2 the same way as slot 0. Further down, safeUnbox turns a null
                // value into false, which makes the progress bar INVISIBLE rather than GONE, so it
                // keeps its layout space.
                updateLiveDataRegistration(2, viewModelIsLoadingAndroidxLifecycleMutableLiveDataJavaLangBoolean);


                if (viewModelIsLoadingAndroidxLifecycleMutableLiveDataJavaLangBoolean != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingJavaLangBooleanFalse = viewModelIsLoadingAndroidxLifecycleMutableLiveDataJavaLangBoolean.getValue();
                }


                // read safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingBoolean = ViewDataBinding.safeUnbox(viewModelIsLoadingJavaLangBooleanFalse);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsLoadingBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (viewModel.isLoading.getValue()) ? (View.VISIBLE) : (View.INVISIBLE)
                viewModelIsLoadingAndroidxDatabindingObservableFieldsObservableIntInt = ((viewModelIsLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
    }
    // Only a full invalidation attaches the click listener; clicks read mViewModel when they
    // happen, so a later view model needs no new listener.
    if ((dirtyFlags & 0x10L) != 0) {
        this.enquiryButton.setOnClickListener(callback);
    }
    // Each view is written only when its own mask matches, so an isLoading change alone (0x4)
    // leaves the result view untouched.
    if ((dirtyFlags & 0x19L) != 0) {
        BindingUtilsKt.setEnquiryResult(this.resultView, viewModelEnquiryResult);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.progressBar.setVisibility(viewModelIsLoadingAndroidxDatabindingObservableFieldsObservableIntInt);
    }
    // Runs the included toolbar's pending bindings after this binding's own views are updated.
    executeBindingsOn(toolbarBack);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    EnquiryResultViewModel viewModel = mViewModel;

    // mViewModel is read once into a local, so a click with no view model set does nothing;
    // sourceId is not checked because callback is the only listener.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.onClickEnquiryBtn();
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.enquiryResult
      flag 1 (0x2L): toolbarBack
      flag 2 (0x4L): viewModel.isLoading
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.isLoading ? View.VISIBLE : View.INVISIBLE
      flag 6 (0x40L): viewModel.isLoading ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
