/*
 * Abstract binding holder that keeps two buttons, a rows container and an error text view as final
 * fields, and observes no fields itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final LinearLayout rowsContainer;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final MaterialButton positiveButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogButtonsBaseBinding(DataBindingComponent _bindingComponent, View _root
        , MaterialButton positiveButton, MaterialButton negativeButton, LinearLayout rowsContainer
        , TextView errorText) {
        // Reserves zero local observable slots, so no field is observed through this base.
        super((Object) _bindingComponent, _root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.rowsContainer = rowsContainer;
        this.errorText = errorText;
    }

    public static DialogButtonsBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        // Inflates view_question_data_table through DataBindingUtil and returns the binding typed
        // as this class. The layout's generated binding must be of this type, or the implicit cast
        // throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.view_question_data_table,
            root, attachToRoot);
    }
}
