/*
 * Abstract binding holder for a layout with one MaterialButton; it exposes the button and a
 * MainViewModel2 field, and subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.models.MainViewModel2;

public abstract class ConfirmButtonBinding extends ViewDataBinding {
    public MainViewModel2 viewModel;
    @NonNull
    public final MaterialButton confirmButton;

    public ConfirmButtonBinding(DataBindingComponent bindingComponent, View root, MaterialButton confirmButton) {
        // Reserves one local observable slot in the base binding.
        super((Object) bindingComponent, root, 1);
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(@Nullable MainViewModel2 vm);
}
