/*
 * Binds the incidents screen to an IncidentsViewModel: pull-to-refresh state and listener,
 * progress bar visibility, list visibility and the list adapter. setViewModel and each LiveData
 * change set one bit in mDirtyFlags. executeBindings snapshots those bits, reads only the values
 * whose masks are hit, re-registers the LiveData it read, and updates only the matching views. Two
 * included layouts, a back toolbar and mboundView6, are contained bindings. Invalidation, pending
 * checks, the lifecycle owner and execution all pass through to them, and mboundView6 receives the
 * same view model.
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

import app.dorneza.ViewAdapters;
import app.ui.LoadMoreListener;
import ps.mtit.hokomati.features.incidents.BindingUtilsKt;
import ps.mtit.hokomati.features.incidents.IncidentsAdapter;
import ps.mtit.hokomati.features.incidents.IncidentsViewModel;
import ps.mtit.hokomati.R;

public final class IncidentsBindingImpl extends IncidentsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Seven binding slots. The toolbar_back layout is included at slot 5 inside the root
        // (index 0), and view_incidents_empty at slot 6 inside the FrameLayout at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {5},
            new int[] {R.layout.toolbar_back});
        sIncludes.setIncludes(3, 
            new String[] {"view_incidents_empty"},
            new int[] {6},
            new int[] {R.layout.view_incidents_empty});
    }
    public final SwipeRefreshLayout mboundView2;
    public final ConfirmButtonBinding mboundView6;
    // dirty bits: 0x1 toolbar, 0x2 incidentsEmpty, 0x4 incidentsAdapter, 0x8 loading,
    // 0x10 refreshing, 0x20 viewModel, 0x40 initial binding
    public long mDirtyFlags = -1;

    public IncidentsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private IncidentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ToolbarBackBinding) bindings[5]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.setContainedBinding(this.toolbarBinding);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView2 = (SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        ((FrameLayout) bindings[3]).setTag(null);
        this.mboundView6 = (ConfirmButtonBinding) bindings[6];
        this.setContainedBinding(this.mboundView6);
        this.progressBar.setTag(null);
        this.incidentsList.setTag(null);
        this.setRootTag(root);
        // Both included bindings must be assigned before this call, because invalidateAll calls
        // invalidateAll on each of them and would throw NullPointerException on a null field.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so one full invalidation redraws the toolbar and the
        // included layout along with this screen.
        toolbarBinding.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings runs their
        // bindings at its end.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is the view model, and every other id returns false.
        if (4 == variableId) {
            setViewModel((IncidentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(IncidentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 belongs to every view-model mask (0x60, 0x64, 0x62, 0x68, 0x70). A new view
            // model therefore re-reads every value and re-registers every LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so that LiveData observed by the included bindings
        // follows the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration in executeBindings: 1
        // is incidentsEmpty, 2 is incidentsAdapter, 3 is loading and 4 is refreshing. Case 0 is
        // the toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarBackBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIncidents((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIncidentsAdapter((MutableLiveData<IncidentsAdapter>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelRefreshing((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBackBinding ToolbarBinding, int fieldId) {
        // fieldId 0 is the whole-object change that LiveData observers report. Any other fieldId
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // No view mask in executeBindings tests 0x1, so a toolbar change only leads to
                    // executeBindingsOn(toolbarBinding) at the end of the pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncidents(MutableLiveData<Boolean> ViewModelIncidents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncidentsAdapter(MutableLiveData<IncidentsAdapter> ViewModelIncidentsAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A change signalled during
            // this pass sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        int incidentsListVisibility = 0;
        LiveData<IncidentsAdapter> viewModelIncidentsAdapter = null;
        IncidentsAdapter viewModelIncidentsAdapterValue = null;
        LiveData<Boolean> viewModelIncidentsEmpty = null;
        LiveData<Boolean> viewModelLoading = null;
        LiveData<Boolean> viewModelRefreshing = null;
        int progressBarVisibility = 0;
        IncidentsViewModel viewModel = mViewModel;
        // safeUnbox turns a null Boolean into false. A missing view model, or a LiveData with no
        // value yet, counts as not refreshing, not loading and not empty.
        boolean viewModelRefreshingSafeUnbox = false;
        LoadMoreListener viewModelMOnLoadMoreListener = null;
        boolean viewModelLoadingSafeUnbox = false;
        boolean viewModelIncidentsEmptySafeUnbox = false;

        // 0x7e is every bit except 0x1, so a toolbar-only change skips all value reads.
        if ((dirtyFlags & 0x7eL) != 0) {


            // The refresh listener is read only when the view model itself changed or on full
            // invalidation (0x60), because it comes from a plain getter with no LiveData to
            // observe.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mOnRefreshListener
                        viewModelOnRefreshListener = viewModel.getMOnRefreshListener();
                    }
            }
            // The adapter and the load-more listener are re-read together when the adapter
            // LiveData fires or the view model changes. The load-more listener has no bit of its
            // own.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incidentsAdapter
                        viewModelIncidentsAdapter = viewModel.getIncidentsAdapter();
                        // read viewModel.mOnLoadMoreListener
                        viewModelMOnLoadMoreListener = viewModel.getMOnLoadMoreListener();
                    }
                    // Points observer slot 2 at the current view model's LiveData, or drops it
                    // when null. A replaced view model's old adapter LiveData then stops causing
                    // rebinds.
                    updateLiveDataRegistration(2, viewModelIncidentsAdapter);


                    if (viewModelIncidentsAdapter != null) {
                        // read viewModel.incidentsAdapter.getValue()
                        viewModelIncidentsAdapterValue = viewModelIncidentsAdapter.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incidentsEmpty
                        viewModelIncidentsEmpty = viewModel.isIncidentsEmpty();
                    }
                    updateLiveDataRegistration(1, viewModelIncidentsEmpty);


                    if (viewModelIncidentsEmpty != null) {
                        // read viewModel.incidentsEmpty.getValue()
                        viewModelIncidentsEmptySafeUnbox = ViewDataBinding.safeUnbox(viewModelIncidentsEmpty.getValue());
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIncidentsEmptySafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // the list is hidden while there are no incidents
                    incidentsListVisibility = viewModelIncidentsEmptySafeUnbox ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(3, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelLoadingSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // Example: loading true gives VISIBLE, and false or null gives INVISIBLE.
                    // INVISIBLE hides the bar but keeps its layout space, unlike the GONE used for
                    // the list.
                    progressBarVisibility = viewModelLoadingSafeUnbox ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.isRefreshing();
                    }
                    updateLiveDataRegistration(4, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.getValue()
                        viewModelRefreshingSafeUnbox = ViewDataBinding.safeUnbox(viewModelRefreshing.getValue());
                    }
            }
        }

        if ((dirtyFlags & 0x60L) != 0) {

            // mboundView6 gets the same view model under the same 0x60 mask, so the included
            // layout always binds to the view model this screen holds.
            this.mboundView2.setOnRefreshListener(viewModelOnRefreshListener);
            this.mboundView6.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The refreshing state is pushed on every refreshing change, so the spinner stops once
            // the LiveData turns false or null.
            this.mboundView2.setRefreshing(viewModelRefreshingSafeUnbox);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.incidentsList.setVisibility(incidentsListVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only when 0x40 is set, and only invalidateAll sets that bit. 16 is the spacing
            // value passed to addSpacingDecoration.
            ViewAdapters.addSpacingDecoration(this.incidentsList, 16);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Example: when only the adapter LiveData fires, the flags are 0x4, so mask 0x64
            // matches. The new adapter value and the current load-more listener go to
            // setIncidentsAdapter, and a null view model passes null for both.
            BindingUtilsKt.setIncidentsAdapter(this.incidentsList, viewModelIncidentsAdapterValue, viewModelMOnLoadMoreListener);
        }
        // The included bindings execute after this screen's views, so mboundView6 sees the view
        // model set above within the same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(mboundView6);
    }
}
