/*
 * Concrete binding for a PDF screen that owns no variables and only coordinates itself with the
 * included toolbar binding. Construction maps three slots, adopts the toolbar as a contained
 * binding and invalidates both. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the toolbar, so the two act as one binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.barteksc.pdfviewer.PDFView;
import ps.mtit.hokomati.R;

public final class PdfViewerBindingImpl2 extends PdfViewerBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0, the root, includes toolbar_back_gray, whose binding goes in slot 1; the PDF
        // view is found by id in slot 2, so the array size is 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back_gray"},
            new int[] {1},
            new int[] {R.layout.toolbar_back_gray});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdfView, 2);
    }

    public PdfViewerBindingImpl2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PdfViewerBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
            (ToolbarBinding) bindings[1]
            , (PDFView) bindings[2]
            );
        // setContainedBinding makes this binding the toolbar's container, so the toolbar's rebinds
        // are driven from here.
        setContainedBinding(this.toolbar);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too; otherwise a full refresh would leave its views stale.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since it is executed through this
        // binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Bit 0x1 records a toolbar change; executeBindings does not test it and runs the
        // toolbar's bindings on every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so that its LiveData observers follow this binding's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
