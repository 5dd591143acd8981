/*
 * Binds a ConstraintLayout root to MainViewModel2: the root is VISIBLE while isDeviceRooted holds
 * true and GONE otherwise, and a click on it calls onClickTryAgainBtn. setViewModel and LiveData
 * change notices set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, re-registers the LiveData observer and applies only the updates whose
 * bits were set. The click listener is attached only on the pass that follows invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.R;

public final class DeviceRootedBindingImpl extends DeviceRootedBaseBinding implements ClickHandler {

    /**
     * Four status views get slots 1 to 4 in the mapBindings array, but only the root in slot 0 is
     * kept in a field.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_image, 1);
        sViewsWithIds.put(R.id.status_title, 2);
        sViewsWithIds.put(R.id.status_message, 3);
        sViewsWithIds.put(R.id.status_hint, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final ClickListener mCallback1;

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // viewModel
        app.models.MainViewModel2 viewModel = mViewModel;

        // mViewModel is read at click time, so a model set after the listener was attached is
        // still used; with no model the click does nothing.
        if (viewModel != null) {
            viewModel.onClickTryAgainBtn();
        }
    }

    public DeviceRootedBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DeviceRootedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: isDeviceRooted at index 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Runs last because executeBindings reads mboundView0 and mCallback1, which must be set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4 alone; 0x4 lies inside the 0x7 mask, so the next pass
                // both attaches the listener and recomputes visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the view model, matching notifyPropertyChanged(4) in setViewModel; any other id
        // returns false so the caller knows it was not taken.
        if (4 == variableId) {
            setViewModel((app.models.MainViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.models.MainViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so the next pass re-reads isDeviceRooted from the new
            // model, or treats it as false when the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only slot registered through updateLiveDataRegistration(0, ...); any
        // other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDeviceRooted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDeviceRooted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeviceRooted, int fieldId) {
        // Field id 0 signals a new LiveData value; setting 0x1 and returning true lets
        // ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.models.MainViewModel2 viewModel = mViewModel;
        boolean viewModelIsDeviceRooted0 = false;
        androidx.lifecycle.LiveData viewModelIsDeviceRooted = null;
        java.lang.Boolean viewModelIsDeviceRootedGetValue = null;
        int viewModelIsDeviceRootedBooleanViewGONEViewVISIBLE = 0;

        // Mask 0x7 covers the LiveData, the model and the initial bit; any of them forces a fresh
        // read of isDeviceRooted.
        if ((dirtyFlags & 0x7L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isDeviceRooted
                            viewModelIsDeviceRooted = viewModel.isDeviceRooted();
                        }
                        // Registering on every pass moves the observer to the current model's
                        // LiveData; with no model it passes null and nothing is observed.
                        updateLiveDataRegistration(0, viewModelIsDeviceRooted);


                        if (viewModelIsDeviceRooted != null) {
                            // read viewModel.isDeviceRooted.getValue()
                            viewModelIsDeviceRootedGetValue = (java.lang.Boolean) viewModelIsDeviceRooted.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeviceRooted.getValue())
                        viewModelIsDeviceRooted0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeviceRootedGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsDeviceRooted0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // A null model, LiveData or value unboxes to false and gives GONE; for
                    // example, a model whose isDeviceRooted holds true makes the root VISIBLE.
                    if(viewModelIsDeviceRooted0) {
                            viewModelIsDeviceRootedBooleanViewGONEViewVISIBLE = android.view.View.VISIBLE;
                    }
                    else {
                            viewModelIsDeviceRootedBooleanViewGONEViewVISIBLE = android.view.View.GONE;
                    }
        }
        // Only the 0x4 bit from invalidateAll attaches the listener, so a model or value change
        // does not set it again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Visibility is applied whenever any bit of 0x7 was set, using the value computed above.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setVisibility(viewModelIsDeviceRootedBooleanViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDeviceRooted
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isDeviceRooted.getValue() is false
        flag 4 (0x10L): viewModel.isDeviceRooted.getValue() is true
    flag mapping end*/
}
