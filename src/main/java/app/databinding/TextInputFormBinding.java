/*
 * Holds an edit field and its layout as a binding with no view model and no observed values.
 * inflate creates it from its layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "StringEquality"
})
public abstract class TextInputFormBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    public TextInputFormBinding(
            DataBindingComponent component,
            View view,
            TextInputEditText inputField,
            TextInputLayout inputLayout
    ) {
        // The 0 reserves no observable slots, since nothing here is observed.
        super((Object) component, view, 0);
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    public static TextInputFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        // The result is returned as this type, so the layout must map to a binding that extends
        // it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.view_question_pop_up,
            root, attachToRoot);
    }
}
