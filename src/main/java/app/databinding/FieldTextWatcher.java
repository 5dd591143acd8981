/*
 * Each instance serves one input of Step2Binding: onChange reads that input's text and stores it
 * with setValue in the matching MutableLiveData of Step2ViewModel. Case 0 pairs mboundView29 with
 * getDate, case 1 the email input, case 2 the English father name, and any other value falls to
 * the English grandfather name. If the view model or its LiveData is null, the text is not stored
 * anywhere.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import ps.mtit.hokomati.features.register.step2.Step2ViewModel;

// Writes edited step 2 text back into the view model; mCase selects the field.
public final class FieldTextWatcher implements InverseBindingListener {
    @Override
    public final void onChange() {
        // The default branch takes every value not listed, so an mCase of 3 or more, or a negative
        // one, always writes the grandfather name.
        switch (mCase) {
            case 0: {
                Step2Binding binding = mBinding;
                // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView29)
                String textString = TextViewBindingAdapter.getTextString(binding.mboundView29);
                // The view model is read from the binding on each change rather than kept from
                // construction, so a later setViewModel takes effect.
                Step2ViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    // viewModel.getDate()
                    MutableLiveData<String> viewModelGetDate = viewModel.getDate();
                    if (viewModelGetDate != null) {
                        // LiveData.setValue must be called on the main thread. The value is stored
                        // as returned by getTextString.
                        viewModelGetDate.setValue(textString);
                    }
                }
                return;
            }
            case 1: {
                Step2Binding binding = mBinding;
                String textString = TextViewBindingAdapter.getTextString(binding.emailInput);
                Step2ViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    // viewModel.getEmail()
                    MutableLiveData<String> viewModelGetEmail = viewModel.getEmail();
                    if (viewModelGetEmail != null) {
                        viewModelGetEmail.setValue(textString);
                    }
                }
                return;
            }
            case 2: {
                Step2Binding binding = mBinding;
                String textString = TextViewBindingAdapter.getTextString(binding.fatherNameEnInput);
                Step2ViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    // viewModel.getFatherNameEn()
                    MutableLiveData<String> viewModelGetFatherNameEn = viewModel.getFatherNameEn();
                    if (viewModelGetFatherNameEn != null) {
                        viewModelGetFatherNameEn.setValue(textString);
                    }
                }
                return;
            }
            default: {
                Step2Binding binding = mBinding;
                String textString = TextViewBindingAdapter.getTextString(binding.grandFatherNameEnInput);
                Step2ViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    // viewModel.getGrandFatherNameEn()
                    MutableLiveData<String> viewModelGetGrandFatherNameEn = viewModel.getGrandFatherNameEn();
                    if (viewModelGetGrandFatherNameEn != null) {
                        viewModelGetGrandFatherNameEn.setValue(textString);
                    }
                }
                return;
            }
        }
    }
    /**
     * listenerVal is stored as mCase and cannot change afterwards, so one watcher stays tied to
     * one field.
     */
    public FieldTextWatcher(Step2Binding binding, int listenerVal) {
    this.mBinding = binding;
    this.mCase = listenerVal;
    }
    public final Step2Binding mBinding;
    public final int mCase;
}
