/*
 * Binds an OptionItemViewModel to a row with a label and an icon. The label text follows the name
 * LiveData, and the icon is visible only while isSelected holds true. setViewModel, or a change in
 * either LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits, re-reads and re-registers only the dirty parts, and writes the affected views.
 * The bits are 0x1 for isSelected changed, 0x2 for name changed, 0x4 for view model replaced and
 * 0x8 for full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ps.mtit.hokomati.features.addOrder.views.optionsPopUp.OptionItemViewModel;

public final class OptionItemBindingImpl extends OptionItemBindingBase  {

    // views
    @NonNull
    public final ImageView icon;

    public OptionItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills three slots, read back by the private constructor: slot 0 is the root
        // ConstraintLayout, slot 1 the label and slot 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private OptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
            (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.icon = (ImageView) bindings[2];
        // Clearing the tags after mapping drops the markers that mapBindings used to find these
        // views.
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the one setViewModel reports through notifyPropertyChanged; any other
        // id is refused with false.
        if (4 == variableId) {
            setViewModel((OptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable OptionItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both the 0xd and 0xe masks, so the next pass re-reads and re-registers
            // both isSelected and name from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for
        // isSelected, 1 for name.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(MutableLiveData<Boolean> ViewModelIsSelected, int fieldId) {
        // Only fieldId 0 dirties the binding; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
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
            // Copying and zeroing the field under the lock lets changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelIsSelected = null;
        String viewModelNameGetValue = null;
        int viewModelIsSelectedViewVISIBLEViewGONE = 0;
        LiveData<String> viewModelName = null;
        Boolean viewModelIsSelectedGetValue = null;
        OptionItemViewModel viewModel = this.viewModel;
        boolean viewModelIsSelectedViewModelIsSelected = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8, so isSelected is re-read when its LiveData fired, when the view
            // model changed, or when everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    // Registering slot 0, even with null, moves observation to the current
                    // LiveData; with a null view model, the old one stops being observed.
                    updateLiveDataRegistration(0, viewModelIsSelected);

                    // A missing view model or an unset value leaves the Boolean null, which
                    // safeUnbox turns into false, so the icon becomes GONE.
                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.getValue()
                        viewModelIsSelectedGetValue = viewModelIsSelected.getValue();
                    }

                    // read safeUnbox(viewModel.isSelected.getValue())
                    viewModelIsSelectedViewModelIsSelected = ViewDataBinding.safeUnbox(viewModelIsSelectedGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsSelectedViewModelIsSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read safeUnbox(viewModel.isSelected.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsSelectedViewVISIBLEViewGONE = ((viewModelIsSelectedViewModelIsSelected) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe is 0x2|0x4|0x8. For example, a name change alone gives 0x2 & 0xe = 0x2, so the
            // label is refreshed, while 0x2 & 0xd = 0 leaves the icon alone.
            if ((dirtyFlags & 0xeL) != 0) {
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
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.icon.setVisibility(viewModelIsSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.label, viewModelNameGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
