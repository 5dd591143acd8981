/*
 * Abstract binding for the view_question_radio_button layout, holding its radio group and title
 * view. The layout declares no variables, and inflate creates the concrete binding through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView titleView;

  static {
    DEFAULT_VALUE = 0;
  }

  public RadioGroupBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      RadioGroup optionGroup, TextView titleView) {
    // 0 tells ViewDataBinding that there are no observable fields to track.
    super((Object) _bindingComponent, _root, 0);
    this.optionGroup = optionGroup;
    this.titleView = titleView;
  }

  public static RadioGroupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
    boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.view_question_radio_button,
      root, attachToRoot);
  }
}
