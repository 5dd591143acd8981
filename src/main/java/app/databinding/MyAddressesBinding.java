/*
 * Holds the views of an address list screen: an included toolbar binding, an add button, the
 * address RecyclerView and a loading bar. It also keeps a MyAddressesViewModel that concrete
 * subclasses set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ps.mtit.hokomati.features.myAddresses.MyAddressesViewModel;

public abstract class MyAddressesBinding extends ViewDataBinding {

    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final RecyclerView addressList;
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * getViewModel returns whatever was last stored here; nothing in this class assigns it.
     */
    public MyAddressesViewModel mViewModel;

    public MyAddressesBinding(DataBindingComponent _bindingComponent, View _root, ToolbarBinding toolbarBinding, FloatingActionButton addButton, RecyclerView addressList, ProgressBar loadingBar) {
        // The 2 given to the base constructor is the number of local field slots a concrete
        // subclass can register observed objects under.
        super((Object) _bindingComponent, _root, 2);
        this.toolbarBinding = toolbarBinding;
        this.addButton = addButton;
        this.addressList = addressList;
        this.loadingBar = loadingBar;
    }
    public MyAddressesViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MyAddressesViewModel viewModel);


}
