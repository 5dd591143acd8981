/*
 * Declares the abstract binding for a layout made of a linear root and one title text view, with
 * no variables and no observable field slots. inflate builds it through DataBindingUtil from the
 * view_question_check_box layout and attaches it to root only when attachToRoot is true.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearItemBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final LinearLayout layoutRoot;

  public final TextView tvTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public LinearItemBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout layoutRoot, TextView tvTitle) {
    // The 0 is the observable field count, so this binding never watches LiveData or observable
    // fields.
    super((Object) _bindingComponent, _root, 0);
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  public static LinearItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.view_question_check_box,
        root, attachToRoot);
  }
}
