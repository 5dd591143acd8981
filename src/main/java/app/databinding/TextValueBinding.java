/*
 * Declares typed view references and a text variable for a layout made of a title view and an
 * included logo layout. The subclass supplies setText and the logic that writes the text into the
 * title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {
  @NonNull public final BaseViewBinding logoInclude;
  @NonNull public final TextView titleView;
  public String text;

  public TextValueBinding(DataBindingComponent _bindingComponent, View _root,
      BaseViewBinding logoInclude, TextView titleView) {
    // The 1 is the number of local field ids this binding can observe; the implementation uses id
    // 0 for the logo include.
    super((Object) _bindingComponent, _root, 1);
    this.logoInclude = logoInclude;
    this.titleView = titleView;
  }

  public abstract void setText(@Nullable String text);
}
