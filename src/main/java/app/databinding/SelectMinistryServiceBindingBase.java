package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.selectService.SelectMinistryServiceViewModel;

public abstract class SelectMinistryServiceBindingBase extends ViewDataBinding {

    /**
     * Changes the variable <code>viewModel</code>, which may be null.
     * <p>
     * Binding classes implement this method by storing the new <code>value</code> in its field,
     * invalidating itself, requesting a rebind and notifying the listeners.
     * @param value The new value to be set to the variable. You may pass in null.
     */
    public abstract void setViewModel(@Nullable SelectMinistryServiceViewModel value);

    // views
    @NonNull
    public final ToolbarBackBinding toolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView emptyView;
    // variables
    @Nullable
    public SelectMinistryServiceViewModel viewModel;

    public SelectMinistryServiceBindingBase(DataBindingComponent bindingComponent, View root, ToolbarBackBinding toolbar, ProgressBar progressBar, TextView emptyView) {
        super((Object) bindingComponent, root, 4);
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
    }
}
