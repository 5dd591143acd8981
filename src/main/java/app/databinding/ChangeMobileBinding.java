/*
 * Holds the views of a mobile-number change screen (a toolbar sub-binding, a submit button, two
 * number entry views and a progress bar) together with the bound view model. A concrete subclass
 * supplies setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.changeMobile.ChangeMobileViewModel;
import ps.mtit.hokomati.utils.custom.views.MobileNumberView;

public abstract class ChangeMobileBinding extends ViewDataBinding {
    public ChangeMobileViewModel mViewModel;
    public final ToolbarBinding includeBinding;
    public final MaterialButton submitButton;
    public final MobileNumberView newMobileView1;
    public final MobileNumberView newMobileView2;
    public final ProgressBar progressBar;

    public ChangeMobileBinding(DataBindingComponent bindingComponent, View root,
        ToolbarBinding includeBinding, MaterialButton submitButton,
        MobileNumberView newMobileView1, MobileNumberView newMobileView2,
        ProgressBar progressBar) {
        // The 9 sizes the base class's table of observable-field slots, so a subclass can register
        // local field ids 0 through 8.
        super((Object) bindingComponent, root, 9);
        this.includeBinding = includeBinding;
        this.submitButton = submitButton;
        this.newMobileView1 = newMobileView1;
        this.newMobileView2 = newMobileView2;
        this.progressBar = progressBar;
    }

    public ChangeMobileViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ChangeMobileViewModel viewModel);
}
