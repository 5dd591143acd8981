/*
 * A twin of the step 2 text watcher for the name fields. Case 0 stores mboundView4 in
 * getFirstName, case 1 lastNameEnInput in getLastNameEn, case 2 firstNameEnInput in
 * getFirstNameEn, and any other value stores lastNameInput in getLastName. The text is read from
 * mBinding on every change and stored with setValue. Nothing is stored while the view model or the
 * chosen LiveData is null.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import ps.mtit.hokomati.features.register.step2.Step2ViewModel;

// Writes edited step 2 text back into the view model; mCase selects the field.
public final class FieldValueCallback implements InverseBindingListener {
    @Override
    public final void onChange() {
        // Any value outside 0 to 2, including a negative one, lands in the default branch and
        // writes the Arabic-free last name field, lastNameInput.
        switch (mCase) {
            case 0: {
                Step2Binding binding = mBinding;
                // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4)
                String textString = TextViewBindingAdapter.getTextString(binding.mboundView4);
                // The binding's current view model is used, so swapping the model through the
                // binding redirects later edits with no new callback.
                Step2ViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    // viewModel.getFirstName()
                    MutableLiveData<String> viewModelGetFirstName = viewModel.getFirstName();
                    if (viewModelGetFirstName != null) {
                        // setValue notifies observers at once on the main thread, and the
                        // binding's own observer may then rebind the same input.
                        viewModelGetFirstName.setValue(textString);
                    }
                }
                return;
            }
            case 1: {
                Step2Binding binding = mBinding;
                String textString = TextViewBindingAdapter.getTextString(binding.lastNameEnInput);
                Step2ViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    // viewModel.getLastNameEn()
                    MutableLiveData<String> viewModelGetLastNameEn = viewModel.getLastNameEn();
                    if (viewModelGetLastNameEn != null) {
                        viewModelGetLastNameEn.setValue(textString);
                    }
                }
                return;
            }
            case 2: {
                Step2Binding binding = mBinding;
                String textString = TextViewBindingAdapter.getTextString(binding.firstNameEnInput);
                Step2ViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    // viewModel.getFirstNameEn()
                    MutableLiveData<String> viewModelGetFirstNameEn = viewModel.getFirstNameEn();
                    if (viewModelGetFirstNameEn != null) {
                        viewModelGetFirstNameEn.setValue(textString);
                    }
                }
                return;
            }
            default: {
                Step2Binding binding = mBinding;
                String textString = TextViewBindingAdapter.getTextString(binding.lastNameInput);
                Step2ViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    // viewModel.getLastName()
                    MutableLiveData<String> viewModelGetLastName = viewModel.getLastName();
                    if (viewModelGetLastName != null) {
                        viewModelGetLastName.setValue(textString);
                    }
                }
                return;
            }
        }
    }
    /**
     * The case is fixed at construction. A binding creates one instance per input, each with its
     * own listenerVal.
     */
    public FieldValueCallback(Step2Binding binding, int listenerVal) {
    this.mBinding = binding;
    this.mCase = listenerVal;
    }
    public final Step2Binding mBinding;
    public final int mCase;
}
