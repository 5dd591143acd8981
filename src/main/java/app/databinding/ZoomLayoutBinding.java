/*
 * Concrete binding for a layout with a ZoomLayout root and one ShapeableImageView. It has no
 * variables or observed fields, so its dirty flag only tracks whether the first, empty binding
 * pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.shopgun.android.zoomlayout.ZoomLayout;

import ps.mtit.hokomati.R;

public final class ZoomLayoutBinding extends ShapeImageBinding {

  public static final SparseIntArray VIEW_ID_MAP;

  public long dirtyFlags;

  public ZoomLayoutBinding(View root1, DataBindingComponent bindingComponent) {
    // Two slots are used: slot 0 is the ZoomLayout root, and slot 1 is the view with id zoomLayout
    // from VIEW_ID_MAP, which is passed on as the image.
    this(bindingComponent, root1, mapBindings(bindingComponent, root1, 2, null, VIEW_ID_MAP));
  }

  private ZoomLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, (ShapeableImageView) bindings[1]);
    this.dirtyFlags = -1L;

    ((ZoomLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.zoomLayout, 1);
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
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    // No view depends on data, so a pass only clears the flag, after which hasPendingBindings
    // returns false.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
