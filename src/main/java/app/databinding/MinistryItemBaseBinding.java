/*
 * Declares the views and view model of a ministry list row, which has a single name TextView. It
 * inflates the item_ministry layout through DataBindingUtil, which returns the concrete binding
 * class for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.selectMinistry.MinistryItemViewModel;

public abstract class MinistryItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public MinistryItemViewModel mViewModel;

    public final TextView nameView;

    static {
        DEFAULT_VALUE = 0;
    }

    public MinistryItemBaseBinding(DataBindingComponent bindingComponent, View root
        , TextView nameView
        ) {
        // One observable-field slot, matching the single LiveData, name, that the row subclass
        // registers at local id 0.
        super((Object) bindingComponent, root, 1);
        this.nameView = nameView;
    }

    public abstract void setViewModel(MinistryItemViewModel viewModel);

    public MinistryItemViewModel getViewModel() { return mViewModel; }

    public static MinistryItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.item_ministry, root, attachToRoot);
    }
}
