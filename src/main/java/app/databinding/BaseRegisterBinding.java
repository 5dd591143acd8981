/*
 * Abstract base binding that passes its component, root view and local field count straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRegisterBinding extends ViewDataBinding {

    public BaseRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public void setModel(ps.mtit.hokomati.features.register.RegisterViewModel model) {
        setVariable(4, model);
    }
}
