/*
 * Binds the payment screen: a WebView set up from PaymentBOPViewModel, a loading bar driven by
 * isLoading(), and two included layouts, a toolbar and a waiting view. Three payment LiveData and
 * isLoading are observed in slots 0, 2, 3 and 4, and slot 1 serves the toolbar binding. Each
 * change sets its own bit in mDirtyFlags, and executeBindings uses masks of those bits to redo
 * only the work they affect. The WebView setup needs three LiveData values together, so a change
 * in any one of them calls setupPaymentBOP again with all three. The included bindings are
 * invalidated, queried, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ps.mtit.hokomati.features.orderDetails.payment.models.PaymentOptionItem;
import ps.mtit.hokomati.features.paymentBOP.BindingUtilsKt;
import ps.mtit.hokomati.features.paymentBOP.PaymentBOP;
import ps.mtit.hokomati.features.paymentBOP.PaymentBOPViewModel;
import ps.mtit.hokomati.R;

public final class ActivityPaymentBopBinding extends PaymentBopBinding {

    /**
     * Six binding slots. View index 0 includes the toolbar layout into slot 4, and view index 1
     * includes the waiting view into slot 5, each with its own layout resource id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_back_gray"}
            , new int[] {4}
            , new int[] {R.layout.toolbar_back_gray});
        sIncludes.setIncludes(1
            , new String[] {"view_payment_waiting"}
            , new int[] {5}
            , new int[] {R.layout.view_payment_waiting});
    }

    // views
    public final PaymentBopBaseBinding paymentWaitingBinding;
    public final WebView webView;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings (0, 2, 3,
        // 4). Slot 1 carries changes of the included toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentOptionItemLiveData((MutableLiveData<PaymentOptionItem>) object, fieldId);
            case 1 :
                return onChangeToolbarInclude((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangePaymentType((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangePaymentBOP((MutableLiveData<PaymentBOP>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentOptionItemLiveData(MutableLiveData<PaymentOptionItem> PaymentOptionItemLiveData, int fieldId) {
        // Every handler below follows the same pattern: only fieldId 0, a change of the whole
        // observed value, marks its bit. Any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarInclude(ToolbarBinding ToolbarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks in executeBindings. It keeps
                    // hasPendingBindings true until the next pass, which runs the toolbar binding
                    // at the end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(MutableLiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reaches only the loading bar block, through mask 0x64.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentType(MutableLiveData<Integer> PaymentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reaches setupPaymentBOP through mask 0x79.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentBOP(MutableLiveData<PaymentBOP> PaymentBOP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public ActivityPaymentBopBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings gets sIncludes and no id map, so all six slots come from the layout's bound
        // views and the include declarations.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    // the bound views are looked up first so the base class can take the toolbar and the progress bar
    private ActivityPaymentBopBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ToolbarBinding) bindings[4], (ProgressBar) bindings[3]);
        // Both included bindings are attached as children before invalidateAll, which invalidates
        // them as well.
        setContainedBinding(this.toolbarInclude);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.paymentWaitingBinding = (PaymentBopBaseBinding) bindings[5];
        setContainedBinding(this.paymentWaitingBinding);
        this.webView = (WebView) bindings[2];
        this.webView.setTag(null);
        this.loadingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is in all three masks (0x79, 0x60, 0x64). The first pass therefore sets the
                // clients, the WebView, the loading bar and the waiting view's model, and the
                // included bindings are invalidated too.
                mDirtyFlags = 0x40L;
        }
        toolbarInclude.invalidateAll();
        paymentWaitingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in either included binding also counts, because executeBindings runs both
        // of them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (paymentWaitingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same owner so that their own LiveData observers follow the
        // same lifecycle.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        paymentWaitingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
            // Bit 0x20 is in every mask. A new view model therefore reads all four LiveData and
            // both WebView clients again, and is passed on to the waiting view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes made during the pass set fresh bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        PaymentBOPViewModel viewModel = this.viewModel;
        // viewModel.getPaymentOptionItemLiveData().getValue()
        PaymentOptionItem viewModelGetPaymentOptionItemLiveDataGetValue = null;
        // viewModel.getPaymentOptionItemLiveData()
        LiveData<PaymentOptionItem> viewModelGetPaymentOptionItemLiveData = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPaymentType().getValue())
        int viewModelPaymentTypeValueGetPaymentTypeValue = 0;
        // viewModel.getPaymentType()
        LiveData<Integer> viewModelPaymentType = null;
        // viewModel.getPaymentBOP()
        LiveData<PaymentBOP> viewModelPaymentBOP1 = null;
        // viewModel.getPaymentBOPWebViewClient()
        WebViewClient viewModelPaymentBOPWebViewClient = null;
        // viewModel.getPaymentBOP().getValue()
        PaymentBOP viewModelPaymentBOP1GetValue1 = null;
        // viewModel.getPaymentBOPWebChromeClient()
        WebChromeClient viewModelPaymentBOPWebChromeClient = null;
        // viewModel.isLoading()
        LiveData<Boolean> viewModelIsLoading = null;
        // viewModel.isLoading().getValue()
        boolean viewModelIsLoadingGetValue = false;
        // viewModel.isLoading().getValue()
        Boolean viewModelIsLoadingGetValueJavaLangBoolean = null;
        // viewModel.getPaymentType().getValue()
        Integer viewModelPaymentTypeGetValue = null;
        // viewModel.isLoading().getValue() ? View.VISIBLE : View.INVISIBLE
        int viewModelIsLoadingGetValueViewVISIBLEViewINVISIBLE = 0;

        // Mask 0x79 = 0x40 | 0x20 | 0x10 | 0x08 | 0x01: invalidate, new view model, payment BOP,
        // payment type and option item. A change to isLoading (0x4) or the toolbar (0x2) skips
        // this block.
        if ((dirtyFlags & 0x79L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPaymentOptionItemLiveData()
                    viewModelGetPaymentOptionItemLiveData = viewModel.getPaymentOptionItemLiveData();
                    // read viewModel.getPaymentType()
                    viewModelPaymentType = viewModel.getPaymentType();
                    // read viewModel.getPaymentBOP()
                    viewModelPaymentBOP1 = viewModel.getPaymentBOP();
                }
                // Slots 0, 3 and 4 are registered together. Passing null when there is no view
                // model drops any earlier observer.
                updateLiveDataRegistration(0, viewModelGetPaymentOptionItemLiveData);
                updateLiveDataRegistration(3, viewModelPaymentType);
                updateLiveDataRegistration(4, viewModelPaymentBOP1);

                if (viewModelGetPaymentOptionItemLiveData != null) {
                    // read viewModel.getPaymentOptionItemLiveData().getValue()
                    viewModelGetPaymentOptionItemLiveDataGetValue = viewModelGetPaymentOptionItemLiveData.getValue();
                }

                // A missing payment type value unboxes to 0 below, so setupPaymentBOP always
                // receives an int. The BOP and option item values may reach it as null.
                if (viewModelPaymentType != null) {
                    // read viewModel.getPaymentType().getValue()
                    viewModelPaymentTypeGetValue = viewModelPaymentType.getValue();
                }
                if (viewModelPaymentBOP1 != null) {
                    // read viewModel.getPaymentBOP().getValue()
                    viewModelPaymentBOP1GetValue1 = viewModelPaymentBOP1.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPaymentType().getValue())
                viewModelPaymentTypeValueGetPaymentTypeValue = ViewDataBinding.safeUnbox(viewModelPaymentTypeGetValue);
        }
        // Mask 0x60 is only invalidate or a new view model. The WebView clients come from plain
        // getters, not LiveData, so they are read again only when the model itself changes.
        if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPaymentBOPWebChromeClient()
                    viewModelPaymentBOPWebChromeClient = viewModel.getPaymentBOPWebChromeClient();
                    // read viewModel.getPaymentBOPWebViewClient()
                    viewModelPaymentBOPWebViewClient = viewModel.getPaymentBOPWebViewClient();
                }
        }
        // Mask 0x64 adds the isLoading bit 0x4 to those two bits.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Slot 2 belongs to isLoading alone, so a loading change never reruns the WebView
                // setup.
                updateLiveDataRegistration(2, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetValueJavaLangBoolean = viewModelIsLoading.getValue();
                }

                // read viewModel.isLoading().getValue()
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValueJavaLangBoolean);
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read viewModel.isLoading().getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelIsLoadingGetValueViewVISIBLEViewINVISIBLE = viewModelIsLoadingGetValue ? View.VISIBLE : View.INVISIBLE;
        }
        // Example: a new view model sets 0x20, and 0x20 & 0x60 is nonzero. The waiting view gets
        // the same model and the WebView gets new clients; because 0x20 is also in 0x79 and 0x64,
        // the setup and the loading bar run as well.
        if ((dirtyFlags & 0x60L) != 0) {
            this.paymentWaitingBinding.setViewModel(viewModel);
            BindingUtilsKt.setWebChromeClient(this.webView, viewModelPaymentBOPWebChromeClient);
            BindingUtilsKt.setWebViewClient(this.webView, viewModelPaymentBOPWebViewClient);
        }
        if ((dirtyFlags & 0x79L) != 0) {
            // All three values are passed even when only one changed. A payment type change (0x8)
            // alone still passes the current BOP and option item.
            BindingUtilsKt.setupPaymentBOP(this.webView, viewModelPaymentBOP1GetValue1, viewModelPaymentTypeValueGetPaymentTypeValue, viewModelGetPaymentOptionItemLiveDataGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // INVISIBLE rather than GONE keeps the bar's space in the layout while it is hidden. A
            // null value hides it.
            this.loadingBar.setVisibility(viewModelIsLoadingGetValueViewVISIBLEViewINVISIBLE);
        }
        // Both included bindings are run at the end of every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(paymentWaitingBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPaymentOptionItemLiveData()
        flag 1 (0x2L): toolbarInclude
        flag 2 (0x4L): viewModel.isLoading()
        flag 3 (0x8L): viewModel.getPaymentType()
        flag 4 (0x10L): viewModel.getPaymentBOP()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isLoading().getValue() ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.isLoading().getValue() ? View.VISIBLE : View.INVISIBLE
      flag mapping end*/
}
