/*
 * Binds a ShortcutsViewModel to a swipe-to-refresh list screen with a progress bar, an included
 * back toolbar and an included empty-state view. The four LiveData fields (shortcutAdapter,
 * isShowShortcuts, isLoading, isRefreshing) and the two included bindings each own one dirty bit;
 * setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings takes the bits under the
 * lock, re-reads only the LiveData whose masks match, moves their observers and applies the values
 * to the list, refresh layout and progress bar. The plain listener getters and the empty view's
 * model are refreshed only on a new view model or a full pass, and both included bindings run
 * last.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.LoadMoreListener;
import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.shortcuts.BindingUtilsKt;
import ps.mtit.hokomati.features.shortcuts.ShortcutAdapter;
import ps.mtit.hokomati.features.shortcuts.ShortcutsViewModel;

public final class ShortcutsBindingImpl extends ShortcutsBinding  {

  /**
   * Index 0, the root, includes toolbar_back into slot 5, and index 3, the FrameLayout, includes
   * view_shortcuts_empty into slot 6, out of seven slots.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_back"},
        new int[] {5},
        new int[] {R.layout.toolbar_back});
    sIncludes.setIncludes(3, 
        new String[] {"view_shortcuts_empty"},
        new int[] {6},
        new int[] {R.layout.view_shortcuts_empty});
  }

  /**
   * Bits: 0x1 shortcutAdapter, 0x2 isShowShortcuts, 0x4 emptyView, 0x8 toolbarBack, 0x10
   * isLoading, 0x20 isRefreshing, 0x40 viewModel, 0x80 full invalidation. Accessed only under
   * synchronized(this); the -1 start value is replaced in the constructor.
   */
  public long mDirtyFlags = -1L;
  /**
   * Both views are kept only in this subclass: refreshLayout receives the refresh listener and
   * refreshing state, and shortcutsList receives the adapter and visibility.
   */
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView shortcutsList;

  public ShortcutsBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 7, sIncludes, null));
  }

  // Receives the views found by mapBindings, indexed as in sIncludes.
  private ShortcutsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots: 0 root, 1 progress bar, 2 refresh layout, 3 frame holding the empty view, 4 list, 5
    // toolbar binding, 6 empty view binding.
    super(bindingComponent, root, (ToolbarBackBinding) bindings[5], (ProgressBar) bindings[1],
        (ModelButtonBinding) bindings[6]);
    setContainedBinding(this.toolbarBack);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.refreshLayout = (SwipeRefreshLayout) bindings[2];
    this.refreshLayout.setTag(null);
    ((FrameLayout) bindings[3]).setTag(null);
    this.shortcutsList = (RecyclerView) bindings[4];
    this.shortcutsList.setTag(null);
    this.progressBar.setTag(null);
    setContainedBinding(this.emptyView);
    // setRootTag ties the root to this binding, and invalidateAll queues the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // Every read mask below includes 0x80, so this one bit makes the next pass recompute and
          // apply every value; the two included bindings are invalidated for their own passes.
          mDirtyFlags = 0x80L;
    }
    toolbarBack.invalidateAll();
    emptyView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    // Pending work in either included binding counts as pending for this screen.
    if (toolbarBack.hasPendingBindings()) {
        return true;
    }
    if (emptyView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 4 is the id of the "viewModel" variable
      if (4 == variableId) {
          setViewModel((ShortcutsViewModel) variable);
      }
      else {
          // Unknown ids return false and leave the binding unchanged.
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setViewModel(ShortcutsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
          // 0x40 is also in every mask, so a new view model re-reads all four LiveData fields and
          // both listener getters, and gives the empty view its model.
          mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passed to both included bindings, so any LiveData they observe follows the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBack.setLifecycleOwner(lifecycleOwner);
    emptyView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0, 1, 4 and 5 are LiveData slots from updateLiveDataRegistration; 2 and 3 are the empty
    // view and the toolbar. Each handler sets bit 1 << localFieldId; for example, slot 5 sets
    // 0x20. Other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShortcutAdapter((MutableLiveData<ShortcutAdapter>) object, fieldId);
      case 1 :
        return onChangeViewModelIsShowShortcuts((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeEmptyView((ModelButtonBinding) object, fieldId);
      case 3 :
        return onChangeToolbarBack((ToolbarBackBinding) object, fieldId);
      case 4 :
        return onChangeViewModelIsLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelIsRefreshing((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShortcutAdapter(MutableLiveData<ShortcutAdapter> ViewModelShortcutAdapter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowShortcuts(MutableLiveData<java.lang.Boolean> ViewModelIsShowShortcuts, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyView(ModelButtonBinding EmptyView, int fieldId) {
    // Changes inside the included bindings are applied by their own passes through
    // executeBindingsOn, not by the masks in executeBindings.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBack(ToolbarBackBinding ToolbarBack, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsRefreshing(MutableLiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits for a
      // following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoadMoreListener viewModelGetMOnLoadMoreListener = null;
    ShortcutsViewModel viewModel = mViewModel;
    ShortcutAdapter viewModelShortcutAdapterValue = null;
    boolean viewModelIsRefreshingBoolean = false;
    LiveData<ShortcutAdapter> viewModelShortcutAdapterAndroidxLifecycleMutableLiveDataPsMtitHokomatiFeaturesShortcutsShortcutAdapter = null;
    LiveData<java.lang.Boolean> viewModelIsLoadingAndroidxLifecycleMutableLiveDataJavaLangBoolean0 = null;
    int viewModelIsLoadingAndroidxDatabindingObservableFieldsObservableIntInt = 0;
    LiveData<java.lang.Boolean> viewModelIsShowShortcutsAndroidxLifecycleMutableLiveDataJavaLangBoolean = null;
    LiveData<java.lang.Boolean> viewModelIsRefreshingAndroidxLifecycleMutableLiveDataJavaLangBoolean = null;
    java.lang.Boolean viewModelIsShowShortcutsAndroidxLifecycleMutableLiveDataJavaLangBoolean0 = null;
    java.lang.Boolean viewModelIsLoadingJavaLangBooleanFalse = null;
    boolean viewModelIsShowShortcutsBoolean = false;
    boolean viewModelIsLoadingBoolean = false;
    int viewModelIsShowShortcutsAndroidxDatabindingObservableFieldsObservableIntInt0000 = 0;
    SwipeRefreshLayout.OnRefreshListener viewModelMOnRefreshListener = null;
    java.lang.Boolean viewModelIsRefreshingJavaLangBooleanFalse0 = null;

    // 0xf3 is the union of the read masks below; it leaves out 0x4 and 0x8 because the included
    // bindings need no values read here.
    if ((dirtyFlags & 0xf3L) != 0) {
        // 0xc1 covers an adapter change, a new view model and a full pass. The load-more listener
        // is read in the same branch because setShortcutAdapter takes both; it is a plain getter
        // and is not observed.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shortcutAdapter
                    viewModelShortcutAdapterAndroidxLifecycleMutableLiveDataPsMtitHokomatiFeaturesShortcutsShortcutAdapter = viewModel.getShortcutAdapter();
                    // read viewModel.mOnLoadMoreListener
                    viewModelGetMOnLoadMoreListener = viewModel.getMOnLoadMoreListener();
                }
                updateLiveDataRegistration(0, viewModelShortcutAdapterAndroidxLifecycleMutableLiveDataPsMtitHokomatiFeaturesShortcutsShortcutAdapter);


                if (viewModelShortcutAdapterAndroidxLifecycleMutableLiveDataPsMtitHokomatiFeaturesShortcutsShortcutAdapter != null) {
                    // read viewModel.shortcutAdapter.getValue()
                    viewModelShortcutAdapterValue = viewModelShortcutAdapterAndroidxLifecycleMutableLiveDataPsMtitHokomatiFeaturesShortcutsShortcutAdapter.getValue();
                }
        }
        // mOnRefreshListener is not LiveData, so only 0x40 or 0x80 refresh it; a listener replaced
        // inside the same view model is not picked up until then.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mOnRefreshListener
                    viewModelMOnRefreshListener = viewModel.getMOnRefreshListener();
                }
        }
        // 0xc2 covers an isShowShortcuts change, a new view model and a full pass.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowShortcuts
                    viewModelIsShowShortcutsAndroidxLifecycleMutableLiveDataJavaLangBoolean = viewModel.isShowShortcuts();
                }
                updateLiveDataRegistration(1, viewModelIsShowShortcutsAndroidxLifecycleMutableLiveDataJavaLangBoolean);


                // A null LiveData or value unboxes to false, which makes the list GONE, so it
                // takes no space; true gives VISIBLE.
                if (viewModelIsShowShortcutsAndroidxLifecycleMutableLiveDataJavaLangBoolean != null) {
                    // read viewModel.isShowShortcuts.getValue()
                    viewModelIsShowShortcutsAndroidxLifecycleMutableLiveDataJavaLangBoolean0 = viewModelIsShowShortcutsAndroidxLifecycleMutableLiveDataJavaLangBoolean.getValue();
                }


                // read safeUnbox(viewModel.isShowShortcuts.getValue())
                viewModelIsShowShortcutsBoolean = ViewDataBinding.safeUnbox(viewModelIsShowShortcutsAndroidxLifecycleMutableLiveDataJavaLangBoolean0);
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewModelIsShowShortcutsBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (safeUnbox(viewModel.isShowShortcuts.getValue())) ? (View.VISIBLE) : (View.GONE)
                viewModelIsShowShortcutsAndroidxDatabindingObservableFieldsObservableIntInt0000 = ((viewModelIsShowShortcutsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xd0 covers isLoading; false or null gives INVISIBLE, which keeps the progress bar's
        // space, unlike the list's GONE.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoadingAndroidxLifecycleMutableLiveDataJavaLangBoolean0 = viewModel.isLoading();
                }
                updateLiveDataRegistration(4, viewModelIsLoadingAndroidxLifecycleMutableLiveDataJavaLangBoolean0);


                if (viewModelIsLoadingAndroidxLifecycleMutableLiveDataJavaLangBoolean0 != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingJavaLangBooleanFalse = viewModelIsLoadingAndroidxLifecycleMutableLiveDataJavaLangBoolean0.getValue();
                }


                // read safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingBoolean = ViewDataBinding.safeUnbox(viewModelIsLoadingJavaLangBooleanFalse);
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelIsLoadingBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (safeUnbox(viewModel.isLoading.getValue())) ? (View.VISIBLE) : (View.INVISIBLE)
                viewModelIsLoadingAndroidxDatabindingObservableFieldsObservableIntInt = ((viewModelIsLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0xe0 covers isRefreshing; a null value unboxes to false, so the refresh indicator stops.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshingAndroidxLifecycleMutableLiveDataJavaLangBoolean = viewModel.isRefreshing();
                }
                updateLiveDataRegistration(5, viewModelIsRefreshingAndroidxLifecycleMutableLiveDataJavaLangBoolean);


                if (viewModelIsRefreshingAndroidxLifecycleMutableLiveDataJavaLangBoolean != null) {
                    // read viewModel.isRefreshing.getValue()
                    viewModelIsRefreshingJavaLangBooleanFalse0 = viewModelIsRefreshingAndroidxLifecycleMutableLiveDataJavaLangBoolean.getValue();
                }


                // read safeUnbox(viewModel.isRefreshing.getValue())
                viewModelIsRefreshingBoolean = ViewDataBinding.safeUnbox(viewModelIsRefreshingJavaLangBooleanFalse0);
        }
    }
    // Applied only on a new view model or a full pass; the empty view receives the whole view
    // model, or null if none is set.
    if ((dirtyFlags & 0xc0L) != 0) {
        this.refreshLayout.setOnRefreshListener(viewModelMOnRefreshListener);
            this.emptyView.setModel(viewModel);
    }
    // Example: isRefreshing posts true, and onFieldChange(5, ..., 0) sets 0x20. 0x20 & 0xe0 is
    // nonzero, so setRefreshing(true) runs. 0x20 masked with 0xc1, 0xc2 and 0xd0 gives 0, so the
    // adapter, list visibility and progress bar stay as they were.
    if ((dirtyFlags & 0xe0L) != 0) {
        this.refreshLayout.setRefreshing(viewModelIsRefreshingBoolean);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        this.shortcutsList.setVisibility(viewModelIsShowShortcutsAndroidxDatabindingObservableFieldsObservableIntInt0000);
    }
    // The adapter and the load-more listener both come from the 0xc1 branch, so whenever they are
    // applied both values are current.
    if ((dirtyFlags & 0xc1L) != 0) {
        BindingUtilsKt.setShortcutAdapter(this.shortcutsList, viewModelShortcutAdapterValue, viewModelGetMOnLoadMoreListener);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        this.progressBar.setVisibility(viewModelIsLoadingAndroidxDatabindingObservableFieldsObservableIntInt);
    }
    // Runs the pending bindings of the two included layouts after this binding's own views are
    // updated.
    executeBindingsOn(toolbarBack);
    executeBindingsOn(emptyView);
  }
}
