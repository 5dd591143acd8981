/*
 * Two-way binding listener that writes edited payment text back into PaymentViewModel. With mCase
 * 0 it copies cardHolderInput into cardNameHolder, and any other value copies expireDateInput into
 * expireDate. Each call reads the text through TextViewBindingAdapter, fetches the binding's
 * current model and sets the LiveData only when both the model and the LiveData are non-null.
 */
package app.databinding;

import ps.mtit.hokomati.features.payment.PaymentViewModel;

public final class PaymentExpiryListener implements androidx.databinding.InverseBindingListener {
    public final int mCase;
    public final PaymentFormBinding2 mBinding;

    /**
     * The case chosen here decides the field for the listener's whole life.
     */
    public PaymentExpiryListener(PaymentFormBinding2 binding, int caseVal) {
        mCase = caseVal;
        mBinding = binding;
    }

    @Override
    public void onChange() {
        // Only 0 selects the holder field; for example, a case of 1 or 5 both update expireDate.
        switch (mCase) {
            case 0: {
                String paymentViewModelCardNameHolderandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.cardHolderInput);
                // viewModel
                PaymentViewModel viewModel = mBinding.mViewModel;

                if (viewModel != null) {
                    // viewModel.cardNameHolder
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNameHolder = viewModel.getCardNameHolder();
                    if (viewModelCardNameHolder != null) {
                        // setValue notifies LiveData observers and must be called on the main
                        // thread.
                        viewModelCardNameHolder.setValue(paymentViewModelCardNameHolderandroidTextAttrChanged);
                    }
                }
                break;
            }
            default: {
                String paymentViewModelExpireDateandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.expireDateInput);
                // viewModel
                PaymentViewModel viewModel = mBinding.mViewModel;

                if (viewModel != null) {
                    // viewModel.expireDate
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpireDate = viewModel.getExpireDate();
                    // A null LiveData silently drops the typed text rather than failing.
                    if (viewModelExpireDate != null) {
                        viewModelExpireDate.setValue(paymentViewModelExpireDateandroidTextAttrChanged);
                    }
                }
                break;
            }
        }
    }
}
