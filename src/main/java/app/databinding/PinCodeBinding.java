/*
 * Declares the PIN code screen's views as final fields, filled once by the constructor, plus the
 * PinCodeViewModel they display. Subclasses supply setViewModel, and getViewModel returns whatever
 * was last stored in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

import ps.mtit.hokomati.features.pinCode.PinCodeViewModel;

public abstract class PinCodeBinding extends ViewDataBinding{

    public final MaterialButton buttonVerify;
    public final TextValueBinding container;
    public final PinView pinView;
    public final ProgressBar progressBar;
    public final TextView messageView;
    public PinCodeViewModel mViewModel;

    public PinCodeBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton button, PinView pinView,
                             ProgressBar progressBar, TextView messageView, TextValueBinding container) {
        // 4 is the local field count, the number of observable slots ViewDataBinding reserves for
        // this binding.
        super((Object) _bindingComponent, _root, 4);
        this.buttonVerify = button;
        this.pinView = pinView;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.container = container;
    }
    public PinCodeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(PinCodeViewModel viewModel);
}
