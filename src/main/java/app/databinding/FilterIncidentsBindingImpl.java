/*
 * Binds the incident filter screen to a FilterIncidentsViewModel. Changes arrive as bits in
 * mDirtyFlags: 0x1 when the included toolbar changes, 0x2 when the status list LiveData changes,
 * 0x4 when a new view model is set and 0x8 for a full invalidation. executeBindings takes and
 * clears these bits under the lock, updates the views whose inputs are dirty, and always runs the
 * toolbar's own pass. The clear and save buttons route clicks back through
 * _internalCallbackOnClick to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;

import ps.mtit.hokomati.features.filterIncidents.BindingUtilsKt;
import ps.mtit.hokomati.features.filterIncidents.FilterIncidentsViewModel;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.R;

public final class FilterIncidentsBindingImpl extends FilterIncidentsBaseBinding implements ClickHandler {
  /**
   * The root in slot 0 includes toolbar_back_gray, whose binding lands in slot 4. The status input
   * layout id maps to slot 5, giving six slots in all.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes.setIncludes(0,
            new String[] {"toolbar_back_gray"},
            new int[] {4},
            new int[] {R.layout.toolbar_back_gray});
    sViewsWithIds.put(R.id.textInputStatus, 5);
  }

  /**
   * The status picker field taken from slot 1. executeBindings gives it the status adapter and the
   * item-click listener.
   */
  public final MaterialAutoCompleteTextView mboundView1;

  public final ClickListener mCallback4;

  public final ClickListener mCallback3;

  public long mDirtyFlags = -1L;

  public FilterIncidentsBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 3 is the clear button and slot 2 the save button. Tags are cleared once mapBindings has
   * used them, and setContainedBinding links the toolbar binding to this one as its container.
   */
  private FilterIncidentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ToolbarBinding) bindings[4], (MaterialButton) bindings[3], (MaterialButton) bindings[2]);
    setContainedBinding(this.toolbarBack);
    this.clearButton.setTag(null);
    this.saveButton.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.mboundView1 = (MaterialAutoCompleteTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback4 = new ClickListener(this, 2);
    this.mCallback3 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 alone stands for a full refresh. It passes the 0xe, 0xc and 0x8 checks in
        // executeBindings, so every view here is rebound, and the toolbar is invalidated as well
        // because it keeps its own flags.
        mDirtyFlags = 0x8L;
    }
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
    // Pending work in the included toolbar also counts, since the toolbar's pass runs from this
    // binding's executeBindings.
    if (toolbarBack.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 4 is accepted. Any other id returns false, so the caller knows the value
    // was not applied.
    if (4 == variableId) {
      setViewModel((FilterIncidentsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(FilterIncidentsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 makes the next pass rebind both the status list and the item-click listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBack((ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeViewModelTypeStatues((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarBack(ToolbarBinding ToolbarBack, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTypeStatues(MutableLiveData ViewModelTypeStatues, int fieldId) {
    // Only fieldId 0 marks the list dirty. Other field ids return false and cause no rebind.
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
      // Copying and clearing the flags inside the lock means a change that arrives during this
      // pass sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArrayList viewModelTypeStatuesGetValue = null;
    AdapterView.OnItemClickListener viewModelOnTypeStatusClickListener = null;
    LiveData viewModelTypeStatues = null;
    FilterIncidentsViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0xeL) != 0) {
        // Example: after setViewModel the flags are 0x4, so 0xc matches and the listener is read.
        // After only a LiveData change they are 0x2, so the listener is neither read nor
        // reapplied.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // read viewModel.onTypeStatusClickListener
            viewModelOnTypeStatusClickListener = viewModel.getOnTypeStatusClickListener();
        }

        if (viewModel != null) {
            // read viewModel.typeStatues
            viewModelTypeStatues = viewModel.getTypeStatues();
        }
        // Re-registers the current status LiveData as local field 1 on each pass. A new view
        // model's LiveData thus replaces the old one, and its value changes set bit 0x2.
        updateLiveDataRegistration(1, viewModelTypeStatues);

        // With no view model or no LiveData the value stays null, and null is what the adapter
        // setter receives.
        if (viewModelTypeStatues != null) {
            // read viewModel.typeStatues.getValue()
            viewModelTypeStatuesGetValue = (ArrayList) viewModelTypeStatues.getValue();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Listeners are attached only on a full invalidation, since the two callback objects are
        // fixed at construction.
        this.clearButton.setOnClickListener(mCallback4);
        this.saveButton.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        BindingUtilsKt.setAdapterTypeStatues(this.mboundView1, viewModelTypeStatuesGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        ps.mtit.hokomati.features.register.step1.BindingUtilsKt.setOnItemClickListener(this.mboundView1, viewModelOnTypeStatusClickListener);
    }
    // Runs the toolbar's pending bindings last, whether or not any bit here was set.
    executeBindingsOn(toolbarBack);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // A click that arrives before a view model is set does nothing.
    switch (sourceId) {
      case 2: {
        FilterIncidentsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClickClearFilterBtn();
        }
        break;
      }
      case 1: {
        FilterIncidentsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClickSaveFilterBtn();
        }
        break;
      }
    }
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, so its own LiveData bindings follow the screen's lifecycle.
    toolbarBack.setLifecycleOwner(lifecycleOwner);
  }
}
