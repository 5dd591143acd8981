/*
 * Declares the views and view-model field of an incident list item binding, leaving the binding
 * logic and setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.incidents.IncidentItemViewModel;

public abstract class IncidentItemBaseBinding extends ViewDataBinding {

    public static final int defaultTag = 0;

    public IncidentItemViewModel mViewModel;

    public final MaterialButton iconView;

    public final TextView textSubtitle;

    public final TextView textTime;

    public final TextView textTitle;

    public final TextView textViewBooking;

    public IncidentItemBaseBinding(DataBindingComponent bindingComponent, View root
    , MaterialButton iconView0
    , TextView textSubtitle0
    , TextView textTime0
    , TextView textTitle0
    , TextView textViewBooking0
    ) {
        // Reserves six local observable slots for the subclass's registrations.
        super((Object) bindingComponent, root, 6);
        this.iconView = iconView0;
        this.textSubtitle = textSubtitle0;
        this.textTime = textTime0;
        this.textTitle = textTitle0;
        this.textViewBooking = textViewBooking0;
    }
    /**
     * The subclass stores the model and schedules a rebind.
     */
    public abstract void setViewModel(IncidentItemViewModel viewModel);

    public static IncidentItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.item_incident,
            root, attachToRoot);
    }
}
