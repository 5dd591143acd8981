/*
 * Writes a single String variable into a title view and forwards all binding calls to an included
 * logo binding. setText stores the value, sets a dirty bit and requests a rebind; executeBindings
 * then takes the bits and applies the text. The logo binding's invalidation, pending state,
 * lifecycle owner and execution are all forwarded, so it refreshes alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import ps.mtit.hokomati.R;

public final class TextValueBindingImpl extends TextValueBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 includes one layout, placed at slot 2. One more id-bearing view is
        // placed at slot 3, out of 4 slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_logo_new"},
            new int[] {2},
            new int[] {R.layout.view_logo_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 3);
    }
    // Bit set of pending binding updates
    public long mDirtyFlags;

    /**
     * Unlike a mapBindings-based constructor, this one sets no dirty bits. mDirtyFlags starts at
     * 0, so nothing is written until setText or invalidateAll sets a bit.
     */
    public TextValueBindingImpl(DataBindingComponent bindingComponent, View root, BaseViewBinding logoInclude, TextView titleView) {
        super(bindingComponent, root, logoInclude, titleView);
    }

    public TextValueBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (BaseViewBinding) bindings[2], (TextView) bindings[3]);
        setContainedBinding(logoInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It lies inside the 0x6 mask in executeBindings,
                // so the title text is rewritten even if setText was never called.
                mDirtyFlags = 0x4L;
        }
        logoInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The logo include's pending work also counts, so a change that affects only the include
        // still reports this binding as pending.
        if (logoInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 belongs to this layout; other ids return false. A non-String value
        // fails the cast with ClassCastException.
        if (3 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x2 marks a new text. A null text is stored as is and passed to the title view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        logoInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogoInclude((BaseViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogoInclude(BaseViewBinding LogoInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 records a change in the logo include. executeBindings does not test this
                    // bit for the title; the include refreshes itself through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        // Either a new text (0x2) or a full invalidate (0x4) rewrites the title. The bits are
        // cleared under the lock first, so a concurrent setText triggers another pass.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        // Runs the logo include's pending bindings after the title, even when this binding had no
        // bits of its own set.
        executeBindingsOn(logoInclude);
    }
}
