/*
 * Declares the views of a code verification screen (buttons, text views, a pin entry and a nested
 * toolbar binding) plus a VerifyViewModel slot. The constructor only stores the views it is given.
 * Finding them, binding values and implementing setViewModel are left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.verify.VerifyViewModel;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "StringEquality"
})
public abstract class VerifyBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final PinView pinView;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final MaterialButton resendButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextValueBinding toolbar;

    // Public and not final because the subclass's setViewModel writes it; it stays null until
    // then.
    public VerifyViewModel viewModel;

    public VerifyBinding(
            DataBindingComponent component,
            View view,
            MaterialButton confirmButton,
            MaterialButton resendButton,
            TextView titleText,
            TextView subtitleText,
            PinView pinView,
            TextView timerText,
            TextView messageText,
            TextView phoneText,
            TextView errorText,
            TextValueBinding toolbar
    ) {
        // The 8 reserves eight observable slots for the subclass to watch.
        super((Object) component, view, 8);
        this.confirmButton = confirmButton;
        this.resendButton = resendButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pinView = pinView;
        this.timerText = timerText;
        this.messageText = messageText;
        this.phoneText = phoneText;
        this.errorText = errorText;
        // The toolbar is stored as a binding, not a view, so callers reach its views through that
        // binding's own fields.
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(
            @Nullable
            VerifyViewModel viewModel
    );
}
