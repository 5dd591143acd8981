/*
 * Abstract binding for the item_short_cut layout. It holds the delete button, the ministry and
 * name texts, and the ShortcutItemViewModel they display. A subclass implements setViewModel, and
 * inflate goes through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.shortcuts.ShortcutItemViewModel;

public abstract class ShortcutItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextView ministryView;

  @NonNull
  public final TextView nameView;

  @Bindable
  public ShortcutItemViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public ShortcutItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      MaterialButton deleteButton, TextView ministryView, TextView nameView) {
    // 3 is the number of observable fields a subclass may register, at indexes 0 to 2.
    super((Object) _bindingComponent, _root, 3);
    this.deleteButton = deleteButton;
    this.ministryView = ministryView;
    this.nameView = nameView;
  }

  public abstract void setViewModel(@Nullable ShortcutItemViewModel viewModel);

  public static ShortcutItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
    boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.item_short_cut, root, attachToRoot);
  }
}
