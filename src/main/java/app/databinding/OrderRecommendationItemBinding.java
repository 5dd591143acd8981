/*
 * Declares the name, detail and time text views and the view model slot of a recommendation list
 * item, which a subclass binds. The 3 passed to the base class reserves three observable slots for
 * that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.orderDetails.recommendations.OrderRecommendationItemViewModel;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "StringEquality"
})
public abstract class OrderRecommendationItemBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    public OrderRecommendationItemViewModel viewModel;

    public OrderRecommendationItemBinding(
            DataBindingComponent component,
            View view,
            TextView nameText,
            TextView detailText,
            TextView timeText
    ) {
        super((Object) component, view, 3);
        this.nameText = nameText;
        this.detailText = detailText;
        this.timeText = timeText;
    }

    public abstract void setViewModel(
            @Nullable
            OrderRecommendationItemViewModel viewModel
    );

    public static OrderRecommendationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        // DataBindingUtil picks the binding class from the layout and the result is returned as
        // this type, so the layout must map to a subclass of it; attachToRoot decides whether the
        // item is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.item_recommendation,
            root, attachToRoot);
    }
}
