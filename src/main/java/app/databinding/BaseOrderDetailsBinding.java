/*
 * Abstract data binding for the order details screen. It keeps final references to the toolbar's
 * binding and to the buttons, cards, layouts and text views that a subclass maps from the layout,
 * and it also holds a view model slot. setViewModel is left abstract, so each concrete binding
 * decides how a new view model marks its bindings dirty and schedules a rebind. All view
 * references are set once in the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.orderDetails.OrderDetailsViewModel;

public abstract class BaseOrderDetailsBinding extends ViewDataBinding {
    public final TextView addressText;
    public final ToolbarBinding toolbarBinding;
    public final MaterialButton cancelButton, closeComplaintButton, editButton, payButton, reOpenButton,
            reportButton, sendButton, statusButton;
    public final CardView enquiryResultCard, infoCard, stepsCard, recommendationsCard;
    public final LinearLayout exDateLayout;
    public final TextView exDateText;
    public final ConstraintLayout orderDetailsLayout;
    public final TextView codeText, enquiryResultTitle, feesText, serviceText, infoTitle, recommendationsTitle,
            orderStatusText, timeAgoText, ministryText;
    /**
     * This field starts null and is not assigned anywhere in this class; it is filled only through
     * a subclass.
     */
    public OrderDetailsViewModel mViewModel;

    public BaseOrderDetailsBinding(DataBindingComponent bindingComponent, View root, TextView addressText,
            ToolbarBinding toolbarBinding, MaterialButton cancelButton, MaterialButton closeComplaintButton,
            MaterialButton editButton, MaterialButton payButton, MaterialButton reOpenButton,
            MaterialButton reportButton, MaterialButton sendButton, MaterialButton statusButton,
            CardView enquiryResultCard, CardView infoCard, CardView stepsCard, CardView recommendationsCard,
            LinearLayout exDateLayout, TextView exDateText, ConstraintLayout orderDetailsLayout, TextView codeText,
            TextView enquiryResultTitle, TextView feesText, TextView serviceText, TextView infoTitle,
            TextView recommendationsTitle, TextView orderStatusText, TextView timeAgoText, TextView ministryText) {
        // The 26 is the local field count passed to ViewDataBinding. It reserves observable slots
        // 0 to 25 for the LiveData or observables that a concrete subclass registers, and an id
        // outside that range has no slot.
        super((Object) bindingComponent, root, 26);
        this.addressText = addressText;
        this.toolbarBinding = toolbarBinding;
        this.cancelButton = cancelButton;
        this.closeComplaintButton = closeComplaintButton;
        this.editButton = editButton;
        this.payButton = payButton;
        this.reOpenButton = reOpenButton;
        this.reportButton = reportButton;
        this.sendButton = sendButton;
        this.statusButton = statusButton;
        this.enquiryResultCard = enquiryResultCard;
        this.infoCard = infoCard;
        this.stepsCard = stepsCard;
        this.recommendationsCard = recommendationsCard;
        this.exDateLayout = exDateLayout;
        this.exDateText = exDateText;
        this.orderDetailsLayout = orderDetailsLayout;
        this.codeText = codeText;
        this.enquiryResultTitle = enquiryResultTitle;
        this.feesText = feesText;
        this.serviceText = serviceText;
        this.infoTitle = infoTitle;
        this.recommendationsTitle = recommendationsTitle;
        this.orderStatusText = orderStatusText;
        this.timeAgoText = timeAgoText;
        this.ministryText = ministryText;
    }

    /**
     * A subclass implements this to store the view model and schedule a rebind. This class does
     * neither, so calling the constructor alone never binds any data.
     */
    public abstract void setViewModel(OrderDetailsViewModel viewModel);
}
