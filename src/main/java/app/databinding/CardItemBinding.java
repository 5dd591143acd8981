/*
 * Holds the views of a card layout (the root card, a title text and an action button), which a
 * subclass constructor passes in. It declares no bindable variables, so it tells the base
 * ViewDataBinding that it observes zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CardItemBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialButton actionButton;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public CardItemBinding(DataBindingComponent _bindingComponent, View _root, CardView card, TextView titleText, MaterialButton actionButton) {
        // The 0 given to the base constructor is the number of observed local field slots, the
        // same value as LOCAL_FIELD_COUNT.
        super((Object) _bindingComponent, _root, 0);
        this.card = card;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

}
