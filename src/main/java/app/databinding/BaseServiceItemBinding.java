/*
 * Abstract base for a service item binding. It holds the title TextView and the
 * AvailableServiceItemViewModel variable, and leaves setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.findServices.AvailableServiceItemViewModel;

public abstract class BaseServiceItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public AvailableServiceItemViewModel viewModel;
    public static final int VERSION;

    public abstract void setViewModel(AvailableServiceItemViewModel viewModel);

    public BaseServiceItemBinding(DataBindingComponent bindingComponent, View root, TextView titleText) {
        // The 2 reserves two local field slots for observed fields that subclasses register.
        super((Object) bindingComponent, root, 2);
        this.titleText = titleText;
    }

    static {
        VERSION = 0;
    }
}
