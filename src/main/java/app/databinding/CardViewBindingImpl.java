/*
 * Binds the titled card layout by finding its CardView and two TextViews by resource id; there are
 * no variables or expressions to evaluate. The public constructor has mapBindings fill a four-slot
 * array from sViewsWithIds. The private constructor casts the slots into the base fields, tags the
 * root and invalidates, and each pass just clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import ps.mtit.hokomati.R;

public final class CardViewBindingImpl extends CardViewBaseBinding  {

    /**
     * View ids go to slots 1 to 3 of the mapBindings array; slot 0 is not mapped here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.enquiry_card_view, 1);
        sViewsWithIds.put(R.id.enquiry_card_body, 2);
        sViewsWithIds.put(R.id.enquiry_card_title, 3);
    }

    public CardViewBindingImpl(DataBindingComponent bindingComponent, View root, CardView cardView,
            TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, cardView, subtitleText, titleText);
    }

    public CardViewBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Slot 2 becomes subtitleText and slot 3 titleText, so the order of the constructor
        // arguments must follow those slots or the two texts swap.
        this(bindingComponent, root, (CardView) b[1], (TextView) b[2], (TextView) b[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag keeps hasPendingBindings true until the next executeBindings.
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
        // Accepts every id and reports it as set; nothing is stored because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the flag under the lock is all a pass does, as no expression is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags;
}
