/*
 * Declares an abstract data-binding base for a payment options screen. It holds an included
 * toolbar binding, a payment toggle group, a delivery-service checkbox and two address sources: a
 * card with a dropdown of saved addresses and a card with a post-office dropdown. It also holds
 * confirm and add-address buttons and a progress bar. A generated subclass passes every view
 * through the constructor and implements setViewModel, which is expected to fill the viewModel
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.orderDetails.payment.PaymentOptionsViewModel;

public abstract class PaymentOptionsBinding extends ViewDataBinding {
    public final MaterialButton addAddressButton;
    /**
     * Holds the binding of an included layout rather than a plain view, so its own views are
     * reached through it.
     */
    public final ToolbarBinding toolbarLayout;
    public final MaterialButton confirmButton;
    public final LinearLayout deliveryOptionsLayout;
    public final LinearLayout deliveryAddressLayout;
    public final CheckBox deliveryServiceSwitch;
    public final MaterialButtonToggleGroup paymentOptionsToggleGroup;
    public final MaterialAutoCompleteTextView myAddressesInput;
    public final TextInputLayout addressesInputLayout;
    public final MaterialCardView postOfficeCard;
    public final MaterialAutoCompleteTextView postOfficesInput;
    public final TextInputLayout postOfficeInputLayout;
    public final ProgressBar progressBar;
    public final MaterialCardView myAddressCard;
    /**
     * These two radio buttons are not assigned by the constructor, so they stay null unless
     * something assigns them later.
     */
    public RadioButton myAddressOption;
    public RadioButton postOfficeOption;
    /**
     * Null until the subclass's setViewModel stores a model.
     */
    public PaymentOptionsViewModel viewModel;

    /**
     * Several parameters share a type, such as the two MaterialAutoCompleteTextView,
     * TextInputLayout and MaterialCardView pairs and the two LinearLayouts. An argument swapped in
     * a subclass call still compiles but wires the wrong view.
     */
    public PaymentOptionsBinding(DataBindingComponent bindingComponent, View root, MaterialButton addAddressButton,
            ToolbarBinding toolbarLayout, MaterialButton confirmButton, LinearLayout deliveryOptionsLayout,
            LinearLayout deliveryAddressLayout, CheckBox deliveryServiceSwitch,
            MaterialButtonToggleGroup paymentOptionsToggleGroup, MaterialAutoCompleteTextView myAddressesInput,
            TextInputLayout addressesInputLayout, MaterialCardView postOfficeCard,
            MaterialAutoCompleteTextView postOfficesInput, TextInputLayout postOfficeInputLayout,
            ProgressBar progressBar, MaterialCardView myAddressCard) {
        // Reserves 7 local observable slots for the subclass's LiveData or observable fields.
        super((Object) bindingComponent, root, 7);
        this.addAddressButton = addAddressButton;
        this.toolbarLayout = toolbarLayout;
        this.confirmButton = confirmButton;
        this.deliveryOptionsLayout = deliveryOptionsLayout;
        this.deliveryAddressLayout = deliveryAddressLayout;
        this.deliveryServiceSwitch = deliveryServiceSwitch;
        this.paymentOptionsToggleGroup = paymentOptionsToggleGroup;
        this.myAddressesInput = myAddressesInput;
        this.addressesInputLayout = addressesInputLayout;
        this.postOfficeCard = postOfficeCard;
        this.postOfficesInput = postOfficesInput;
        this.postOfficeInputLayout = postOfficeInputLayout;
        this.progressBar = progressBar;
        this.myAddressCard = myAddressCard;
    }

    public abstract void setViewModel(PaymentOptionsViewModel viewModel);
}
