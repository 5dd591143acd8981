/*
 * Connects an address form layout to an AddAddressViewModel. It finds the form's views and keeps a
 * toolbar sub-binding in step with itself. It drives the save button's enabled state and the
 * progress bar's visibility from the view model's loading LiveData. Changes arrive through
 * setVariable or onFieldChange, which set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates only the views the bits cover. The
 * toolbar's own bindings are invalidated, checked and executed along with this one's.
 */
package app.databinding;

import ps.mtit.hokomati.R;

public final class AddAddressBinding extends AddEditAddressBinding  {

    /**
     * Describes the one included layout: the toolbar layout nested in the view at slot 1, whose
     * binding goes to slot 4.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // 18 is the size of the slot array that mapBindings fills; it must match the count passed
        // in the constructor and cover the highest slot used, 17.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(1
                , new String[] {"toolbar_back_gray"}
                , new int[] {4}
                , new int[] {R.layout.toolbar_back_gray});
        // Views that carry an id but no binding expression are found by id and stored in slots 5
        // to 17; slots 0 to 3 hold the views with bindings and slot 4 holds the toolbar.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.textInputAddressName, 5);
        viewIdMap.put(R.id.addressNameText, 6);
        viewIdMap.put(R.id.governorateTextInputLayout, 7);
        viewIdMap.put(R.id.governorateAutoCompleteTextView, 8);
        viewIdMap.put(R.id.localityTextInputLayout, 9);
        viewIdMap.put(R.id.localityAutoCompleteTextView, 10);
        viewIdMap.put(R.id.postalCodeContainer, 11);
        viewIdMap.put(R.id.postalCodeTextInputLayout, 12);
        viewIdMap.put(R.id.postalCodeTextInputEditText, 13);
        viewIdMap.put(R.id.invalidPostalCodeTextView, 14);
        viewIdMap.put(R.id.formScroll, 15);
        viewIdMap.put(R.id.addressDescriptionLayout, 16);
        viewIdMap.put(R.id.addressDescriptionText, 17);
    }

    public AddAddressBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns the 18-slot array, which the private
        // constructor then unpacks by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }
    private AddAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
                         Object[] bindings) {
        // The slot order here must line up with the parent constructor's parameter order; a wrong
        // index would pass the wrong view type and fail at the cast with ClassCastException.
        super(bindingComponent, root, (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (ToolbarBinding) bindings[4]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // The tags only served to find the bound views during mapBindings; clearing them leaves
        // the views' tags free afterwards.
        this.saveButton.setTag(null);
        // Registering the toolbar as a contained binding ties its rebind scheduling to this
        // binding.
        setContainedBinding(this.toolbarLayout);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single "all" bit, so the first
        // executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 (flag 3) lies inside the 0xe mask, so a full invalidation re-reads the
                // view model and its loading state.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps separate dirty flags, so it has to be invalidated on its own.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the toolbar has any, even if this binding's own flags are
        // clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for the view model; any other id returns false, so the caller knows
        // the variable does not belong to this layout.
        if (4 == variableId) {
            this.viewModel = (ps.mtit.hokomati.features.myAddresses.addAddresses.AddAddressViewModel) variable;
            synchronized(this) {
                // Bit 0x4 is within the 0xe mask, so the next pass re-reads isLoading from the new
                // view model and moves the LiveData observer to it.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the toolbar lets its LiveData bindings observe under the same
        // lifecycle as this one.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding and 1 is the isLoading LiveData, matching the index
        // given to updateLiveDataRegistration below; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 means the whole observed object changed; only then is a dirty bit set and
        // true returned, so that a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<Boolean> ViewModelIsLoading, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingGetValueViewVISIBLEViewINVISIBLE = 0;
        ps.mtit.hokomati.features.myAddresses.addAddresses.AddAddressViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValueJavaLangBooleanTrue = false;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingGetValueJavaLangBooleanFalse2 = false;

        // 0xe combines isLoading (0x2), viewModel (0x4) and all (0x8); a toolbar-only change (0x1)
        // skips this block because the toolbar updates itself below.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoadingLiveData();
                }
                // Registers an observer on the LiveData at local field 1 and replaces any earlier
                // one; with a null view model the registration is cleared.
                updateLiveDataRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

                // read ViewModel.isLoading.getValue() ? true : false
                viewModelIsLoadingGetValueJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // Records the branch taken as bit 0x20 (true) or 0x10 (false), in the local copy
                // of the flags only.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsLoadingGetValueJavaLangBooleanTrue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // read ViewModel.isLoading.getValue() ? false : true
            viewModelIsLoadingGetValueJavaLangBooleanFalse2 = viewModelIsLoadingGetValueJavaLangBooleanTrue ? false : true;

                // read ViewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelIsLoadingGetValueViewVISIBLEViewINVISIBLE = viewModelIsLoadingGetValueJavaLangBooleanTrue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        if ((dirtyFlags & 0xeL) != 0) {

            this.saveButton.setEnabled(viewModelIsLoadingGetValueJavaLangBooleanFalse2);
            this.progressBar.setVisibility(viewModelIsLoadingGetValueViewVISIBLEViewINVISIBLE);
        }
        // Runs the toolbar's pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(this.toolbarLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before the
     * first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all (invalidateAll)
        flag 4 (0x10L): viewModel.isLoading.getValue() is false
        flag 5 (0x20L): viewModel.isLoading.getValue() is true
    flag mapping end*/
}
