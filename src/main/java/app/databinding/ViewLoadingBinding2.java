/*
 * Shows a loading overlay while MainViewModel2.isLoading() is true, and sends taps on its action
 * view to onClickLoading. The isLoading LiveData is observed in slot 0. A value change or a new
 * view model ORs a bit into mDirtyFlags and requests a rebind, and executeBindings takes and
 * clears the bits and updates only what they cover. The constructor creates the click listener
 * first and then calls invalidateAll, so the first pass both sets the visibility and attaches the
 * listener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.models.MainViewModel2;

public final class ViewLoadingBinding2 extends ViewLoadingBinding implements ClickHandler {

    // views
    @NonNull
    public final FrameLayout containerLayout;
    // listeners
    public final ClickListener mClickListener;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the isLoading LiveData registered in executeBindings, is observed. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(MutableLiveData<Boolean> IsLoading, int fieldId) {
        // fieldId 0 marks a new LiveData value with bit 0x1, which falls inside the 0x7 mask used
        // for visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        MainViewModel2 viewModel = mViewModel;
        // viewModel.onClickLoading()
        if (viewModel != null) {
            // The tap goes to the view model current at click time. Before setViewModel, or after
            // it is set to null, the tap does nothing.
            viewModel.onClickLoading();
        }
    }

    public ViewLoadingBinding2(View root, DataBindingComponent bindingComponent) {
        // Two slots and no includes or id map: slot 0 is the container and slot 1 the action view.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // the bound views are looked up first so the base class can take the action view
    private ViewLoadingBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The action view must be found before the base constructor runs, because the base stores
        // it in a final field.
        super(bindingComponent, root, (View) bindings[1]);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing the bits with 0x4 matches both masks (0x7 and 0x4), so visibility and the
            // click listener are both applied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from the moment a bit is set until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the view model variable. Returning false for any other id tells the caller that
        // the variable does not belong to this layout.
        if (4 == variableId) {
            setViewModel((MainViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MainViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass fetch isLoading() from the new model and register it in
            // place of the old LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets changes made during the pass set fresh bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
        int viewModelIsLoadingGetValueViewVISIBLEViewGONE = 0;
        // viewModel.isLoading()
        LiveData<Boolean> viewModelIsLoading = null;
        // viewModel
        MainViewModel2 viewModel = mViewModel;
        // viewModel.isLoading().getValue()
        Boolean viewModelIsLoadingGetValue = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
        boolean viewModelIsLoadingGetValueUnboxed = false;

        // Any of a value change (0x1), a new model (0x2) or an invalidate (0x4) recomputes the
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading()
                viewModelIsLoading = viewModel.isLoading();
            }
            // Registering null when there is no view model removes the observer from any earlier
            // LiveData.
            updateLiveDataRegistration(0, viewModelIsLoading);

            if (viewModelIsLoading != null) {
                // read viewModel.isLoading().getValue()
                viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
            viewModelIsLoadingGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsLoadingGetValueUnboxed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
            viewModelIsLoadingGetValueViewVISIBLEViewGONE = viewModelIsLoadingGetValueUnboxed ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a null model or a null value unboxes to false, which gives GONE. The
            // overlay then takes no space until isLoading becomes true.
            this.containerLayout.setVisibility(viewModelIsLoadingGetValueViewVISIBLEViewGONE);
        }
        // The listener object never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionView.setOnClickListener(mClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
      flag mapping end*/
}
