/*
 * Holds a TextInputEditText and its TextInputLayout from the view_question_single_edit_text
 * layout. inflate builds the binding through DataBindingUtil, and with a local field count of 0 it
 * observes nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding2 extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  public final TextInputEditText input;

  public final TextInputLayout inputLayout;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public TextInputBinding2(DataBindingComponent _bindingComponent, View _root, TextInputEditText input,
      TextInputLayout inputLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.input = input;
    this.inputLayout = inputLayout;
  }

  /**
   * Returns the concrete binding that DataBindingUtil picks for this layout; attachToRoot decides
   * whether the new root view is added to root.
   */
  public static TextInputBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
    boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.view_question_single_edit_text,
      root, attachToRoot);
  }
}
