/*
 * Concrete binding for an image-with-text layout. It locates its views by id and passes them to
 * ImageTextBinding. Because it binds no variables, it keeps a single dirty flag. The (root,
 * component) constructor maps the views into an array, casts slots 1, 3 and 4 to the image and two
 * text views, tags the root and invalidates. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import ps.mtit.hokomati.R;

public final class ImageTextItemBinding extends ImageTextBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the slot numbers decide
     * which array index each cast below reads, so changing one here means changing the matching
     * cast.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long pendingFlags;
    
    static {
        sparseIds.put(R.id.h1,1);
        sparseIds.put(R.id.coordinator,2);
        sparseIds.put(R.id.title,3);
        sparseIds.put(R.id.desc,4);
    }

    public ImageTextItemBinding(DataBindingComponent dataBindingComponent, View view, ShapeableImageView shapeableImageView, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, shapeableImageView, textView, textView2);
    }

    public ImageTextItemBinding(View root, DataBindingComponent bindingComponent) {
        // The array length 5 covers slot indices 0 to 4, the highest being 4 for the desc view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sparseIds));
    }

    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        this(bindingComponent, root, (ShapeableImageView) b[1], (TextView) b[3], (TextView) b[4]);
        setRootTag(root);
        // invalidateAll sets the flag to 1, so hasPendingBindings reports true until the first
        // executeBindings resets it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to push into views, so a binding pass just marks the layout as up
            // to date.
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
        // No observable fields are registered, so no change is ever reported as handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is accepted and the value is discarded; callers setting any variable
        // get true without effect.
        return true;
    }
}
