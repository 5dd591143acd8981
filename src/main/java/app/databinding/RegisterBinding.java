/*
 * Binding for a registration layout whose only mapped view is the navigation host at slot 1. It
 * accepts a RegisterViewModel but binds nothing to it, so each rebind pass only clears its dirty
 * flags.
 */
package app.databinding;

import ps.mtit.hokomati.R;

public final class RegisterBinding extends BaseRegisterBinding {

    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.register_nav_host, 1);
    }

    /**
     * Passes the local field count straight through; the view constructor below uses 0 because no
     * LiveData or observable is watched.
     */
    public RegisterBinding(Object bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public RegisterBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, 0);
        // Two slots: slot 0 is the root and slot 1 is the navigation host, found by id.
        mapBindings(bindingComponent, root, 2, null, viewIdMap);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single "all" bit keeps hasPendingBindings true until executeBindings runs
                // once.
                mDirtyFlags = 0x2L;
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
        // A value of the wrong type fails the cast with ClassCastException; any other variable id
        // returns false.
        if (4 == variableId) {
            // the view model is accepted but nothing in this layout binds to it
            ps.mtit.hokomati.features.register.RegisterViewModel viewModel = (ps.mtit.hokomati.features.register.RegisterViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notice is handled and false is always
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at the default 0 until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags;
}
