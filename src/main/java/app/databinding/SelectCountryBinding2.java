/*
 * Binds the country-picker screen to a SelectCountryViewModel. The adapter and isEmpty LiveData
 * are observed in slots 0 and 1, slot 2 is handled as the included back toolbar, and each change
 * sets a dirty bit. executeBindings snapshots the bits, re-reads only the affected values and
 * applies them. The search handler goes to the text field, the adapter to the RecyclerView, and
 * isEmpty sets opposite visibilities on the list and tvCountry. The toolbar is invalidated,
 * checked, given the lifecycle owner and executed alongside this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import ps.mtit.hokomati.R;
import ps.mtit.hokomati.features.selectCountry.BindingUtilsKt;
import ps.mtit.hokomati.features.selectCountry.CountryAdapter;
import ps.mtit.hokomati.features.selectCountry.SelectCountryViewModel;

public final class SelectCountryBinding2 extends SelectCountryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: 0 is the root, the toolbar_back layout included under it fills slot 4,
        // and slots 1 to 3 are the text field, the list and tvCountry.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {4},
            new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // searchInput is located by id into slot 5; no field keeps it.
        sViewsWithIds.put(R.id.searchInput, 5);
    }
    @NonNull
    public final TextInputEditText mboundView1;
    @NonNull
    public final RecyclerView mboundView2;

    /**
     * Maps the inflated layout into six slots using the two tables, then passes the array to the
     * private constructor for casting.
     */
    public SelectCountryBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SelectCountryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 must be the included toolbar and slot 3 the country text view, matching
        // sIncludes.
        super(bindingComponent, root
            , (ToolbarBackBinding) bindings[4]
            , (TextView) bindings[3]
            );
        // Registers the included toolbar as a child binding of this one.
        setContainedBinding(this.toolbarBack);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCountry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x10. Every block below tests a mask containing it
                // (0x18, 0x19, 0x1a), so this bit alone forces a complete pass.
                mDirtyFlags = 0x10L;
        }
        toolbarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending while the included toolbar has unexecuted bindings.
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; it goes to setViewModel, and other ids return
        // false.
        if (4 == variableId) {
            setViewModel((SelectCountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectCountryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the 0x18, 0x19 and 0x1a masks, so a new or null view model re-reads the
            // search handler, the adapter and isEmpty.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included toolbar so both follow the same lifecycle.
        toolbarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1, slot 1 to 0x2 and slot 2 to 0x4. Each handler reacts only to
        // fieldId 0, and its true return lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMCountryAdapter((MutableLiveData<CountryAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbarBack((ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMCountryAdapter(MutableLiveData<CountryAdapter> ViewModelMCountryAdapter, int fieldId) {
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
    private boolean onChangeToolbarBack(ToolbarBackBinding ToolbarBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelIsEmpty = null;
        CountryAdapter viewModelMCountryAdapter = null;
        TextChangeHandler viewModelOnSearchTextChange = null;
        SelectCountryViewModel viewModel = mViewModel;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;
        LiveData<Boolean> viewModelIsEmpty1 = null;
        LiveData<CountryAdapter> viewModelMCountryAdapter1 = null;

        // The search handler runs only on the view-model or full-refresh bits; it is read directly
        // rather than through LiveData, so it has no slot.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onSearchTextChange
                    viewModelOnSearchTextChange = viewModel.getOnSearchTextChange();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mCountryAdapter
                    viewModelMCountryAdapter1 = viewModel.getMCountryAdapter();
                }
                // Points slot 0 at the current adapter LiveData, so only its changes set 0x1.
                updateLiveDataRegistration(0, viewModelMCountryAdapter1);


                if (viewModelMCountryAdapter1 != null) {
                    // read viewModel.mCountryAdapter.getValue()
                    viewModelMCountryAdapter = viewModelMCountryAdapter1.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty1 = viewModel.isEmpty();
                }
                updateLiveDataRegistration(1, viewModelIsEmpty1);


                if (viewModelIsEmpty1 != null) {
                    // read viewModel.isEmpty.getValue()
                    viewModelIsEmpty = viewModelIsEmpty1.getValue();
                }

                // safeUnbox maps a null isEmpty, or a missing view model, to false. In that case
                // the list is VISIBLE and tvCountry is GONE until the value becomes true.
                boolean viewModelIsEmptySafeUnbox = ViewDataBinding.safeUnbox(viewModelIsEmpty);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelIsEmptySafeUnbox) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }

                // an empty list hides the list and shows the text instead
                viewModelIsEmptyViewGONEViewVISIBLE = ((viewModelIsEmptySafeUnbox) ? (View.GONE) : (View.VISIBLE));
                viewModelIsEmptyViewVISIBLEViewGONE = ((viewModelIsEmptySafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapters.bindTextChange(this.mboundView1, viewModelOnSearchTextChange);
        }
        // For example, isEmpty changing from false to true gives 0x2, so only this block runs: the
        // list becomes GONE, tvCountry becomes VISIBLE, and the adapter is not re-applied.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
            this.tvCountry.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter passed here may be null when the view model or its LiveData is missing.
            BindingUtilsKt.setCountryAdapter(this.mboundView2, viewModelMCountryAdapter);
        }
        // The toolbar's 0x4 bit opens none of the blocks above; the included binding is refreshed
        // here, after this binding's own updates.
        executeBindingsOn(toolbarBack);
    }
    // dirty flags: 0x1 viewModel.mCountryAdapter, 0x2 viewModel.isEmpty, 0x4 toolbarBack, 0x8 viewModel, 0x10 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
