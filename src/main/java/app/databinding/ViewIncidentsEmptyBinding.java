/*
 * Shows a layout only while the view model reports no incidents, and sends taps on its confirm
 * button to onClickAddNewIncidentBtn. executeBindings reads isIncidentsEmpty() from MainViewModel2
 * and sets the root ConstraintLayout to VISIBLE or GONE. A new view model arrives through
 * setViewModel, and a changed LiveData value arrives through onFieldChange. Each of these ORs a
 * bit into mDirtyFlags and requests a rebind, and executeBindings then takes and clears those bits
 * under the lock. The constructor must end with invalidateAll so that the first pass sets both the
 * visibility and the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.models.MainViewModel2;
import ps.mtit.hokomati.R;

public final class ViewIncidentsEmptyBinding extends ConfirmButtonBinding implements ClickHandler {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. The constructor reads
     * slots 0 and 1 directly, so only slots 2 to 4 are listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incidents_empty_image, 2);
        sViewsWithIds.put(R.id.incidents_empty_title, 3);
        sViewsWithIds.put(R.id.incidents_empty_subtitle, 4);
    }
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final ClickListener mClickListener;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Only slot 0, the
        // isIncidentsEmpty LiveData, is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsIncidentsEmpty((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsIncidentsEmpty(MutableLiveData<Boolean> IsIncidentsEmpty, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Setting bit 0x1 makes the next
        // executeBindings read the value again and redo the visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        MainViewModel2 viewModel = this.viewModel;
        // viewModel.onClickAddNewIncidentBtn()
        if (viewModel != null) {
            // The source id is ignored because only one ClickListener, with id 1, is created. With
            // no view model set, a tap does nothing.
            viewModel.onClickAddNewIncidentBtn();
        }
    }

    public ViewIncidentsEmptyBinding(View root, DataBindingComponent bindingComponent) {
        // Five slots are reserved: the root layout, the confirm button and the three id-mapped
        // views. No included layouts are passed.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // the bound views are looked up first so the base class can take the button
    private ViewIncidentsEmptyBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1]);
        // The tags were needed only for the lookup in mapBindings, so they are cleared once the
        // views are held in fields.
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x4 alone. That bit
                // is in both masks executeBindings tests (0x7 and 0x4), so everything is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from a change until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 4 is the only one this layout accepts. Any other id returns false so the
            // caller knows nothing was set.
            if (4 == variableId) {
                setViewModel((MainViewModel2) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
    @Override
    public final void setViewModel(MainViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the LiveData again and register it anew, because a
            // different model may expose a different LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views
            // update sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isIncidentsEmpty().getValue() ? View.VISIBLE : View.GONE
        int viewModelIsIncidentsEmptyGetValueViewVISIBLEViewGONE = 0;
        // viewModel.isIncidentsEmpty().getValue()
        boolean viewModelIsIncidentsEmptyGetValue = false;
        // viewModel.isIncidentsEmpty()
        LiveData<Boolean> viewModelIsIncidentsEmpty = null;
        // viewModel
        MainViewModel2 viewModel = this.viewModel;
        // viewModel.isIncidentsEmpty().getValue()
        Boolean viewModelIsIncidentsEmptyGetValueJavaLangBoolean = null;

        // Mask 0x7 covers a LiveData change (0x1), a new view model (0x2) and a full invalidate
        // (0x4). Each of these needs the value recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isIncidentsEmpty()
                    viewModelIsIncidentsEmpty = viewModel.isIncidentsEmpty();
                }
                // Registering a null LiveData still drops the observer on any earlier one, so a
                // removed view model stops triggering onFieldChange.
                updateLiveDataRegistration(0, viewModelIsIncidentsEmpty);

                if (viewModelIsIncidentsEmpty != null) {
                    // read viewModel.isIncidentsEmpty().getValue()
                    viewModelIsIncidentsEmptyGetValueJavaLangBoolean = viewModelIsIncidentsEmpty.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isIncidentsEmpty().getValue())
                viewModelIsIncidentsEmptyGetValue = ViewDataBinding.safeUnbox(viewModelIsIncidentsEmptyGetValueJavaLangBoolean);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsIncidentsEmptyGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isIncidentsEmpty().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsIncidentsEmptyGetValueViewVISIBLEViewGONE = viewModelIsIncidentsEmptyGetValue ? View.VISIBLE : View.GONE;
        }
        // The click listener never changes, so it is attached only on a full invalidate (bit 0x4),
        // not on every value change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a null view model or a null value unboxes to false, which makes the layout
            // GONE. Only a value of true shows it.
            this.rootLayout.setVisibility(viewModelIsIncidentsEmptyGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isIncidentsEmpty()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isIncidentsEmpty().getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isIncidentsEmpty().getValue() ? View.VISIBLE : View.GONE
      flag mapping end*/
}
