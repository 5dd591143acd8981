/*
 * Declares the abstract binding for the country selection screen, holding the included back
 * toolbar binding, a country text view and the view model. It reserves three observable field
 * slots, and a subclass implements setViewModel to store the model that getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.selectCountry.SelectCountryViewModel;

public abstract class SelectCountryBinding extends ViewDataBinding {

  public SelectCountryViewModel mViewModel;

  public final ToolbarBackBinding toolbarBack;

  public final TextView tvCountry;

  public SelectCountryBinding(DataBindingComponent _bindingComponent, View _root,
      ToolbarBackBinding toolbarBack, TextView tvCountry) {
    super((Object) _bindingComponent, _root, 3);
    this.toolbarBack = toolbarBack;
    this.tvCountry = tvCountry;
  }

  public abstract void setViewModel(SelectCountryViewModel viewModel);

  public SelectCountryViewModel getViewModel() { return mViewModel; }
}
