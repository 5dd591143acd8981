/*
 * Binds a text input layout and its edit field, neither of which has binding expressions. The
 * views are found once and passed to the base class. The single dirty bit exists only so a pass
 * can be requested and then cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.R;

@SuppressWarnings("unchecked")
public final class TextInputBindingImpl extends TextInputFieldBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Both views are reached by id: the container in slot 1 and the input field in slot 2,
        // with slot 0 the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.input_field, 2);
    }

    public TextInputBindingImpl(DataBindingComponent bindingComponent, View root, TextInputEditText inputField,
            TextInputLayout inputLayout) {
        super(bindingComponent, root, inputField, inputLayout);
    }

    public TextInputBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TextInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Slot 2 goes in as the edit field and slot 1 as its layout, matching the base constructor
        // order.
        this(bindingComponent, root, (TextInputEditText) b[2], (TextInputLayout) b[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, and it marks a pending pass.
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
        // No observable slots are watched, so no change is ever acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write; clearing the flag makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    */
}
