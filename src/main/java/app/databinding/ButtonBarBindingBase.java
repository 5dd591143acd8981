/*
 * Abstract binding that holds three views of a layout: a primary MaterialButton, a LinearLayout
 * container and a title TextView. Subclasses pass these views in through the constructor, and they
 * are kept as final public fields. The static inflate method inflates
 * view_question_data_table_item through DataBindingUtil and returns the binding created for it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBindingBase extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    // views
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final TextView titleView;

    public ButtonBarBindingBase(DataBindingComponent bindingComponent, View root, MaterialButton 
    primaryButton, LinearLayout buttonContainer, 
    TextView titleView) {
        // The trailing 0 tells ViewDataBinding that this binding observes no local fields, so no
        // observable slots are reserved.
        super((Object) bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.buttonContainer = buttonContainer;
        this.titleView = titleView;
    }

    public static ButtonBarBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.view_question_data_table_item,
            root, attachToRoot);
    }
}
