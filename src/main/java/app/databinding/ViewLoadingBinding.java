/*
 * Holds the action view and the MainViewModel2 that subclasses set through setViewModel. The
 * constructor tells ViewDataBinding to reserve one observed field slot, which subclasses use for
 * their LiveData.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.models.MainViewModel2;

public abstract class ViewLoadingBinding extends ViewDataBinding {
    @NonNull
    public final View actionView;

    public ViewLoadingBinding(DataBindingComponent bindingComponent,
            View root_,
            View actionView) {
        super((Object) bindingComponent, root_, 1);
        this.actionView = actionView;
    }

    public abstract void setViewModel(@Nullable MainViewModel2 viewModel);

    public MainViewModel2 mViewModel;
}
