/*
 * Connects the find-services layout to a FindServicesViewModel: the search field gets the model's
 * text-change handler, the list gets the adapter held in a LiveData, and the progress bar shows
 * while the loading LiveData is true. Setters and LiveData callbacks only OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. The bits are 1 for the adapter LiveData, 2 for
 * the toolbar, 4 for the loading LiveData, 8 for a replaced view model and 16 for invalidate all.
 * The included toolbar binding is invalidated, checked and executed alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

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
import com.google.android.material.textfield.TextInputLayout;

import app.dorneza.ViewAdapters;
import app.ui.TextChangeHandler;
import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.findServices.AvailableServiceAdapter;
import ps.mtit.hokomati.features.findServices.BindingUtilsKt;
import ps.mtit.hokomati.features.findServices.FindServicesViewModel;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "StringEquality"
})
public final class FindServicesBindingImpl extends FindServicesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, holds one include: the toolbar_back layout, whose binding lands in
        // slot 4 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"toolbar_back"},
                new int[] {  4},
                        new int[]{ R.layout.toolbar_back}
        );
        sViewsWithIds = new SparseIntArray();
        // The search layout has an id but no binding expression; listing it places that view in
        // slot 5 so the constructor can reach it.
        sViewsWithIds.put(R.id.search_layout, 5);
    }

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final RecyclerView recyclerView;

    // Every later read and change happens inside synchronized(this), so a bit set while a binding
    // pass runs is not lost.
    public long mDirtyFlags = -1L;

    public FindServicesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and fills six slots: 0 root, 1 search field, 2
        // progress bar, 3 list, 4 toolbar binding, 5 search layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FindServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 2 reach the base class fields first, because the steps below use
        // this.toolbar and this.progressBar.
        super(bindingComponent, root, (ToolbarBackBinding) bindings[4], (ProgressBar) bindings[2]);
        TextInputLayout searchLayout = (TextInputLayout) bindings[5];
        // Makes this binding the toolbar's container, so rebinds the toolbar requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        ((CoordinatorLayout) bindings[0]).setTag(null);

        this.searchInput = (TextInputEditText) bindings[1];
        // The tags were only needed to find views during mapping; clearing them leaves the views'
        // tags free.
        this.searchInput.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR is enough: bit 16 is in every mask executeBindings tests
            // (0x1d, 0x19, 0x18, 0x1c), so older bits add nothing.
            mDirtyFlags = 16;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts here too, since executeBindings runs it as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the id of the view model variable
        if (4 == variableId) {
            setViewModel((FindServicesViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FindServicesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is in the adapter, handler and loading masks, so a new model re-reads all
            // three and re-registers both LiveData observers.
            mDirtyFlags |= 8;
        }
        // Tells listeners on this binding that variable 4 changed; requestRebind only schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar's LiveData observers need the same owner, so it is passed on.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 are the LiveData slots registered in executeBindings, and 1 is the toolbar;
        // any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAvailableServiceAdapter((MutableLiveData<AvailableServiceAdapter>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBackBinding) object, fieldId);
            case 2:
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAvailableServiceAdapter(MutableLiveData<AvailableServiceAdapter> viewModelAvailableServiceAdapter, int fieldId) {
        // Only field id 0 marks bit 1; returning true lets the base class request a rebind, and
        // false leaves the change unacted on.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBackBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives mid-pass
        // sets fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, 0 or false, so a null view model leaves the handler and
        // adapter null and the progress bar INVISIBLE.
        FindServicesViewModel viewModel = this.viewModel;
        int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;
        TextChangeHandler viewModelOnSearchTextChange = null;
        LiveData<AvailableServiceAdapter> viewModelAvailableServiceAdapter = null;
        AvailableServiceAdapter viewModelAvailableServiceAdapterGet = null;
        LiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGet = null;
        boolean viewModelIsLoadingSafeUnbox = false;

        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 is bits 1, 8 and 16: the adapter is re-read when its LiveData fires, when the
            // model changes or when everything is invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.availableServiceAdapter
                    viewModelAvailableServiceAdapter = viewModel.getAvailableServiceAdapter();
                }
                // This runs even when the LiveData is null, so the observer on a previous model's
                // adapter is dropped; the new one is watched under local id 0.
                updateLiveDataRegistration(0, viewModelAvailableServiceAdapter);


                if (viewModelAvailableServiceAdapter != null) {
                    // read ViewModel.availableServiceAdapter.getValue()
                    viewModelAvailableServiceAdapterGet = viewModelAvailableServiceAdapter.getValue();
                }
            }

            // 0x18 lacks bits 1 and 4: the handler is a plain property, so only a new model or a
            // full invalidate re-reads it.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.onSearchTextChange
                    viewModelOnSearchTextChange = viewModel.getOnSearchTextChange();
                }
            }
            // Example: isLoading becomes true and bit 4 is set; 4 & 0x1c is nonzero while 4 & 0x19
            // and 4 & 0x18 are zero, so only the loading value is read and the bar is set VISIBLE.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(2, viewModelIsLoading);


                // safeUnbox below turns a null LiveData or a null value into false, which gives
                // INVISIBLE.
                if (viewModelIsLoading != null) {
                    // read ViewModel.isLoading.getValue()
                    viewModelIsLoadingGet = viewModelIsLoading.getValue();
                }


                // read safeUnbox(ViewModel.isLoading.getValue())
                viewModelIsLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelIsLoadingSafeUnbox) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read ViewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsLoadingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Each view is written only under the same mask its value was read under, so locals that
        // were never read do not overwrite a view.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapters.bindTextChange(this.searchInput, viewModelOnSearchTextChange);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingUtilsKt.setAvailableServiceAdapter(this.recyclerView, viewModelAvailableServiceAdapterGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
        }
        // Gives the toolbar its binding pass after this binding's own views are set.
        executeBindingsOn(toolbar);
    }

}
