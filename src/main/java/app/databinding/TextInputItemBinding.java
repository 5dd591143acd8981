package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.R;

/**
 * Concrete binding for a text-input layout. It looks up a TextInputLayout and its
 * TextInputEditText by id and passes them to TextInputBinding2. Because it binds no variables, it
 * tracks only one dirty flag. Construction maps the views, tags the root and invalidates.
 * executeBindings only clears the flag.
 */
public final class TextInputItemBinding extends TextInputBinding2 {
    /**
     * topIds goes to slot 1 and edit to slot 2; the private constructor reads b[2] as the edit
     * text and b[1] as the layout, the reverse of the super constructor's argument order.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long pendingFlags;

    static {
        sparseIds.put(R.id.topIds,1);
        sparseIds.put(R.id.edit,2);
    }

    public TextInputItemBinding(DataBindingComponent dataBindingComponent, View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        super(dataBindingComponent, view, textInputEditText, textInputLayout);
    }

    public TextInputItemBinding(View root, DataBindingComponent bindingComponent) {
        // The array length 3 covers slots 0 to 2, enough for the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sparseIds));
    }

    private TextInputItemBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        this(bindingComponent, root, (TextInputEditText) b[2], (TextInputLayout) b[1]);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind, so a pass is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views are updated from data; the pass only marks the binding clean.
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every change is reported as not handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id without storing the value.
        return true;
    }
}
