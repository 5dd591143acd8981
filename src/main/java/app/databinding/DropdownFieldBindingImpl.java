/*
 * Binds the drop-down question layout, which has no variables or observed data. It only locates
 * the layout and field views and keeps a one-bit dirty state, so the framework's rebind cycle can
 * run and finish.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import ps.mtit.hokomati.R;

public final class DropdownFieldBindingImpl extends DropdownFieldBaseBinding  {
  /**
   * Maps the two view ids to their slots in the array that mapBindings fills. Slot 0 is the root,
   * so three slots are requested below.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.dropdown_layout, 1);
    sViewsWithIds.put(R.id.dropdown_field, 2);
  }

  public long mDirtyFlags;

  public DropdownFieldBindingImpl(DataBindingComponent bindingComponent, View root,
      MaterialAutoCompleteTextView searchField, TextInputLayout searchLayout) {
    super(bindingComponent, root, searchField, searchLayout);
  }

  public DropdownFieldBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  /**
   * Slot 2 holds the auto-complete field and slot 1 its layout, matching the map above.
   * invalidateAll then schedules a first binding pass, which has no values to set.
   */
  private DropdownFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
    this(bindingComponent, root, (MaterialAutoCompleteTextView) b[2], (TextInputLayout) b[1]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks work as pending. executeBindings clears it, so
        // hasPendingBindings turns false after one pass.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
