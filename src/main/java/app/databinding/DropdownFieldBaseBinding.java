/*
 * Holds the two views of the drop-down question layout, a text input layout and its auto-complete
 * field, and offers an inflate shortcut that returns this type for that layout. The zero passed to
 * the base constructor means the binding tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DropdownFieldBaseBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final MaterialAutoCompleteTextView searchField;

  public final TextInputLayout searchLayout;

  public DropdownFieldBaseBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialAutoCompleteTextView searchField, TextInputLayout searchLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.searchField = searchField;
    this.searchLayout = searchLayout;
  }

  /**
   * Inflates view_question_drop_down through DataBindingUtil. attachToRoot has the usual
   * LayoutInflater meaning, so with false the caller adds the returned root view itself.
   */
  public static DropdownFieldBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
    boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.view_question_drop_down,
      root, attachToRoot);
  }
}
