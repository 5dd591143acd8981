/*
 * Binds an empty-orders panel to a MainViewModel2. The panel's root is visible only while the
 * model's ordersEmpty LiveData holds true, and its single button calls onClickAddNewOrderBtn. A
 * change to ordersEmpty, a new model and the initial setup each set one bit. executeBindings
 * recomputes visibility whenever any of the three bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.models.MainViewModel2;

public final class ViewOrdersEmptyBinding extends SingleButtonBinding implements ClickHandler {

    /**
     * Lists views that have ids but no binding expressions, so mapBindings places the icon, title
     * and subtitle in slots 2 to 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ps.mtit.hokomati.R.id.ivEmptyIcon, 2);
        sViewsWithIds.put(ps.mtit.hokomati.R.id.emptyTitle, 3);
        sViewsWithIds.put(ps.mtit.hokomati.R.id.emptySubtitle, 4);
    }

    /**
     * Bits: 0x1 ordersEmpty, 0x2 view model reference, 0x4 one-time setup.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final ClickListener clickListener;

    public ViewOrdersEmptyBinding(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root at 0, the button at 1, then the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewOrdersEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (MaterialButton) bindings[1]
        );
        ImageView emptyIcon = (ImageView) bindings[2];
        TextView emptyTitle = (TextView) bindings[3];
        TextView emptySubtitle = (TextView) bindings[4];
        this.actionButton.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // The listener is built before this call so the setup pass can attach it to the button.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit, which 0x7 also covers, so the first pass both attaches
                // the click and computes visibility.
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
        // Variable id 4 is the view model. Any other id returns false.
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
        this.mViewModel = ViewModel;
            synchronized(this) {
                // A new model must be re-read and its ordersEmpty LiveData re-registered.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrdersEmpty((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrdersEmpty(MutableLiveData<java.lang.Boolean> ViewModelOrdersEmpty, int fieldId) {
        // Only field id 0, the LiveData changing as a whole, triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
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
            // The flags are copied and cleared in one locked step, so changes made during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel2 viewModel = this.mViewModel;
        int viewModelOrdersEmptyVisibility = 0;
        java.lang.Boolean viewModelOrdersEmptyGetValue = null;
        LiveData<java.lang.Boolean> viewModelOrdersEmpty = null;

        // A single group covers all three bits, because there is only one LiveData to read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ordersEmpty
                    viewModelOrdersEmpty = viewModel.isOrdersEmpty();
                }
                // Registering null when there is no model removes the observer on any earlier
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelOrdersEmpty);

                if (viewModelOrdersEmpty != null) {
                    // read viewModel.ordersEmpty.getValue()
                    viewModelOrdersEmptyGetValue = viewModelOrdersEmpty.getValue();
                }

                // read safeUnbox(viewModel.ordersEmpty.getValue())
                boolean viewModelOrdersEmptyGetValue1 = ViewDataBinding.safeUnbox(viewModelOrdersEmptyGetValue);
            // This branch records the chosen case on the local copy only, 0x10 for true and 0x8
            // for false. Both bits lie outside 0x7 and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelOrdersEmptyGetValue1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read safeUnbox(viewModel.ordersEmpty.getValue()) ? View.VISIBLE : View.GONE
                viewModelOrdersEmptyVisibility = ((viewModelOrdersEmptyGetValue1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
        // Example: with no model, or with a null or false value, safeUnbox gives false and the
        // root becomes GONE. Only true makes it VISIBLE, so the whole panel, button included,
        // shows or hides as one.
        if ((dirtyFlags & 0x7L) != 0) {

            this.rootLayout.setVisibility(viewModelOrdersEmptyVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        MainViewModel2 viewModel = this.mViewModel;

        // A click with no model attached does nothing.
        if (viewModel != null) {
            viewModel.onClickAddNewOrderBtn();
        }
    }
}
