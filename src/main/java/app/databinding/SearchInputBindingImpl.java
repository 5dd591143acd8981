/*
 * Concrete binding with no data to apply: it finds the two views, records a single dirty bit and
 * clears that bit when executeBindings runs. sViewsWithIds assigns slots 1 and 2 of a three-slot
 * array, which the private constructor casts to the layout and the edit text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.R;

public final class SearchInputBindingImpl extends SearchInputBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchLayout, 1);
    sViewsWithIds.put(R.id.shortcutsList, 2);
  }
  public long mDirtyFlags;

  /**
   * Builds the binding from views already at hand; unlike the mapping constructor, it sets no root
   * tag and queues no bind.
   */
  public SearchInputBindingImpl(DataBindingComponent bindingComponent, View root,
      TextInputEditText searchInput, TextInputLayout searchLayout) {
    super(bindingComponent, root, searchInput, searchLayout);
  }

  public SearchInputBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SearchInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    this(bindingComponent, root, (TextInputEditText) b[2], (TextInputLayout) b[1]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // One bit is enough because executeBindings has nothing to apply, so hasPendingBindings
          // only reports whether a pass is still due.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are declared, so no change notification can apply.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
