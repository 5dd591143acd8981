/*
 * Binds one ministry-service row to a MinistryServiceItemViewModel. The view model's name LiveData
 * is observed in slot 0 and shown in tvName, and clicking the row root calls the view model's
 * onClickItem. setViewModel, a name change and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings re-reads the name for any of the three bits but attaches the click
 * listener only on a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.features.selectService.MinistryServiceItemViewModel;

public final class MinistryServiceItemBinding2 extends MinistryServiceItemBinding implements ClickHandler {

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ClickListener mCallback41;

    public MinistryServiceItemBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots with no includes and no id lookups: slot 0 is the ConstraintLayout root and
        // slot 1 is tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private MinistryServiceItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Row listener built with this binding as handler and source id 1; it is attached to
        // mboundView0 when the 0x4 bit is set.
        mCallback41 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x4, which both masks in executeBindings contain.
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
        // Only variable id 4 sets the view model; any other id returns false.
        if (4 == variableId) {
            setViewModel((MinistryServiceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MinistryServiceItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so a new or null view model re-reads the name and
            // re-registers slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the name dirty (0x1) and returns true so that a rebind follows.
     */
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelName = null;
        LiveData<String> viewModelName1 = null;
        MinistryServiceItemViewModel viewModel = mViewModel;

        // Mask 0x7 covers the name, view-model and full-refresh bits. With no view model or no
        // LiveData the name stays null, and the text view is given null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName1 = viewModel.getName();
                }
                // Moves observation onto the current name LiveData, so a replaced view model no
                // longer drives this row.
                updateLiveDataRegistration(0, viewModelName1);


                if (viewModelName1 != null) {
                    // read viewModel.name.getValue()
                    viewModelName = viewModelName1.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        MinistryServiceItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // When no view model is set, the click is ignored; sourceId is not read.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickItem();
        }
    }
    // dirty flags: 0x1 viewModel.name, 0x2 viewModel, 0x4 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
