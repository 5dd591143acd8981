/*
 * Binds a retry status layout to a MainViewModel2: a tap on either the button or the root layout
 * calls the view model's onClickTryAgainBtn. Two ClickListener objects, built with this handler
 * and ids 2 and 1, are attached on the first full pass and route to _internalCallbackOnClick.
 * Because the handler reads the view model at click time, changing the view model needs no
 * re-attachment.
 */
package app.databinding;

import ps.mtit.hokomati.R;

public final class TryAgainBinding extends ButtonViewBinding implements app.callback.ClickHandler {

    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // The status image, title, message and hint have ids but no binding expressions, so they
        // are found by id and stored in slots 2 to 5.
        viewIdMap.put(R.id.status_image, 2);
        viewIdMap.put(R.id.status_title, 3);
        viewIdMap.put(R.id.status_message, 4);
        viewIdMap.put(R.id.status_hint, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final app.callback.ClickListener mCallback23;
    public final app.callback.ClickListener mCallback24;

    public TryAgainBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots: 0 is the root layout, 1 the button, and 2 to 5 the status views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private TryAgainBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
                         Object[] bindings) {
        super(bindingComponent, root, (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Id 2 serves the button and id 1 the root layout; both ids lead to the same view model
        // call.
        mCallback23 = new app.callback.ClickListener(this, 2);
        mCallback24 = new app.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            setViewModel((app.models.MainViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(app.models.MainViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so setting the view model leaves the
            // listeners as they are; the click handler picks up the new model at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Only the "all" bit attaches the listeners, which happens after construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback23);
            this.mboundView0.setOnClickListener(mCallback24);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0) {
        // Both cases make the same call, so a tap anywhere on the layout retries just as the
        // button does; an unknown id does nothing.
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.models.MainViewModel2 viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the tap is ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickTryAgainBtn();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.models.MainViewModel2 viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickTryAgainBtn();
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all (invalidateAll)
    flag mapping end*/
}
