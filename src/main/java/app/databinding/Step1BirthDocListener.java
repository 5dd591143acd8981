/*
 * Two-way binding listener for the first registration step that copies edited text back into
 * Step1ViewModel. With mCase 0 it reads mboundView14 and writes birthDate, and any other value
 * reads mboundView8 and writes documentName. Each path takes the current model from the binding's
 * mViewModel at call time. It sets the LiveData only when both the model and the LiveData are
 * non-null, and otherwise drops the text.
 */
package app.databinding;

public final class Step1BirthDocListener implements androidx.databinding.InverseBindingListener {
    public final int mCase;
    /**
     * Typed to Step1FragmentBindingImpl because the source views are that class's mboundView
     * fields.
     */
    public final Step1FragmentBindingImpl mBinding;

    public Step1BirthDocListener(Step1FragmentBindingImpl binding, int caseVal) {
        mCase = caseVal;
        mBinding = binding;
    }

    @Override
    public void onChange() {
        switch (mCase) {
            case 0: {
                // The text is read before the null checks, so the view is queried even when
                // nothing will be written.
                String step1ViewModelBirthDateandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.mboundView14);
                // viewModel.birthDate != null
                boolean viewModelBirthDateJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.birthDate
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirthDate = null;
                // viewModel
                ps.mtit.hokomati.features.register.step1.Step1ViewModel viewModel = mBinding.mViewModel;


                // With no model the text is dropped; the view keeps it but the model is not
                // updated.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelBirthDate = viewModel.getBirthDate();

                    // A model whose birthDate LiveData is null also drops the text.
                    viewModelBirthDateJavaLangObjectNull = (viewModelBirthDate) != (null);
                    if (viewModelBirthDateJavaLangObjectNull) {




                        // The cast is on a value already typed String; setValue must run on the
                        // main thread, where text changes arrive.
                        viewModelBirthDate.setValue(((java.lang.String) (step1ViewModelBirthDateandroidTextAttrChanged)));
                    }
                }
                break;
            }
            // Any case other than 0, for example 1, reads mboundView8 and updates documentName.
            default: {
                String step1ViewModelDocumentNameandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.mboundView8);
                // viewModel.documentName
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDocumentName = null;
                // viewModel
                ps.mtit.hokomati.features.register.step1.Step1ViewModel viewModel = mBinding.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.documentName != null
                boolean viewModelDocumentNameJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Fetched fresh on every change, so a replaced LiveData in the model is the
                    // one written.
                    viewModelDocumentName = viewModel.getDocumentName();

                    viewModelDocumentNameJavaLangObjectNull = (viewModelDocumentName) != (null);
                    if (viewModelDocumentNameJavaLangObjectNull) {




                        // setValue triggers LiveData observers immediately on the main thread.
                        viewModelDocumentName.setValue(((java.lang.String) (step1ViewModelDocumentNameandroidTextAttrChanged)));
                    }
                }
                break;
            }
        }
    }
}
