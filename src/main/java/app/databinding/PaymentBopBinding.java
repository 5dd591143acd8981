/*
 * Abstract binding holder for a payment screen with an included toolbar binding and a progress
 * bar. It also holds a PaymentBOPViewModel field, which subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.paymentBOP.PaymentBOPViewModel;

public abstract class PaymentBopBinding extends ViewDataBinding {
    public PaymentBOPViewModel viewModel;
    @NonNull
    public final ToolbarBinding toolbarInclude;
    @NonNull
    public final ProgressBar loadingBar;

    public PaymentBopBinding(DataBindingComponent bindingComponent, View root, ToolbarBinding toolbarInclude, ProgressBar loadingBar) {
        // Reserves five local observable slots in the base binding for a subclass to register its
        // observed fields.
        super((Object) bindingComponent, root, 5);
        this.toolbarInclude = toolbarInclude;
        this.loadingBar = loadingBar;
    }

    public abstract void setViewModel(@Nullable PaymentBOPViewModel vm);
}
