/*
 * Concrete binding for a layout with back and next buttons and their containers. mapBindings fills
 * a five-slot array, and slots 1 to 4 hold the views listed in sViewsWithIds, which are passed by
 * position to ButtonsBaseBinding. It observes nothing, so each pass only clears a single dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import ps.mtit.hokomati.R;

public final class PaymentButtonsBinding extends ButtonsBaseBinding {
    /**
     * Maps each view id to its slot in the mapBindings array; the private constructor reads slots
     * 1 to 4 by these same numbers.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.enquiry_back_button, 1);
        sViewsWithIds.put(R.id.enquiry_next_button, 2);
        sViewsWithIds.put(R.id.enquiry_buttons_root, 3);
        sViewsWithIds.put(R.id.enquiry_buttons_container, 4);
    }

    public PaymentButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable MaterialButton backButton, @Nullable MaterialButton nextButton, @Nullable ConstraintLayout paymentParentLayout, @Nullable LinearLayout buttonsContainer) {
        super(bindingComponent, root, backButton, nextButton, paymentParentLayout, buttonsContainer);
    }

    public PaymentButtonsBinding(View root, DataBindingComponent bindingComponent) {
        // The array has five slots because the highest index used is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PaymentButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // A slot whose view is not of the cast type throws ClassCastException here.
        this(bindingComponent, root, (MaterialButton) b[1], (MaterialButton) b[2], (ConstraintLayout) b[3], (LinearLayout) b[4]);
        // Tags the root, then invalidates so that the first scheduled pass runs and clears the
        // initial dirty bit.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because executeBindings binds nothing and only resets it, so
            // hasPendingBindings reports true just until that pass runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
