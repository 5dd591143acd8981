/*
 * Abstract binding that exposes a single non-null DatePicker and registers no observable fields,
 * since it passes a local field count of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DatePickerBindingBase extends ViewDataBinding {
    @NonNull
    public final DatePicker datePicker;

    public DatePickerBindingBase(DataBindingComponent _bindingComponent, View _root, DatePicker datePicker) {
        super((Object) _bindingComponent, _root, 0);
        this.datePicker = datePicker;
    }
}
