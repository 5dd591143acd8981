/*
 * Abstract data binding for the add or edit address screen. It holds final references to the
 * screen's buttons, text inputs, auto-complete fields, error text and progress bar, plus the
 * included toolbar's own binding, and a mutable view model slot. The class is abstract, so a
 * concrete subclass maps the layout's views, passes them to this constructor and fills viewModel.
 * Every view reference is fixed at construction, so changing the layout's views means building a
 * new binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ps.mtit.hokomati.features.myAddresses.addAddresses.AddAddressViewModel;

public abstract class AddEditAddressBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final TextInputLayout addressDescriptionTextInputLayout;
    public final TextInputEditText addressDescriptionTextInputEditText;
    public final TextInputEditText addressNameTextInputEditText;
    /**
     * This is the included toolbar layout's binding object, not a plain View.
     */
    public final ToolbarBinding toolbarLayout;
    public final MaterialAutoCompleteTextView governorateAutoCompleteTextView;
    public final TextInputLayout governorateTextInputLayout;
    public final TextView invalidPostalCodeTextView;
    public final MaterialAutoCompleteTextView localityAutoCompleteTextView;
    public final TextInputLayout localityTextInputLayout;
    public final TextInputEditText postalCodeTextInputEditText;
    public final TextInputLayout postalCodeTextInputLayout;
    public final ProgressBar progressBar;
    public final TextInputLayout addressNameTextInputLayout;
    /**
     * This field is not final and is never assigned in this class, so it stays null until a
     * subclass or caller sets it.
     */
    public AddAddressViewModel viewModel;

    public AddEditAddressBinding(DataBindingComponent bindingComponent, View root, MaterialButton saveButton,
            TextInputLayout addressDescriptionTextInputLayout, TextInputEditText addressDescriptionTextInputEditText,
            TextInputEditText addressNameTextInputEditText, ToolbarBinding toolbarLayout,
            MaterialAutoCompleteTextView governorateAutoCompleteTextView, TextInputLayout governorateTextInputLayout,
            TextView invalidPostalCodeTextView, MaterialAutoCompleteTextView localityAutoCompleteTextView,
            TextInputLayout localityTextInputLayout, TextInputEditText postalCodeTextInputEditText,
            TextInputLayout postalCodeTextInputLayout, ProgressBar progressBar,
            TextInputLayout addressNameTextInputLayout) {
        // The (Object) cast selects ViewDataBinding's constructor that takes the component as a
        // plain Object. The 2 is the local field count: it reserves observable slots 0 and 1 for a
        // subclass to register LiveData or observables, and an id beyond that range has no slot.
        super((Object) bindingComponent, root, 2);
        this.saveButton = saveButton;
        this.addressDescriptionTextInputLayout = addressDescriptionTextInputLayout;
        this.addressDescriptionTextInputEditText = addressDescriptionTextInputEditText;
        this.addressNameTextInputEditText = addressNameTextInputEditText;
        this.toolbarLayout = toolbarLayout;
        this.governorateAutoCompleteTextView = governorateAutoCompleteTextView;
        this.governorateTextInputLayout = governorateTextInputLayout;
        this.invalidPostalCodeTextView = invalidPostalCodeTextView;
        this.localityAutoCompleteTextView = localityAutoCompleteTextView;
        this.localityTextInputLayout = localityTextInputLayout;
        this.postalCodeTextInputEditText = postalCodeTextInputEditText;
        this.postalCodeTextInputLayout = postalCodeTextInputLayout;
        this.progressBar = progressBar;
        this.addressNameTextInputLayout = addressNameTextInputLayout;
    }
}
