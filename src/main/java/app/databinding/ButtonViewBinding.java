/*
 * Abstract base for layouts built around one MaterialButton and a MainViewModel2; the 0 passed to
 * the base class means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.models.MainViewModel2;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonViewBinding extends ViewDataBinding {

    public final MaterialButton button;

    public MainViewModel2 viewModel;

    public ButtonViewBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton button) {
        super((Object) _bindingComponent, _root, 0);
        this.button = button;
    }

    public abstract void setViewModel(MainViewModel2 viewModel);
}
