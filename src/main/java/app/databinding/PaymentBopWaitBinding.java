/*
 * Binds a payment wait screen whose root layout is shown only while the view model's
 * isShowPaymentWait LiveData holds true; a click anywhere on it calls onClickPaymentWaitView. An
 * included logo layout is held as includedBinding. This binding forwards invalidation, pending
 * checks, the lifecycle owner and execution to it, so the logo refreshes together with the parent.
 * Changes raise bits in mDirtyFlags, and executeBindings consumes them under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import ps.mtit.hokomati.features.paymentBOP.PaymentBOPViewModel;
import ps.mtit.hokomati.R;

public final class PaymentBopWaitBinding extends PaymentBopBaseBinding implements ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots. The root (slot 0) includes view_logo_new, whose binding
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"view_logo_new"}
            , new int[] {1}
            , new int[] {R.layout.view_logo_new});
        // Places the views with these ids in slots 2 and 3 of the bindings array; this class binds
        // nothing to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_image, 2);
        sViewsWithIds.put(R.id.payment_wait_text, 3);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isShowPaymentWait
        flag 1 (0x2L): includeBinding
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isShowPaymentWait.getValue() ? true : false
        flag 5 (0x20L): viewModel.isShowPaymentWait.getValue() ? true : false
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ClickListener mCallback2;

    public PaymentBopWaitBinding(final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentBopWaitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (BaseViewBinding) bindings[1]
                );
        // Makes the included binding a child of this one, so its rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.includedBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks below, so the first pass after invalidation attaches the
                // click listener and sets visibility. The included binding is invalidated too, so
                // the logo also rebinds.
                mDirtyFlags = 0x8L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding as well.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it observes follows the same lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false.
        if (4 == variableId) {
            setViewModel((PaymentBOPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(PaymentBOPViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is within mask 0xd, so the next pass re-reads isShowPaymentWait from the new
            // view model and re-registers its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowPaymentWait((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                // Slot 1 maps to the included binding. Its flag 0x2 is in none of the masks in
                // executeBindings, so it only marks this binding as pending; the include itself is
                // refreshed through executeBindingsOn.
                return onChangeIncludeBinding((BaseViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPaymentWait(MutableLiveData<Boolean> ViewModelIsShowPaymentWait, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBinding(BaseViewBinding IncludeBinding, int fieldId) {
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
        boolean viewModelIsShowPaymentWaitGetValueJavaLangBooleanTrueViewModelIsShowPaymentWaitGetValueJavaLangBooleanFalse = false;
        int viewModelIsShowPaymentWaitViewVISIBLEViewModelIsShowPaymentWaitViewGONE = 0;
        Boolean viewModelIsShowPaymentWaitGetValue = null;
        PaymentBOPViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelIsShowPaymentWait = null;
        boolean viewModelIsShowPaymentWaitGetValue_ = false;

        // 0xd combines the view model (0x4), isShowPaymentWait (0x1) and full invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowPaymentWait
                    viewModelIsShowPaymentWait = viewModel.isShowPaymentWait();
                }
                updateLiveDataRegistration(0, viewModelIsShowPaymentWait);


                if (viewModelIsShowPaymentWait != null) {
                    // read viewModel.isShowPaymentWait.getValue()
                    viewModelIsShowPaymentWaitGetValue = viewModelIsShowPaymentWait.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowPaymentWait.getValue())
                viewModelIsShowPaymentWaitGetValue_ = ViewDataBinding.safeUnbox(viewModelIsShowPaymentWaitGetValue);
            // Records the branch taken, 0x20 for true and 0x10 for false, in the local copy only;
            // mDirtyFlags is not changed.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsShowPaymentWaitGetValue_) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowPaymentWait.getValue()) ? true : false
                viewModelIsShowPaymentWaitGetValueJavaLangBooleanTrueViewModelIsShowPaymentWaitGetValueJavaLangBooleanFalse = ((viewModelIsShowPaymentWaitGetValue_) ? (true) : (false));
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowPaymentWait.getValue()) ? true : false ? View.VISIBLE : View.GONE
            viewModelIsShowPaymentWaitViewVISIBLEViewModelIsShowPaymentWaitViewGONE = ((viewModelIsShowPaymentWaitGetValueJavaLangBooleanTrueViewModelIsShowPaymentWaitGetValueJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: true gives VISIBLE. False, null or no view model all unbox to false and
            // give GONE, which also removes the layout's space.
            this.mboundView0.setVisibility(viewModelIsShowPaymentWaitViewVISIBLEViewModelIsShowPaymentWaitViewGONE);
        }
        // Runs the included logo binding's own pending work at the end of every pass, even when
        // none of this binding's flags was set.
        executeBindingsOn(includedBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Uses the view model bound at click time; with none bound, the click is ignored.
        PaymentBOPViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickPaymentWaitView();
        }
    }
}
