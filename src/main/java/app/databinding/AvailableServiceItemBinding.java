/*
 * Binds one available-service item layout to an AvailableServiceItemViewModel. The title text
 * follows the view model's name LiveData, and an image shows or hides with its isSelected
 * LiveData. A tap on the item's root calls the view model's onClickItem. Each LiveData has its own
 * dirty bit, so executeBindings re-reads only the value that changed, or both when the view model
 * itself changes or the whole binding is invalidated. Clicks go through a ClickListener built with
 * this object as handler and id 1, and they arrive at _internalCallbackOnClick.
 */
package app.databinding;

public final class AvailableServiceItemBinding extends BaseServiceItemBinding implements app.callback.ClickHandler {

    /**
     * Root layout of the item, taken from slot 0; it receives the click listener.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The image toggled by isSelected; despite its name it comes from slot 2.
     */
    public final android.widget.ImageView mboundView1;
    /**
     * Created once in the constructor with id 1, and attached to the root only on a full
     * invalidation.
     */
    public final app.callback.ClickListener mCallback16;

    public AvailableServiceItemBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots and no id map: every view this binding needs carries a binding expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private AvailableServiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
                         Object[] bindings) {
        // Slot 1 is the title TextView, which the parent class keeps as titleText.
        super(bindingComponent, root, (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback16 = new app.callback.ClickListener(this, 1);
        // Sets the "all" bit, so the first pass attaches the click listener and reads both
        // LiveData values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((ps.mtit.hokomati.features.findServices.AvailableServiceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ps.mtit.hokomati.features.findServices.AvailableServiceItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both the 0xe and 0xd masks, so the next pass re-reads name and
            // isSelected from the new model and moves both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is isSelected and 1 is name, the same indexes passed to
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        // Only field id 0, a change of the whole LiveData, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsSelectedGetValue = null;
        int viewModelIsSelectedViewVISIBLEViewGONE = 0;
        boolean viewModelIsSelectedGetValueJavaLangBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSelected = null;
        ps.mtit.hokomati.features.findServices.AvailableServiceItemViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;

        // 0xf covers all four source bits; the two inner masks then split the work per LiveData.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xe is name (0x2), viewModel (0x4) and all (0x8); an isSelected-only change leaves
            // the title untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Moves the observer at local field 1 to this LiveData; null clears it when there
                // is no view model.
                updateLiveDataRegistration(1, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
            // 0xd is isSelected (0x1), viewModel and all; a name-only change skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    updateLiveDataRegistration(0, viewModelIsSelected);


                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.getValue()
                        viewModelIsSelectedGetValue = viewModelIsSelected.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelected.getValue())
                    viewModelIsSelectedGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectedGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsSelectedGetValueJavaLangBooleanFalse) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                // Example: isSelected true gives 0 (View.VISIBLE); false or null gives 8
                // (View.GONE), so the hidden image takes no layout space.
                if(viewModelIsSelectedGetValueJavaLangBooleanFalse) {
                    viewModelIsSelectedViewVISIBLEViewGONE = 0;
                }
                else {
                    viewModelIsSelectedViewVISIBLEViewGONE = 8;
                }
            }
        }
        // The listener object never changes, so it is attached only when the "all" bit is set, not
        // on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelIsSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs only under the 0xe mask, so the title is set only when the name or its source
            // could have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNameGetValue);
        }
    }
    /**
     * The callback id is not checked because this binding has only one listener; the view model is
     * read at click time, so a model set after binding still gets the tap.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ps.mtit.hokomati.features.findServices.AvailableServiceItemViewModel viewModel = this.viewModel;
        // The null check and the call use the same local copy; with no view model the tap is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickItem();
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all (invalidateAll)
        flag 4 (0x10L): viewModel.isSelected.getValue() is false
        flag 5 (0x20L): viewModel.isSelected.getValue() is true
    flag mapping end*/
}
