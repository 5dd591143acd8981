/*
 * Declares the views of one order step item: title, subtitle and step texts, a primary and a
 * secondary action button, and a divider, plus the OrderStepItemViewModel slot the implementation
 * binds. Five observed-field slots are reserved in the base constructor, and inflate builds the
 * binding from item_order_step.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.orderDetails.steps.OrderStepItemViewModel;

public abstract class OrderStepItemBaseBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final MaterialButton actionButton;

  /**
   * Unlike the other views, this field is not final and the constructor does not assign it, so it
   * holds null until other code sets it.
   */
  public MaterialButton buttonReceiptFile;

  public final View dividerView;

  public final MaterialButton secondaryActionButton;

  public final TextView stepText;

  public final TextView subtitleText;

  public final TextView titleText;

  public OrderStepItemViewModel viewModel;

  public OrderStepItemBaseBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialButton actionButton, MaterialButton secondaryActionButton, TextView titleText,
      TextView subtitleText, TextView stepText, View dividerView) {
    super((Object) _bindingComponent, _root, 5);
    this.actionButton = actionButton;
    this.secondaryActionButton = secondaryActionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.stepText = stepText;
    this.dividerView = dividerView;
  }

  public abstract void setViewModel(OrderStepItemViewModel viewModel);

  public static OrderStepItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
    boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.item_order_step,
      root, attachToRoot);
  }
}
