/*
 * Declares the views and the view model slot for the order filter screen: an included toolbar
 * binding, clear and save buttons, and the filter text layout. The six passed to the base
 * constructor reserves that many observed-field slots for the implementation. What setViewModel
 * does with the model is left to that implementation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.filterOrders.FilterOrdersViewModel;

public abstract class FilterOrdersBaseBinding extends ViewDataBinding {
  public final MaterialButton clearButton;

  public final TextInputLayout filterLayout;

  public final MaterialButton saveButton;

  public FilterOrdersViewModel viewModel;

  public final ToolbarBinding toolbarBack;

  public FilterOrdersBaseBinding(DataBindingComponent _bindingComponent, View _root, ToolbarBinding toolbarBack,
      MaterialButton clearButton, MaterialButton saveButton, TextInputLayout filterLayout) {
    super((Object) _bindingComponent, _root, 6);
    this.toolbarBack = toolbarBack;
    this.clearButton = clearButton;
    this.saveButton = saveButton;
    this.filterLayout = filterLayout;
  }

  public abstract void setViewModel(FilterOrdersViewModel viewModel);
}
