/*
 * Two-way binding listener that copies text typed into a payment field back into the matching
 * PaymentViewModel LiveData. mCase picks the field: 0 copies cvvInput into cvv, and any other
 * value copies cardNumberInput into cardNumber. onChange reads the view text through
 * TextViewBindingAdapter, then writes it only if both the binding's view model and the LiveData
 * are non-null; otherwise the text is dropped.
 */
package app.databinding;

import ps.mtit.hokomati.features.payment.PaymentViewModel;

public final class PaymentCardListener implements androidx.databinding.InverseBindingListener {
    public final int mCase;
    public final PaymentFormBinding2 mBinding;

    /**
     * The case is fixed at construction, so one instance always serves the same field.
     */
    public PaymentCardListener(PaymentFormBinding2 binding, int caseVal) {
        mCase = caseVal;
        mBinding = binding;
    }

    @Override
    public void onChange() {
        switch (mCase) {
            case 0: {
                String paymentViewModelCvvandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.cvvInput);
                // viewModel
                PaymentViewModel viewModel = mBinding.mViewModel;

                if (viewModel != null) {
                    // viewModel.cvv
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCvv = viewModel.getCvv();
                    if (viewModelCvv != null) {
                        // LiveData.setValue must run on the main thread, where view text changes
                        // are delivered.
                        viewModelCvv.setValue(paymentViewModelCvvandroidTextAttrChanged);
                    }
                }
                break;
            }
            // Every case other than 0, for example 1, ends up here and updates cardNumber.
            default: {
                String paymentViewModelCardNumberandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.cardNumberInput);
                // viewModel
                PaymentViewModel viewModel = mBinding.mViewModel;

                if (viewModel != null) {
                    // viewModel.cardNumber
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber = viewModel.getCardNumber();
                    if (viewModelCardNumber != null) {
                        viewModelCardNumber.setValue(paymentViewModelCardNumberandroidTextAttrChanged);
                    }
                }
                break;
            }
        }
    }
}
