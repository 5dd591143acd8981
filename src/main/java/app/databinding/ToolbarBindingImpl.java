/*
 * Binds a layout with one toolbar and no variables. The toolbar is found by id, invalidation only
 * sets a flag, and executeBindings clears that flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;

import ps.mtit.hokomati.R;

public final class ToolbarBindingImpl extends ToolbarBackBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
    }

    public long dirtyFlags;

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, MaterialToolbar toolbar) {
        super(bindingComponent, root, toolbar);
    }

    public ToolbarBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The delegated constructor call must come first, so the two-slot mapping (slot 0 root,
        // slot 1 toolbar via VIEW_IDS) is done inline in its arguments.
        this(bindingComponent, root, (MaterialToolbar) mapBindings(bindingComponent, root, 2, null, VIEW_IDS)[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays set from invalidateAll until the next executeBindings, the only place
            // it is cleared.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
