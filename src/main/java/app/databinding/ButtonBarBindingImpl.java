/*
 * Binds a layout with a text view and a button but no variables, so it observes nothing and
 * executeBindings only clears the dirty flag. The public View-first constructor maps the views and
 * hands them to the private constructor by slot. That constructor then tags the root and
 * invalidates, which leaves a pending flag until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.R;

public final class ButtonBarBindingImpl extends ButtonWithTextBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // mapBindings places these views by id into slots 1 and 2 of a 3-slot array; slot 0 holds
        // the root.
        VIEW_IDS.put(R.id.textView, 1);
        VIEW_IDS.put(R.id.actionButton, 2);
    }

    public long dirtyFlags;

    public ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton button,
            TextView textView) {
        super(bindingComponent, root, button, textView);
    }

    public ButtonBarBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The superclass takes the button before the text view, so slot 2 is passed first.
        this(bindingComponent, root, (MaterialButton) b[2], (TextView) b[1]);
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
            // Reports pending work from invalidateAll until the next executeBindings clears the
            // flag.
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
