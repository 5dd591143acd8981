/*
 * Minimal binding for a toolbar layout with no variables or expressions. It only passes the root
 * MaterialToolbar to ToolbarBinding and tracks whether one initial bind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBindingImpl2 extends ToolbarBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ps.mtit.hokomati.R.id.toolbarTitle, 1);
    }

    public ToolbarBindingImpl2(DataBindingComponent bindingComponent, View root, MaterialToolbar toolbar) {
        super(bindingComponent, root, toolbar);
    }

    public ToolbarBindingImpl2(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills two slots with no includes. Slot 0 is the root, cast to
        // MaterialToolbar; slot 1 is the title view, which is found but not kept.
        this(bindingComponent, root, (MaterialToolbar) mapBindings(bindingComponent, root, 2, null, sViewsWithIds)[0]);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until executeBindings runs. The other
        // constructor skips this step and leaves the flags at 0.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is ever registered, so no field change can schedule a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound; executing only clears the pending bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
