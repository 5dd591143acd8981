/*
 * Binds a web page screen made of a WebView, a progress bar and an included back-arrow toolbar,
 * with no variables of its own. Its invalidation, pending-state check, lifecycle owner and bind
 * pass are each forwarded to the toolbar's binding, which is the only part with bindings to run.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import ps.mtit.hokomati.R;

public final class WebViewBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        // The root view, index 0, contains the toolbar_back_gray include, and its binding goes
        // into slot 3.
        sIncludes.setIncludes(0, new String[]{"toolbar_back_gray"}, new int[]{3}, new int[]{R.layout.toolbar_back_gray});
    }
    public final ToolbarBinding toolbarBinding;
    public final WebView webView;
    public final ProgressBar progressBar;
    public long mDirtyFlags = -1L;

    public WebViewBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Passes 0 local observable slots, since this binding tracks no LiveData of its own.
        super((Object) bindingComponent, root, 0);
        // These slot numbers must match the IncludedLayouts setup and the layout's view order: 3
        // is the toolbar, 1 the WebView and 2 the progress bar.
        toolbarBinding = (ToolbarBinding) b[3];
        webView = (WebView) b[1];
        progressBar = (ProgressBar) b[2];
        // Registers the toolbar binding as a child, so it rebinds with this one.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work can only come from the toolbar once this binding's own flags are clear.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares the owner, so its observers follow the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Only the child binding has work to do in a bind pass.
        executeBindingsOn(toolbarBinding);
    }
}
