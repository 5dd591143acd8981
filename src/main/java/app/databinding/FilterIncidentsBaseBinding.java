/*
 * Declares the views and the view model slot for the incident filter screen: an included toolbar
 * binding plus clear and save buttons. The count of 2 passed up reserves two observed-field slots,
 * which the implementation uses for the toolbar and the status list LiveData.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.filterIncidents.FilterIncidentsViewModel;

public abstract class FilterIncidentsBaseBinding extends ViewDataBinding {
  public final MaterialButton clearButton;

  public final MaterialButton saveButton;

  public FilterIncidentsViewModel viewModel;

  public final ToolbarBinding toolbarBack;

  public FilterIncidentsBaseBinding(DataBindingComponent _bindingComponent, View _root, ToolbarBinding toolbarBack,
      MaterialButton clearButton, MaterialButton saveButton) {
    super((Object) _bindingComponent, _root, 2);
    this.toolbarBack = toolbarBack;
    this.clearButton = clearButton;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(FilterIncidentsViewModel viewModel);
}
