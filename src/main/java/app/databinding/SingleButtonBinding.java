/*
 * Abstract binding for a layout with a single action button, holding a MainViewModel2 and leaving
 * setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.models.MainViewModel2;

public abstract class SingleButtonBinding extends ViewDataBinding {

    public MainViewModel2 mViewModel;
    public final MaterialButton actionButton;

    public SingleButtonBinding(DataBindingComponent _bindingComponent, View _root,
                               MaterialButton actionButton
    ) {
        // Reserves 1 observable field slot for change tracking.
        super((Object) _bindingComponent, _root, 1);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(MainViewModel2 ViewModel);
}
