/*
 * Abstract binding for the incidents screen. It holds a nested toolbar binding, a progress bar and
 * the incidents RecyclerView. An IncidentsViewModel is set through setViewModel, which a concrete
 * subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ps.mtit.hokomati.features.incidents.IncidentsViewModel;

public abstract class IncidentsBinding extends ViewDataBinding {
    public IncidentsViewModel mViewModel;
    public final ToolbarBackBinding toolbarBinding;
    public final ProgressBar progressBar;
    public final RecyclerView incidentsList;
    public IncidentsBinding(DataBindingComponent dataBindingComponent, View view, final ToolbarBackBinding toolbarBinding, ProgressBar progressBar, final RecyclerView incidentsList) {
        // Reserves 5 local-field slots for observable values a subclass registers when it binds
        // the view model.
        super((Object) dataBindingComponent, view, 5);
        this.toolbarBinding = toolbarBinding;
        this.progressBar = progressBar;
        this.incidentsList = incidentsList;
    }

    public abstract void setViewModel(IncidentsViewModel viewModel);

}
