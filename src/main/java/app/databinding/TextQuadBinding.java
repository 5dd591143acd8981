/*
 * Concrete binding for the four-TextView attachment layout. It locates the views by id and binds
 * no expressions, so executeBindings only clears the single invalidate flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import ps.mtit.hokomati.R;

public final class TextQuadBinding extends TextQuadBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Places the views with these ids in slots 1 to 4 of the bindings array; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewThird, 1);
        sViewsWithIds.put(R.id.attachment_action_text, 2);
        sViewsWithIds.put(R.id.attachment_hint_text, 3);
        sViewsWithIds.put(R.id.question_error_text, 4);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public long mDirtyFlags;

    public TextQuadBinding(DataBindingComponent bindingComponent, View root
            , TextView fourthTextView, TextView secondTextView, TextView textView, TextView thirdTextView) {
        super(bindingComponent, root, fourthTextView, secondTextView, textView, thirdTextView);
    }

    public TextQuadBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TextQuadBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Slot order decides the fields. fourthTextView gets the textViewThird view,
        // secondTextView the question_error_text view, firstTextView the attachment_action_text
        // view, and thirdTextView the attachment_hint_text view.
        this(bindingComponent, root, (TextView) b[1], (TextView) b[4], (TextView) b[2], (TextView) b[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // There is only one flag; hasPendingBindings reports true until the next
                // executeBindings clears it.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view has a bound expression, so a pass just clears the flag and hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
