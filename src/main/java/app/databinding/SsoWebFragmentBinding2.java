/*
 * Binds the SSO web screen. The WebView is configured from the view model's appAuthWebViewData and
 * its listener, and the loading bar follows isLoading. The same view model is also passed to two
 * included layouts, a waiting view and a no-internet view. The toolbar and those two includes are
 * child bindings, and this binding forwards invalidation, pending state, the lifecycle owner and
 * execution to them. Each change raises a bit in mDirtyFlags, and executeBindings refreshes only
 * the views whose masks match.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ps.mtit.hokomati.features.ssoWeb.BindingUtilsKt;
import ps.mtit.hokomati.features.ssoWeb.SSOWebViewModel;
import ps.mtit.hokomati.utils.sso.AppAuthWebViewData;
import ps.mtit.hokomati.utils.sso.IAppAuthWebViewListener;
import ps.mtit.hokomati.R;

public final class SsoWebFragmentBinding2 extends SsoWebBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized to seven binding slots. The root (slot 0) includes toolbar_back into slot 4, and
        // the ConstraintLayout in slot 1 includes the waiting and no-internet layouts into slots 5
        // and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_back"}
            , new int[] {4}
            , new int[] {R.layout.toolbar_back});
        sIncludes.setIncludes(1
            , new String[] {"view_sso_waiting", "view_no_internet"}
            , new int[] {5, 6}
            , new int[] {R.layout.view_sso_waiting
                , R.layout.view_no_internet});
    }
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): viewModel.appAuthWebViewData
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isLoading.getValue() ? true : false
        flag 6 (0x40L): viewModel.isLoading.getValue() ? true : false
    flag mapping end*/
    public long mDirtyFlags = -1L;
    public final SsoWebFragmentBinding ssoWebBinding;
    public final ButtonViewBinding valNoInternet;

    public SsoWebFragmentBinding2(final View root, final DataBindingComponent bindingComponent) {
        // No id-only views, so sViewsWithIds is passed as null. Slots 2 and 3 are the WebView and
        // the ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private SsoWebFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ToolbarBackBinding) bindings[4]
                , (ProgressBar) bindings[3]
                , (WebView) bindings[2]
                );
        // Each included binding is made a child before the first invalidateAll, so their rebinds
        // run inside this binding's pass.
        setContainedBinding(this.toolbarBinding);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.ssoWebBinding = (SsoWebFragmentBinding) bindings[5];
        setContainedBinding(this.ssoWebBinding);
        this.valNoInternet = (ButtonViewBinding) bindings[6];
        setContainedBinding(this.valNoInternet);
        this.loadingBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask below, so the first pass binds everything. The three
                // includes are invalidated too.
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        ssoWebBinding.invalidateAll();
        valNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in field order; the first include with pending work makes the whole screen
        // pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (ssoWebBinding.hasPendingBindings()) {
            return true;
        }
        if (valNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // All three includes share this owner, so the LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        ssoWebBinding.setLifecycleOwner(lifecycleOwner);
        valNoInternet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((SSOWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(SSOWebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in masks 0x1a, 0x1c and 0x18. A new view model therefore re-reads both
            // LiveData, reconfigures the WebView and is handed to both includes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is appAuthWebViewData and slot 2 is isLoading, as registered below. Slot 0 is the
        // toolbar binding, whose flag 0x1 is in no mask of executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarBackBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAppAuthWebViewData((MutableLiveData<AppAuthWebViewData>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBackBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppAuthWebViewData(MutableLiveData<AppAuthWebViewData> ViewModelAppAuthWebViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingGetValue_ = false;
        LiveData<AppAuthWebViewData> viewModelAppAuthWebViewData = null;
        IAppAuthWebViewListener viewModelAppAuthWebViewListener = null;
        int viewModelLoadingViewVISIBLEViewModelLoadingViewINVISIBLE = 0;
        LiveData<Boolean> viewModelLoading = null;
        SSOWebViewModel viewModel = mViewModel;
        AppAuthWebViewData viewModelAppAuthWebViewDataGetValue = null;
        boolean viewModelLoadingGetValueJavaLangBooleanTrueViewModelLoadingGetValueJavaLangBooleanFalse = false;

        // 0x1e is every flag except the toolbar's 0x1, so a toolbar change alone skips all reads.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a combines appAuthWebViewData (0x2), view model (0x8) and full invalidate (0x10).
            // The listener comes from a plain getter, not LiveData, so it is re-read only here,
            // when the data or the view model changes.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.appAuthWebViewListener
                        viewModelAppAuthWebViewListener = viewModel.getAppAuthWebViewListener();
                        // read viewModel.appAuthWebViewData
                        viewModelAppAuthWebViewData = viewModel.getAppAuthWebViewData();
                    }
                    // Observing this LiveData sends a new value to onFieldChange slot 1, which
                    // re-runs this block and the WebView setup.
                    updateLiveDataRegistration(1, viewModelAppAuthWebViewData);


                    if (viewModelAppAuthWebViewData != null) {
                        // read viewModel.appAuthWebViewData.getValue()
                        viewModelAppAuthWebViewDataGetValue = viewModelAppAuthWebViewData.getValue();
                    }
            }
            // 0x1c combines isLoading (0x4), view model and full invalidate. Example: isLoading
            // posting false gives dirtyFlags 0x4, so only this block and the loading bar update;
            // the WebView is not touched because 0x4 & 0x1a is zero.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    viewModelLoadingGetValue_ = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // Marks the branch taken, 0x40 for true and 0x20 for false, in the local copy
                // only.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelLoadingGetValue_) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? true : false
                    viewModelLoadingGetValueJavaLangBooleanTrueViewModelLoadingGetValueJavaLangBooleanFalse = ((viewModelLoadingGetValue_) ? (true) : (false));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? true : false ? View.VISIBLE : View.INVISIBLE
                viewModelLoadingViewVISIBLEViewModelLoadingViewINVISIBLE = ((viewModelLoadingGetValueJavaLangBooleanTrueViewModelLoadingGetValueJavaLangBooleanFalse) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // Only a view model swap (0x8) or full invalidate (0x10) hands the view model to the
        // waiting and no-internet includes.
        if ((dirtyFlags & 0x18L) != 0) {
            this.ssoWebBinding.setViewModel(viewModel);
            this.valNoInternet.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null or false isLoading yields INVISIBLE rather than GONE, so the bar keeps its
            // layout space while hidden.
            this.loadingBar.setVisibility(viewModelLoadingViewVISIBLEViewModelLoadingViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Receives the current data value, which is null when the view model or its LiveData
            // is absent, together with the listener.
            BindingUtilsKt.setAppAuthWebView(this.webView, viewModelAppAuthWebViewDataGetValue, viewModelAppAuthWebViewListener);
        }
        // The three includes run their own pending bindings after this binding's views are set, in
        // toolbar, waiting, no-internet order.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(ssoWebBinding);
        executeBindingsOn(valNoInternet);
    }
}
