/*
 * Declares an abstract data-binding base for a notifications screen that exposes a pull-to-refresh
 * layout, a list, an empty-state layout and an add-order button as final fields, together with a
 * view model reference. Concrete subclasses receive the views in their constructor call and must
 * implement setViewModel, which is the only writer of mViewModel in the code shown.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.main.notifications.NotificationsViewModel;

public abstract class NotificationsBindingBase extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView notificationsList;
    public final LinearLayout emptyLayout;
    public final MaterialButton addOrderButton;
    public NotificationsViewModel mViewModel;

    public NotificationsBindingBase(DataBindingComponent bindingComponent, View root, SwipeRefreshLayout refreshLayout,
            RecyclerView notificationsList, LinearLayout emptyLayout, MaterialButton addOrderButton) {
        // The 3 is the number of local observable slots the subclass can register, so its
        // onFieldChange ids run from 0 to 2.
        super((Object) bindingComponent, root, 3);
        this.refreshLayout = refreshLayout;
        this.notificationsList = notificationsList;
        this.emptyLayout = emptyLayout;
        this.addOrderButton = addOrderButton;
    }

    /**
     * Returns null until a subclass's setViewModel has stored a model.
     */
    public NotificationsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(NotificationsViewModel viewModel);
}
