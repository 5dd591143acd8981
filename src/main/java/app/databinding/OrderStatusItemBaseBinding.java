/*
 * Declares the views of one order status list item, an icon with title and subtitle texts, along
 * with the OrderStatusItemViewModel slot that its implementation binds. Four observed-field slots
 * are reserved in the base constructor. The static inflate method builds a binding from the
 * item_order_status layout, so each row can create its own binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.main.home.OrderStatusItemViewModel;

public abstract class OrderStatusItemBaseBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ImageView statusIcon;

  public final TextView subtitleText;

  public final TextView titleText;

  public OrderStatusItemViewModel viewModel;

  public OrderStatusItemBaseBinding(DataBindingComponent _bindingComponent, View _root, ImageView statusIcon,
      TextView titleText, TextView subtitleText) {
    super((Object) _bindingComponent, _root, 4);
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(OrderStatusItemViewModel viewModel);

  public static OrderStatusItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.item_order_status,
        root, attachToRoot);
  }
}
