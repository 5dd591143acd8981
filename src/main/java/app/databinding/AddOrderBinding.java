/*
 * Abstract holder for the add-order screen's views: a toolbar sub-binding, three buttons, an
 * EFormView form and a progress bar, together with the AddOrderViewModel field for a concrete
 * subclass to fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.addOrder.AddOrderViewModel;
import ps.mtit.hokomati.features.addOrder.views.EFormView;

public abstract class AddOrderBinding extends ViewDataBinding {

    public final ToolbarBackBinding toolbarBinding;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final EFormView form;
    public final ProgressBar progressBar;

    /**
     * Public and not final, so it can be replaced at any time after construction.
     */
    public AddOrderViewModel mViewModel;

    public AddOrderBinding(DataBindingComponent _bindingComponent, View _root
            , ToolbarBackBinding toolbarBinding, MaterialButton firstButton
            , MaterialButton secondButton, MaterialButton thirdButton, EFormView form
            , ProgressBar progressBar) {
        // The 7 tells the base class how many observable fields, such as LiveData, can be
        // registered for change tracking.
        super((Object) _bindingComponent, _root, 7);
        this.toolbarBinding = toolbarBinding;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.form = form;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(AddOrderViewModel viewModel);
}
