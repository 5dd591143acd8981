/*
 * Declares four TextViews for the view_question_attachment layout. It inflates that layout through
 * DataBindingUtil, which returns the concrete binding for it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextQuadBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView fourthTextView;
    public final TextView secondTextView;
    public final TextView firstTextView;
    public final TextView thirdTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextQuadBaseBinding(DataBindingComponent bindingComponent, View root
        , TextView fourthTextView, TextView secondTextView, TextView textView, TextView thirdTextView
        ) {
        // Zero observable-field slots, so nothing in this binding is observed.
        super((Object) bindingComponent, root, 0);
        this.fourthTextView = fourthTextView;
        this.secondTextView = secondTextView;
        // The parameter named textView is stored as firstTextView. Callers pass views in the order
        // fourth, second, first, third.
        this.firstTextView = textView;
        this.thirdTextView = thirdTextView;
    }

    public static TextQuadBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.view_question_attachment,
            root, attachToRoot);
    }
}
