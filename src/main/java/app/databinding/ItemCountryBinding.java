/*
 * Binds one country row to a CountryItemViewModel. Three text views show the model's flag, name
 * and code LiveData, and a click anywhere on the row calls the model's onClickItem. Each LiveData
 * change or new model sets a bit in mDirtyFlags. executeBindings then takes and clears those bits
 * and updates only the affected text views, re-reading all three whenever the model reference
 * changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.features.selectCountry.CountryItemViewModel;

public final class ItemCountryBinding extends CountryItemBinding implements ClickHandler {

    /**
     * Bits: 0x1 flag, 0x2 name, 0x4 code, 0x8 view model reference, 0x10 one-time setup. Guarded
     * by synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final ClickListener clickListener;

    public ItemCountryBinding(View root, DataBindingComponent bindingComponent) {
        // Four binding slots with no includes and no id-only views. Slot 0 is the row root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemCountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (TextView) bindings[3],
            (TextView) bindings[2],
            (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to find the views.
        this.rootLayout.setTag(null);

        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.flagText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // The click listener is created before this call, so the setup pass has something to
        // attach to the row.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the setup bit is set. Every group mask below contains 0x10, so the first
                // pass still reads everything.
                mDirtyFlags = 0x10L;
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
        // Variable id 4 is the view model. Other ids are rejected with false.
        if (4 == variableId) {
            setViewModel((CountryItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(CountryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
            synchronized(this) {
                // Marks the model as changed so all three LiveData values are re-read and
                // re-registered against the new model.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is flag (0x1), slot 1 is name (0x2) and slot 2 is code (0x4). Only field id 0,
        // meaning the LiveData itself changed, sets a bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlag(MutableLiveData<java.lang.String> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps any change that arrives
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountryItemViewModel viewModel = this.mViewModel;
        LiveData<java.lang.String> viewModelFlag = null;
        java.lang.String viewModelFlagGetValue = null;
        java.lang.String viewModelCodeGetValue = null;
        LiveData<java.lang.String> viewModelCode = null;
        LiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Masks are one LiveData bit plus 0x18 (model or setup): 0x19 flag, 0x1a name,
                // 0x1c code. Example: when only name changes, the flags are 0x2, just 0x1a
                // matches, and nameText is the only view updated.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.flag
                            viewModelFlag = viewModel.getFlag();
                        }
                        // When there is no model, null is registered, which drops the observer on
                        // the old LiveData.
                        updateLiveDataRegistration(0, viewModelFlag);

                        if (viewModelFlag != null) {
                            // read viewModel.flag.getValue()
                            viewModelFlagGetValue = viewModelFlag.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                        updateLiveDataRegistration(1, viewModelName);

                        if (viewModelName != null) {
                            // read viewModel.name.getValue()
                            viewModelNameGetValue = viewModelName.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.getCode();
                        }
                        updateLiveDataRegistration(2, viewModelCode);

                        if (viewModelCode != null) {
                            // read viewModel.code.getValue()
                            viewModelCodeGetValue = viewModelCode.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The whole row root is made clickable, once, during the setup pass.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // codeText shows the code group (0x1c), nameText the name group (0x1a), flagText
            // (binding_1) the flag.
            TextViewBindingAdapter.setText(this.codeText, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.flagText, viewModelFlagGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        CountryItemViewModel viewModel = this.mViewModel;

        // A click with no model attached is ignored.
        if (viewModel != null) {
            // read viewModel::onClickItem
            viewModel.onClickItem();
        }
    }
}
