/*
 * Holds typed references to the views of a two-button bar: a back button and a next button inside
 * a LinearLayout, under a ConstraintLayout root. It declares no bindable variables and observes
 * nothing, so it reports a local field count of zero to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBaseBinding extends ViewDataBinding {
  /**
   * Zero because no LiveData or observable field is watched; it matches the 0 passed to the super
   * constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ButtonsBaseBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton backButton, MaterialButton nextButton, ConstraintLayout rootLayout,
      LinearLayout buttonsLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.buttonsLayout = buttonsLayout;
  }
}
