/*
 * Binding for a logo layout with no variables or bound expressions, which only tracks whether a
 * rebind is pending. sViewsWithIds gives slots 1 and 2 to the logo image and subtitle ids.
 * executeBindings just clears the single dirty bit that invalidateAll sets, so hasPendingBindings
 * turns false after one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import ps.mtit.hokomati.R;

public final class ViewLogoNewBinding extends BaseViewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.logo_image_view, 1);
        sViewsWithIds.put(R.id.logo_subtitle, 2);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ViewLogoNewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public ViewLogoNewBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        setRootTag(root);
        invalidateAll();
    }
}
