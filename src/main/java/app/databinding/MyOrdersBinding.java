/*
 * Holds the views of an orders screen (an action button, a loading bar and the orders
 * RecyclerView) plus a MyOrdersViewModel that concrete subclasses set through the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.main.myOrders.MyOrdersViewModel;

public abstract class MyOrdersBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView ordersList;
    /**
     * Read back by getViewModel; this class never writes it itself.
     */
    public MyOrdersViewModel mViewModel;

    public MyOrdersBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton actionButton, ProgressBar loadingBar, RecyclerView ordersList) {
        // 4 is the number of local field slots the concrete subclass may register observed objects
        // under.
        super((Object) _bindingComponent, _root, 4);
        this.actionButton = actionButton;
        this.loadingBar = loadingBar;
        this.ordersList = ordersList;
    }
    public MyOrdersViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MyOrdersViewModel viewModel);


}
