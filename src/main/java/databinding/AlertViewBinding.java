package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// View holder for alert_view (kind 4) and reopen_complaint_view (kind 5)
public final class AlertViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View cancelButton;
    public final View confirmButton;
    public final View icon;
    public final View incidentText;

    public AlertViewBinding(ConstraintLayout rootView, View first, View second, View third, View fourth, View fifth,
            int kind) {
        this.rootView = rootView;
        this.cancelButton = kind == 4 ? first : second;
        this.confirmButton = kind == 4 ? second : first;
        this.icon = kind == 4 ? third : null;
        this.incidentText = fifth;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
