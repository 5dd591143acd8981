/*
 * Concrete binding for a layout with two MaterialButtons, a LinearLayout of rows and an error
 * TextView; it holds no variables and observes no fields. The public constructor asks mapBindings
 * for a five-slot array keyed by sViewsWithIds. The private constructor hands slots 1 to 4 to the
 * DialogButtonsBaseBinding constructor, then tags the root and calls invalidateAll. The only state
 * is the 0x1 dirty bit, which invalidateAll sets and executeBindings clears under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import ps.mtit.hokomati.R;

public final class DualButtonsBindingImpl extends DialogButtonsBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_primary_button, 1);
        sViewsWithIds.put(R.id.data_table_second_button, 2);
        sViewsWithIds.put(R.id.data_table_container, 3);
        // Slots 1 to 4 are used, so the array size passed to mapBindings is one more than the
        // highest slot, 5.
        sViewsWithIds.put(R.id.question_error_text, 4);
    }

    public DualButtonsBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton firstButton,
            MaterialButton secondButton, LinearLayout rowsContainer, TextView errorText) {
        super(bindingComponent, root, firstButton, secondButton, rowsContainer, errorText);
    }

    public DualButtonsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DualButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The argument order must match the base constructor: first button, second button, rows
        // container, then error text, each cast from its slot in sViewsWithIds.
        this(bindingComponent, root, (MaterialButton) b[1], (MaterialButton) b[2], (LinearLayout) b[3], (TextView) b[4]);
        setRootTag(root);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
