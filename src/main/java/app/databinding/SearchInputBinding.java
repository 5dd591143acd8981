/*
 * Holds a search text field and its TextInputLayout with no variables or observed fields (0 is
 * passed as the field count), and inflates the view_question_date layout through DataBindingUtil.
 * DEFAULT_VALUE is a public constant fixed at 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchInputBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final TextInputEditText searchInput;

  public final TextInputLayout searchLayout;

  public SearchInputBinding(DataBindingComponent _bindingComponent, View _root,
      TextInputEditText searchInput, TextInputLayout searchLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
  }

  /**
   * The layout id is fixed here, so callers choose only the parent and whether to attach.
   */
  public static SearchInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
    boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.view_question_date,
      root, attachToRoot);
  }
}
