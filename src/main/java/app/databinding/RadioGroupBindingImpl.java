/*
 * Concrete binding for the radio question layout. It only locates the two views and keeps a dirty
 * flag, because nothing in the layout is bound to data, so each binding pass just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ps.mtit.hokomati.R;

public final class RadioGroupBindingImpl extends RadioGroupBinding {

    /**
     * Both views are found by id rather than by tag and go into slots 1 and 2; slot 0 of the
     * 3-slot array holds the root.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.optionGroup, 1);
        VIEW_ID_MAP.put(R.id.titleView, 2);
    }
    public long mDirtyFlags;

    public RadioGroupBindingImpl(DataBindingComponent bindingComponent, View root,
            RadioGroup optionGroup, TextView titleView) {
        super(bindingComponent, root, optionGroup, titleView);
    }

    public RadioGroupBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
    }

    /**
     * Slots 1 and 2 become the radio group and the title; invalidateAll then requests a first
     * binding pass that has nothing to apply.
     */
    private RadioGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        this(bindingComponent, root, (RadioGroup) b[1], (TextView) b[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (RadioGroupBindingImpl.this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no bound expressions, the only work is clearing the flag so that hasPendingBindings
     * returns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
