/*
 * Binds a layout that has a text-input layout and its edit field but no variables. mapBindings
 * finds the two views through VIEWS_WITH_IDS, and the dirty flag only records that the single,
 * empty bind pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ps.mtit.hokomati.R;

public final class TextInputBinding extends TextInputFormBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // These ids put the layout and the field in slots 1 and 2 of the three-slot array that the
        // private constructor reads.
        VIEWS_WITH_IDS.put(R.id.popup_input_layout, 1);
        VIEWS_WITH_IDS.put(R.id.popup_input_field, 2);
    }

    /**
     * Unlike the mapBindings path, this constructor neither tags the root nor calls invalidateAll.
     */
    public TextInputBinding(DataBindingComponent dataBindingComp, View contentView, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        super(dataBindingComp, contentView, textInputEditText, textInputLayout);
    }

    public TextInputBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private TextInputBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        this(bindingComponent, root, (TextInputEditText) b[2], (TextInputLayout) b[1]);
        setRootTag(root);
        invalidateAll();
    }

    // The layout has no variables, so there is nothing to bind.
    @Override
    public final void executeBindings() {

        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from invalidateAll until the next executeBindings clears the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
