/*
 * Two-way binding listener that writes edited step-one text back into Step1ViewModel. With mCase 0
 * it reads mboundView10 into documentDate, and any other value reads mboundView6 into
 * documentNumber. On each change it reads the text through TextViewBindingAdapter, takes the
 * binding's current mViewModel, and calls setValue only if the model and its LiveData are both
 * non-null.
 */
package app.databinding;

public final class Step1DocumentListener implements androidx.databinding.InverseBindingListener {
    public final int mCase;
    /**
     * Typed to Step1FragmentBindingImpl because mboundView6 and mboundView10 are fields of that
     * class.
     */
    public final Step1FragmentBindingImpl mBinding;

    /**
     * The case is fixed here, so each instance always updates one field.
     */
    public Step1DocumentListener(Step1FragmentBindingImpl binding, int caseVal) {
        mCase = caseVal;
        mBinding = binding;
    }

    @Override
    public void onChange() {
        switch (mCase) {
            case 0: {
                // The text is read before checking the model, so the view is queried even when the
                // write is skipped.
                String step1ViewModelDocumentDateandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.mboundView10);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.documentDate != null
                boolean viewModelDocumentDateJavaLangObjectNull = false;
                // viewModel.documentDate
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDocumentDate = null;
                // viewModel
                ps.mtit.hokomati.features.register.step1.Step1ViewModel viewModel = mBinding.mViewModel;


                // A null model means the edit is not stored anywhere.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelDocumentDate = viewModel.getDocumentDate();

                    // A null documentDate LiveData also skips the write without an error.
                    viewModelDocumentDateJavaLangObjectNull = (viewModelDocumentDate) != (null);
                    if (viewModelDocumentDateJavaLangObjectNull) {




                        // The String cast matches the value already read; setValue must run on the
                        // main thread.
                        viewModelDocumentDate.setValue(((java.lang.String) (step1ViewModelDocumentDateandroidTextAttrChanged)));
                    }
                }
                break;
            }
            // Every case except 0, for example 1 or 7, reads mboundView6 and updates
            // documentNumber.
            default: {
                String step1ViewModelDocumentNumberandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.mboundView6);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.documentNumber != null
                boolean viewModelDocumentNumberJavaLangObjectNull = false;
                // viewModel.documentNumber
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDocumentNumber = null;
                // viewModel
                ps.mtit.hokomati.features.register.step1.Step1ViewModel viewModel = mBinding.mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Looked up again on each change, so the model's current LiveData receives the
                    // value.
                    viewModelDocumentNumber = viewModel.getDocumentNumber();

                    viewModelDocumentNumberJavaLangObjectNull = (viewModelDocumentNumber) != (null);
                    if (viewModelDocumentNumberJavaLangObjectNull) {




                        // Observers of documentNumber are notified synchronously by setValue.
                        viewModelDocumentNumber.setValue(((java.lang.String) (step1ViewModelDocumentNumberandroidTextAttrChanged)));
                    }
                }
                break;
            }
        }
    }
}
