/*
 * Holds a MaterialButton and its TextView label for a layout binding that has no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonWithTextBinding extends ViewDataBinding {
  public static final int defaultIndex = 0;
  public final MaterialButton button;

  public final TextView label;

  public ButtonWithTextBinding(DataBindingComponent _bindingComponent, View _root,
                               MaterialButton button, TextView label) {
    // The 0 passed as the local field count means this binding observes no fields.
    super((Object) _bindingComponent, _root, 0);
    this.button = button;
    this.label = label;
  }
}
