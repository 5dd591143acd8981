/*
 * Holds the views of an order item (status badge, name, time-ago and ministry texts) and its
 * OrderItemViewModel, and inflates the item_order layout through DataBindingUtil, which builds the
 * binding for that layout. The 5 passed to the base constructor is the number of LiveData fields
 * that the subclass observes. DEFAULT_VALUE is a public constant fixed at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.main.myOrders.OrderItemViewModel;

public abstract class OrderItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final MaterialButton statusBadge;

  public final TextView nameText;

  public final TextView timeAgoText;

  public final TextView ministryText;

  public OrderItemViewModel mViewModel;

  public OrderItemBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton statusBadge, TextView nameText, TextView timeAgoText, TextView ministryText) {
    super((Object) _bindingComponent, _root, 5);
    this.statusBadge = statusBadge;
    this.nameText = nameText;
    this.timeAgoText = timeAgoText;
    this.ministryText = ministryText;
  }

  public abstract void setViewModel(OrderItemViewModel viewModel);

  /**
   * Returns null until setViewModel has been called on the concrete binding.
   */
  public OrderItemViewModel getViewModel() { return mViewModel; }

  /**
   * The layout id is fixed here, so callers choose only the parent and whether the item is
   * attached to it straight away.
   */
  public static OrderItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.item_order,
        root, attachToRoot);
  }
}
