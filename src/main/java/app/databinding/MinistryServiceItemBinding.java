/*
 * Declares the abstract binding for a ministry service list item: one name text view, a view model
 * stored in mViewModel, and one observable field slot reserved with ViewDataBinding. A subclass
 * supplies setViewModel. inflate builds the binding through DataBindingUtil from the
 * item_ministry_service layout and attaches it to root only when attachToRoot is true.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.selectService.MinistryServiceItemViewModel;

public abstract class MinistryServiceItemBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public MinistryServiceItemViewModel mViewModel;

  public final TextView tvName;

  static {
    DEFAULT_VALUE = 0;
  }

  public MinistryServiceItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView tvName) {
    // The 1 reserves a single observable field slot for the subclass's bindings.
    super((Object) _bindingComponent, _root, 1);
    this.tvName = tvName;
  }

  public abstract void setViewModel(MinistryServiceItemViewModel viewModel);

  public MinistryServiceItemViewModel getViewModel() { return mViewModel; }

  public static MinistryServiceItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
    boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.item_ministry_service, root, attachToRoot);
  }
}
