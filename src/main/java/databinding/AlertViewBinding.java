/*
 * Holds the views of either of two layouts in one class. The kind flag decides which field each
 * positional constructor argument fills.
 */
package databinding;

import android.view.View;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

// View holder for alert_view (kind 4) and reopen_complaint_view (kind 5)
public final class AlertViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View cancelButton;
    public final View confirmButton;
    public final View icon;
    public final View incidentText;
    public final TextView titleText;
    public final TextView messageText;
    public final TextInputEditText alertMessageTextInputEditText;
    public final TextInputLayout alertMessageTextInputLayout;

    public AlertViewBinding(ConstraintLayout rootView, View first, View second, View third, View fourth, View fifth,
            int kind) {
        this.rootView = rootView;
        // For kind 4, first is cancel and second is confirm; any other kind swaps them.
        this.cancelButton = kind == 4 ? first : second;
        this.confirmButton = kind == 4 ? second : first;
        // Fields the chosen kind doesn't use stay null. A kind other than 4 or 5 fills only the
        // two buttons and incidentText.
        this.icon = kind == 4 ? third : null;
        // Taken from fifth for every kind, so with kind 4 it is the same view as messageText.
        this.incidentText = fifth;
        // A cast throws ClassCastException if the view passed in isn't of the field's type.
        this.titleText = kind == 4 ? (TextView) fourth : null;
        this.messageText = kind == 4 ? (TextView) fifth : null;
        this.alertMessageTextInputEditText = kind == 5 ? (TextInputEditText) third : null;
        this.alertMessageTextInputLayout = kind == 5 ? (TextInputLayout) fourth : null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
