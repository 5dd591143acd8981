/*
 * Holds login form state and validation. The layout supplies identityNumber and password, and the
 * validators publish string-resource error ids, with 0 meaning no error. The click handlers post
 * NavigationAction values on doAction for LoginActivity to act on. Login moves on to verification
 * only when both fields pass.
 */
package ps.mtit.hokomati.features.login

import androidx.lifecycle.MutableLiveData


import app.ui.helpers.NavigationAction
import app.models.MainViewModel2
import ps.mtit.hokomati.R
import validation.isValidPassword

class LoginViewModel : MainViewModel2() {

    val identityNumber = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    val identityNumberError = MutableLiveData<Int>()
    val passwordError = MutableLiveData<Int>()

    val isShowPinCode = MutableLiveData<Boolean>().apply { value = false }
    val isShowFingerPrint: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Checks run in order. Null or empty input gives empty_input_error, and any length other than
     * 9 gives lessLength, so "12345678" (8 characters) fails. Success resets the error to 0.
     */
    private fun validationOnIdentityNumber(): Boolean {
        if (identityNumber.value.isNullOrEmpty()) {
            identityNumberError.value = R.string.empty_input_error
            return false
        } else if (identityNumber.value!!.length != 9) {
            identityNumberError.value = R.string.lessLength
            return false
        }
        identityNumberError.value = 0
        return true
    }

    /**
     * Same pattern as the identity check, but a non-empty password that isValidPassword rejects is
     * flagged with lessLength.
     */
    private fun validationOnPassword(): Boolean {
        if (password.value.isNullOrEmpty()) {
            passwordError.value = R.string.empty_input_error
            return false
        } else if (!password.value!!.isValidPassword()) {
            passwordError.value = R.string.lessLength
            return false
        }
        passwordError.value = 0
        return true
    }

    /*************************************************
                            Action
     ***********************************************/
    fun onClickLoginBtn() {
        // Both validators run into locals before the && so each field shows its error at once.
        // Combining them inline would short-circuit and skip the password check whenever the ID
        // fails.
        val idNo = validationOnIdentityNumber()
        val pass = validationOnPassword()
        if (idNo && pass) doAction.value = NavigationAction.GO_TO_VERIFY
    }

    fun onClickPinCodeBtn() {
        doAction.value = NavigationAction.GO_TO_PIN_CODE
    }

    fun onClickFingerPrintBtn() {
        doAction.value = NavigationAction.GO_TO_FINGER_PRINT
    }
    fun onClickForgetPasswordBtn() {
        doAction.value = NavigationAction.GO_TO_FORGET_PASSWORD
    }
    fun onClickRegisterBtn() {
        doAction.value = NavigationAction.GO_TO_REGISTER
    }

    fun onVerifyAccountUsingBankAccount() {
        doAction.value = NavigationAction.VERIFY_USING_BANK_ACCOUNT
    }

}
