/*
 * Binding for a layout with a LinearLayout and a title TextView, which are located by id into
 * slots 1 and 2 of a three-slot map. It observes nothing and binds no expressions: invalidateAll
 * marks one dirty bit and requests a rebind, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ps.mtit.hokomati.R;

public final class LinearBinding extends LinearItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    public LinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, LinearLayout linearLayout, TextView tvTitle) {
        super(bindingComponent, root
            , linearLayout, tvTitle);
    }

    /**
     * Path from an inflated view: mapBindings fills the three slots, and the private constructor
     * casts them, tags the root and invalidates.
     */
    public LinearBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * The public four-argument constructor called here runs neither setRootTag nor invalidateAll;
     * only this path does both.
     */
    private LinearBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        this(bindingComponent, root, (LinearLayout) b[1], (TextView) b[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at 0. The constructor path through mapBindings sets it to 0x1 via invalidateAll, and
     * executeBindings clears it back to 0.
     */
    public  long mDirtyFlags;
}
