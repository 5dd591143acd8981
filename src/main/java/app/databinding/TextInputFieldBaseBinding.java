/*
 * Holds the views of the multi-line text question layout, an edit field inside its text input
 * layout. The zero passed to the base constructor shows it has no observed fields. The static
 * inflate builds it from view_question_multi_line_edit_text through DataBindingUtil and returns it
 * typed as this class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFieldBaseBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  public TextInputFieldBaseBinding(DataBindingComponent _bindingComponent, View _root,
      TextInputEditText inputField, TextInputLayout inputLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  public static TextInputFieldBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
    boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.view_question_multi_line_edit_text,
      root, attachToRoot);
  }
}
