/*
 * Connects the web content layout's views with no bound data. It locates the included toolbar and
 * three views mapped by id, then keeps only the toolbar's bindings in step. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the toolbar binding.
 * executeBindings clears the flags and runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ps.mtit.hokomati.R;

public final class WebContentBindingImpl extends WebContentBinding {

    /**
     * Five slots: the root at 0, the included toolbar_back_gray at 1 inside the root, and the
     * swipe layout, web view and progress bar at 2, 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back_gray"},
            new int[] {1},
            new int[] {R.layout.toolbar_back_gray});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshWeb, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.progressWeb, 4);
    }
    // dirty bits: 0x1 toolbarInclude, 0x2 initial binding
    public long mDirtyFlags;

    public WebContentBindingImpl(DataBindingComponent bindingComponent, View root, ToolbarBinding toolbarInclude,
            ProgressBar progressBar, SwipeRefreshLayout refreshLayout, WebView webView) {
        super(bindingComponent, root, toolbarInclude, progressBar, refreshLayout, webView);
    }

    public WebContentBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The casts follow those slot numbers. Changing an id's number in sViewsWithIds without
        // changing its cast throws ClassCastException.
        this(bindingComponent, root, (ToolbarBinding) b[1], (ProgressBar) b[4], (SwipeRefreshLayout) b[2], (WebView) b[3]);
        // Needs the toolbarInclude field that the superclass constructor has just assigned;
        // invalidateAll below also calls into it.
        setContainedBinding(toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so a full refresh reaches the included layout.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar's LiveData observers follow the same lifecycle owner.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(ToolbarBinding ToolbarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a toolbar change sets 0x1, so hasPendingBindings returns true, and
                    // the next executeBindings clears the bit and runs the toolbar's bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are only cleared, because no view in this layout takes a value from a
        // variable. All the work of the pass is the toolbar's.
        synchronized(this) {
                mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
    }
}
