/*
 * Abstract binding holding a single action button and a MainViewModel2; a subclass implements
 * setModel and has one local-field slot for an observable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.models.MainViewModel2;

public abstract class ModelButtonBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public MainViewModel2 model ;
    public ModelButtonBinding(DataBindingComponent bindingComponent, View root,  final MaterialButton button) {
        super((Object) bindingComponent, root, 1);
        this.actionButton = button ;

    }

    public abstract void setModel(MainViewModel2 model);
}
