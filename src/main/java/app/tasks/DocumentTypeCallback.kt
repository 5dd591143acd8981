/*
 * Acts as an inverse-binding listener that copies a field's current text into a view model
 * LiveData, choosing the binding and field by kind. Null view models or LiveData are skipped
 * through safe calls.
 */
package app.tasks

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.databinding.ActivityResetPasswordBinding
import app.databinding.ChangeSecretQuestionBindingImpl
import app.databinding.VerifyBankAccountBinding2
import app.databinding.VerifyCodeBinding
import app.mobile.CountryMobileBindingAdapter

class DocumentTypeCallback(val target: Any, val kind: Int) : InverseBindingListener {
    override fun onChange() {
        // Kinds 25, 27 and 28 name their own binding types, and every other kind is treated as
        // VerifyBankAccountBinding2. A target of the wrong type throws ClassCastException.
        when (kind) {
            25 -> (target as ChangeSecretQuestionBindingImpl).let {
                it.mViewModel?.date?.value = TextViewBindingAdapter.getTextString(it.etDate)
            }
            27 -> (target as ActivityResetPasswordBinding).let {
                it.mViewModel?.passwordNew?.value = TextViewBindingAdapter.getTextString(it.editText2)
            }
            28 -> (target as VerifyCodeBinding).let {
                // Reads the timer text back, so a change to timerText updates the countDown
                // LiveData.
                it.viewModel?.countDown?.value = TextViewBindingAdapter.getTextString(it.timerText)
            }
            else -> (target as VerifyBankAccountBinding2).let {
                // Uses the adapter's getter, so the value is the number MobileNumberView reports
                // and not raw EditText text.
                it.viewModel?.mobile?.value = CountryMobileBindingAdapter.getMobileNumber(it.mobileNumberView)
            }
        }
    }
}
