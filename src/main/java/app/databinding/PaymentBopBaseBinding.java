/*
 * Declares the view-model field and one included layout's binding for a payment screen, leaving
 * binding logic to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.paymentBOP.PaymentBOPViewModel;

public abstract class PaymentBopBaseBinding extends ViewDataBinding {

    public PaymentBOPViewModel viewModel;

    public final BaseViewBinding includedBinding;

    public PaymentBopBaseBinding(DataBindingComponent bindingComponent, View root,
        BaseViewBinding includedBinding) {
        // Reserves two local observable slots for the subclass's registrations.
        super((Object) bindingComponent, root, 2);
        this.includedBinding = includedBinding;
    }
    public abstract void setViewModel(PaymentBOPViewModel viewModel);
}
