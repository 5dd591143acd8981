package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.addOrder.views.optionsPopUp.OptionItemViewModel;

public abstract class OptionItemBindingBase extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Changes the variable <code>viewModel</code>, which may be null.
     * <p>
     * Binding classes implement this method by storing the new <code>value</code> in its field,
     * invalidating itself, requesting a rebind and notifying the listeners.
     * @param value The new value to be set to the variable. You may pass in null.
     */
    public abstract void setViewModel(@Nullable OptionItemViewModel value);

    // views
    @NonNull
    public final TextView label;
    // variables
    @Nullable
    public OptionItemViewModel viewModel;

    public OptionItemBindingBase(DataBindingComponent bindingComponent, View root, TextView label) {
        super((Object) bindingComponent, root, 2);
        this.label = label;
    }
}
