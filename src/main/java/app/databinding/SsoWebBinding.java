/*
 * Declares the views of an SSO web screen (a back toolbar sub-binding, a loading ProgressBar and a
 * WebView) plus the bound view model. A concrete subclass provides setViewModel and the binding
 * logic.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.ssoWeb.SSOWebViewModel;

public abstract class SsoWebBinding extends ViewDataBinding {
    public SSOWebViewModel mViewModel;
    public final ToolbarBackBinding toolbarBinding;
    public final ProgressBar loadingBar;
    public final WebView webView;

    public SsoWebBinding(DataBindingComponent bindingComponent, View root,
        ToolbarBackBinding toolbarBinding, ProgressBar loadingBar, WebView webView) {
        // Three observable-field slots, matching the local ids 0 to 2 that the concrete subclass
        // handles.
        super((Object) bindingComponent, root, 3);
        this.toolbarBinding = toolbarBinding;
        this.loadingBar = loadingBar;
        this.webView = webView;
    }

    public abstract void setViewModel(SSOWebViewModel viewModel);

    public SSOWebViewModel getViewModel() { return mViewModel; }
}
