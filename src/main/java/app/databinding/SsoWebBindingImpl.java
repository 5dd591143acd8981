/*
 * Shows or hides a layout's root view according to an SSOWebViewModel's isShowSSOWait LiveData,
 * and forwards clicks on the root to the view model. Changes set bits in mDirtyFlags: the LiveData
 * through onFieldChange slot 1, setViewModel with 0x4, invalidateAll with 0x8. executeBindings
 * takes and clears the bits, recomputes visibility when any bit of 0xe is set, and then runs the
 * included binding held in the superclass. The included binding shares the lifecycle owner and
 * invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public final class SsoWebBindingImpl extends SsoWebFragmentBinding implements app.callback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root ConstraintLayout, 1 is the included binding declared on it,
        // and 2 to 4 are id-only views that mapBindings finds but this binding does not keep.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_logo_new"},
            new int[] {1},
            new int[] {ps.mtit.hokomati.R.layout.view_logo_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ps.mtit.hokomati.R.id.viewSSOWait, 2);
        sViewsWithIds.put(ps.mtit.hokomati.R.id.tvSSOWait, 3);
        sViewsWithIds.put(ps.mtit.hokomati.R.id.pbSSO, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final app.callback.ClickListener mCallback3;

    public SsoWebBindingImpl(
            @NonNull View root,
            @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SsoWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included binding from slot 1 goes to the superclass, which exposes it as
        // webViewBinding.
        super(bindingComponent, root
            , (BaseViewBinding) bindings[1]
            );
        // The root is kept because it is both the click target and the view whose visibility
        // executeBindings sets.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the included binding a child, so invalidation, pending checks, lifecycle owner and
        // execution are forwarded to it.
        setContainedBinding(this.webViewBinding);
        setRootTag(root);
        // listeners
        mCallback3 = new app.callback.ClickListener(this, 1);
        // mCallback3 must exist before this first bind attaches it. Its source id 1 is never
        // checked, because _internalCallbackOnClick has only one target.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 (flag 3) is set only here. Mask 0xe includes it, so full invalidation
                // re-reads isShowSSOWait as well as attaching the click listener.
                mDirtyFlags = 0x8L;
        }
        webViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (webViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable; any other id is rejected with false.
        if (4 == variableId) {
            setViewModel((ps.mtit.hokomati.features.ssoWeb.SSOWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ps.mtit.hokomati.features.ssoWeb.SSOWebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 lies inside mask 0xe, so a new view model re-reads isShowSSOWait and
            // re-registers its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without a lifecycle owner, the LiveData in the included layout would not be observed.
        webViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included binding (bit 0x1) and slot 1 is the isShowSSOWait LiveData (bit
        // 0x2). In both, only field id 0 sets the bit and schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWebViewBinding((BaseViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowSSOWait((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebViewBinding(BaseViewBinding WebViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSSOWait(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowSSOWait, int fieldId) {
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
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowSSOWait = null;
        java.lang.Boolean viewModelIsShowSSOWaitGetValue = null;
        int viewModelIsShowSSOWaitViewModelViewGONE = 0;
        ps.mtit.hokomati.features.ssoWeb.SSOWebViewModel viewModel = this.viewModel;

        // 0xe = 0x2 | 0x4 | 0x8. A change reported only by the included binding (0x1) skips this
        // block and just reaches executeBindingsOn.
        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowSSOWait
                        viewModelIsShowSSOWait = viewModel.isShowSSOWait();
                    }
                    // Slot 1 must match case 1 in onFieldChange; passing null removes the previous
                    // observer.
                    updateLiveDataRegistration(1, viewModelIsShowSSOWait);


                    // A null LiveData leaves the value null, and safeUnbox then turns it into
                    // false, so the root becomes GONE.
                    if (viewModelIsShowSSOWait != null) {
                        // read viewModel.isShowSSOWait.getValue()
                        viewModelIsShowSSOWaitGetValue = viewModelIsShowSSOWait.getValue();
                    }


                    // read ViewModel.isShowSSOWait.getValue()
                    boolean viewModelIsShowSSOWaitViewModelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowSSOWaitGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsShowSSOWaitViewModelGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewModel.isShowSSOWait.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsShowSSOWaitViewModelViewGONE = ((viewModelIsShowSSOWaitViewModelGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The listener is attached only on full invalidation, not on data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The visibility is set on the root itself, so false or null hides the whole layout,
            // including the included view.
            this.mboundView0.setVisibility(viewModelIsShowSSOWaitViewModelViewGONE);
        }
        // The included binding runs after this binding's own updates, in the same pass.
        executeBindingsOn(webViewBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        ps.mtit.hokomati.features.ssoWeb.SSOWebViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickSSOWaitView();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webViewBinding
        flag 1 (0x2L): viewModel.isShowSSOWait
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewModel.isShowSSOWait.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ViewModel.isShowSSOWait.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
