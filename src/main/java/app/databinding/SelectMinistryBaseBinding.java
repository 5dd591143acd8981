/*
 * Abstract binding holder for the ministry-selection screen. It keeps the included back-toolbar
 * binding, a progress bar and a title view as final fields, plus the nullable view model set
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.selectMinistry.SelectMinistryViewModel;

public abstract class SelectMinistryBaseBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ToolbarBackBinding toolbar;
    @Nullable
    public SelectMinistryViewModel mViewModel;

    public SelectMinistryBaseBinding(DataBindingComponent _bindingComponent, View _root
        , ToolbarBackBinding toolbar
        , ProgressBar progressBar, TextView titleView
        ) {
        // Reserves four local observable slots for subclasses.
        super((Object) _bindingComponent, _root, 4);
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }
    public abstract void setViewModel(@Nullable SelectMinistryViewModel viewModel);

    /**
     * Returns the stored field directly; it is null until setViewModel has run.
     */
    public SelectMinistryViewModel getViewModel() { return mViewModel; }
}
