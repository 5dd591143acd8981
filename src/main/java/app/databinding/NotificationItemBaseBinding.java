/*
 * Abstract binding holder for a notification row. It keeps the action button, the title and
 * subtitle text views and a divider as final fields, plus a nullable view model that subclasses
 * set through setViewModel and that getViewModel returns as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.main.notifications.NotificationItemViewModel;

public abstract class NotificationItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @Nullable
    public NotificationItemViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public NotificationItemBaseBinding(DataBindingComponent _bindingComponent, View _root
        , MaterialButton actionButton, TextView titleView, TextView subtitleView, View divider
        ) {
        // Reserves four local observable slots for subclasses.
        super((Object) _bindingComponent, _root, 4);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }
    public abstract void setViewModel(@Nullable NotificationItemViewModel viewModel);

    @Nullable
    public NotificationItemViewModel getViewModel() { return mViewModel; }

    public static NotificationItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        // Inflates item_notification through DataBindingUtil and returns the resulting binding
        // typed as this class; the layout's generated binding must be of this type, or the
        // implicit cast throws.
        return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.item_notification,
            root, attachToRoot);
    }
}
