/*
 * Binds a SelectMinistryServiceViewModel to a service search screen. The search field gets a
 * text-change handler and the RecyclerView gets a MinistryServiceAdapter. isEmpty decides list
 * versus emptyView visibility, and isLoading drives a progress bar. mDirtyFlags bits record what
 * changed: 0x1 adapter LiveData, 0x2 isEmpty, 0x4 toolbar, 0x8 isLoading, 0x10 new view model and
 * 0x20 full invalidation. executeBindings reads back only the parts those bits reach before
 * writing the views. The included toolbar binding is invalidated, queried, given the lifecycle
 * owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.dorneza.ViewAdapters;
import app.ui.TextChangeHandler;
import ps.mtit.hokomati.features.selectService.BindingUtilsKt;
import ps.mtit.hokomati.features.selectService.MinistryServiceAdapter;
import ps.mtit.hokomati.features.selectService.SelectMinistryServiceViewModel;
import ps.mtit.hokomati.R;

public final class SelectMinistryServiceBindingImpl extends SelectMinistryServiceBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {5},
            new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // Slot 5 holds the toolbar_back binding included at the root and slot 6 the
        // textLayoutSearch view; with slots 0 to 6 in use, 7 are mapped.
        sViewsWithIds.put(R.id.textLayoutSearch, 6);
    }
    // views
    @NonNull
    public final TextInputEditText searchEditText;
    @NonNull
    public final RecyclerView ministryList;

    public SelectMinistryServiceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectMinistryServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base-class views come from slots 5, 2 and 4, in the order toolbar, progress bar,
        // emptyView; the search field and list, from slots 1 and 3, stay in this class.
        super(bindingComponent, root, 
            (ToolbarBackBinding) bindings[5]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[4]
            );
        // The toolbar is adopted as a contained binding before invalidateAll reaches it.
        setContainedBinding(this.toolbar);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.searchEditText = (TextInputEditText) bindings[1];
        this.searchEditText.setTag(null);
        this.ministryList = (RecyclerView) bindings[3];
        this.ministryList.setTag(null);
        this.progressBar.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces any earlier bits; 0x20 lies inside the 0x30, 0x31, 0x32
                // and 0x38 masks, so the next pass rewrites every view.
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated alongside, so a full refresh covers its views too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the id that setViewModel notifies, is accepted.
        if (4 == variableId) {
            setViewModel((SelectMinistryServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SelectMinistryServiceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 enters all four read masks, so each LiveData is looked up on the new view model
            // and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here the adapter LiveData is slot 0 (bit 0x1) and isEmpty is slot 1 (bit 0x2), matching
        // the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMinistryServiceAdapter((MutableLiveData<MinistryServiceAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarBackBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMinistryServiceAdapter(MutableLiveData<MinistryServiceAdapter> ViewModelMinistryServiceAdapter, int fieldId) {
        // Only fieldId 0 is counted; anything else returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(MutableLiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBackBinding Toolbar, int fieldId) {
        // Bit 0x4 is outside the 0x3b read mask, so a toolbar change only leads to
        // executeBindingsOn running for the toolbar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the toolbar's LiveData observers follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock keeps the bits set by changes during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectMinistryServiceViewModel viewModel = this.viewModel;
        TextChangeHandler viewModelOnSearchTextChange = null;
        MinistryServiceAdapter viewModelMinistryServiceAdapterGetValue = null;
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;

        // 0x3b covers 0x1, 0x2, 0x8, 0x10 and 0x20, the bits that can change what is read from the
        // view model.
        if ((dirtyFlags & 0x3bL) != 0) {
            // The search handler comes from a plain getter, so it is refreshed only on 0x10 or
            // 0x20.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getOnSearchTextChange()
                        viewModelOnSearchTextChange = viewModel.getOnSearchTextChange();
                    }
            }
            // 0x31 is 0x1|0x10|0x20, so the adapter is re-read when its LiveData fires, when the
            // view model changes, or on full invalidation.
            if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<MinistryServiceAdapter> viewModelMinistryServiceAdapter = null;
                    if (viewModel != null) {
                        // read viewModel.ministryServiceAdapter
                        viewModelMinistryServiceAdapter = viewModel.getMinistryServiceAdapter();
                    }
                    // Registering slot 0 with the current LiveData, or with null, keeps
                    // observation on the current view model only.
                    updateLiveDataRegistration(0, viewModelMinistryServiceAdapter);

                    if (viewModelMinistryServiceAdapter != null) {
                        // read viewModel.ministryServiceAdapter.getValue()
                        viewModelMinistryServiceAdapterGetValue = viewModelMinistryServiceAdapter.getValue();
                    }
            }
            // 0x32 is 0x2|0x10|0x20. For example, an isEmpty change sets 0x2, which passes 0x32
            // but gives 0 against 0x31, so the adapter is not touched.
            if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<Boolean> viewModelIsEmpty = null;
                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty();
                    }
                    updateLiveDataRegistration(1, viewModelIsEmpty);

                    Boolean viewModelIsEmptyGetValue = null;
                    // A missing view model or value gives null, and safeUnbox reads null as false,
                    // so by default the list shows and emptyView hides.
                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.getValue()
                        viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                    }

                    // read safeUnbox(viewModel.isEmpty.getValue())
                    boolean viewModelIsEmptySafeUnbox = ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsEmptySafeUnbox) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // the list hides and the empty text shows while there is nothing to list
                viewModelIsEmptyViewGONEViewVISIBLE = ((viewModelIsEmptySafeUnbox) ? (View.GONE) : (View.VISIBLE));
                // For example, false gives list VISIBLE and emptyView GONE, so the two always take
                // opposite states.
                viewModelIsEmptyViewVISIBLEViewGONE = ((viewModelIsEmptySafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    LiveData<Boolean> viewModelIsLoading = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Slot 3 keeps the isLoading LiveData observed; its changes set 0x8.
                    updateLiveDataRegistration(3, viewModelIsLoading);

                    Boolean viewModelIsLoadingGetValue = null;
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }

                    // read safeUnbox(viewModel.isLoading.getValue())
                    boolean viewModelIsLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsLoadingSafeUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsLoadingSafeUnbox) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapters.bindTextChange(searchEditText, viewModelOnSearchTextChange);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.ministryList.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
            this.emptyView.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        // A null adapter value is still handed to setMinistryServiceAdapter whenever the adapter
        // or the view model is dirty.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingUtilsKt.setMinistryServiceAdapter(this.ministryList, viewModelMinistryServiceAdapterGetValue);
        }
        // INVISIBLE, not GONE, keeps the progress bar's layout space reserved when not loading.
        if ((dirtyFlags & 0x38L) != 0) {
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
        }
        // The toolbar's own bindings run at the end of every pass, even one in which none of this
        // binding's bits are set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
