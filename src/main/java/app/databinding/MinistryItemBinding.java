/*
 * Binds one ministry list row: the name TextView follows the view model's name LiveData, and a
 * click on the row calls onClickItem on whichever view model is bound at that moment. It uses
 * three dirty flags: name changed, view model swapped, and full invalidate. Each flag is raised
 * under the lock and consumed by executeBindings.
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
import ps.mtit.hokomati.features.selectMinistry.MinistryItemViewModel;

public final class MinistryItemBinding extends MinistryItemBaseBinding implements ClickHandler {

    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ClickListener mCallback0;

    public MinistryItemBinding(final View root, final DataBindingComponent bindingComponent) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the name TextView. No ids are mapped
        // separately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private MinistryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings, so the next pass reads name and
                // attaches the click listener.
                mDirtyFlags = 0x4L;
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
        // Accepts only variable id 4, the one notified in setViewModel; anything else returns
        // false.
        if (4 == variableId) {
            setViewModel((MinistryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(MinistryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls within mask 0x7, so the next pass re-reads name from the new view model
            // and moves the observer to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a LiveData observer's fieldId 0 raises the flag and leads the base
                    // class to request a rebind.
                    mDirtyFlags |= 0x1L;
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
        String viewModelNameGetValue = null;
        MinistryItemViewModel viewModel = mViewModel;
        LiveData<String> viewModelName = null;

        // With three flags, any dirty bit means name must be refreshed. Example: a name change
        // leaves 0x1, which passes 0x7 here but not 0x4 below, so only the text is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null view model leaves viewModelName null, which unregisters slot 0 and sets
                // the text to null.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelNameGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Looks up the view model when clicked; a click with none bound does nothing.
        MinistryItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickItem();
        }
    }
}
