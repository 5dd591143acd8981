/*
 * Binds a card item layout made of a card, a title text and an action button, with no bound
 * variables. Its dirty flags only record a full invalidation, and executeBindings clears them
 * without touching any view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class OrderCardBinding extends CardItemBinding {
    /**
     * Starts at -1 (every bit set), so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public OrderCardBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a 3-slot array, and indexes 0 to 2 are cast to the card, title and
        // button below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private OrderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[0], (TextView) bindings[1], (MaterialButton) bindings[2]);
        // Clears the tags that mapBindings used to locate these views.
        card.setTag(null);
        titleText.setTag(null);
        actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
