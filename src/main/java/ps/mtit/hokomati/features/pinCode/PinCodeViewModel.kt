/*
 * Validates the typed PIN, hashes it to lowercase hex MD5 and either stores the hash (setting a
 * PIN) or compares it with the hash in shared preferences (verifying a PIN). onStart must run
 * first, because isPinCodeSet picks the path. Results leave only through codeError and doAction,
 * which the activity turns into storage changes and navigation.
 */
package ps.mtit.hokomati.features.pinCode

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import java.security.MessageDigest
import app.models.MainViewModel2
import app.ui.helpers.EntryPoint
import app.ui.helpers.NavigationAction
import app.ui.helpers.getFromScreen
import app.ui.helpers.savePinCode
import app.ui.helpers.sharedPreferences
import ps.mtit.hokomati.R
import ps.mtit.hokomati.utils.sso.AppAuthUtil

class PinCodeViewModel : MainViewModel2() {
    var isPinCodeSet = false
    val code = MutableLiveData<String>("")
    val codeError = MutableLiveData<Int>().apply { value= 0}
    /**
     * Only a minimum length is checked: "12" fails with the four-digit message, while "12345"
     * passes. A value of 0 in codeError means no error.
     */
    private fun validationOnCode(): Boolean {
        return when {
            code.value.isNullOrEmpty() -> {
                codeError.value = R.string.please_enter_pin_code
                false
            }
            code.value?.length!! < 4 -> {
                codeError.value = R.string.pin_code_must_be_four_digit
                false
            }
            else -> {
                codeError.value = 0
                true
            }
        }
    }

    /**
     * On a mismatch only codeError is set and no action is emitted, so the user can retry.
     */
    private fun showPinCodeForDecryption(enteredCodeMD5:String){

        val pinCodeMd5 = sharedPreferences.getString("PIN_CODE", "")

        if (pinCodeMd5?:"" != enteredCodeMD5){
            codeError.value = R.string.pin_code_error
        } else {
            // A login entry restores the session. Any other entry disables the PIN and calls
            // savePinCode with an empty string first.
            if (getFromScreen() == EntryPoint.FROM_LOGIN_SSO){
                doAction.value = NavigationAction.GO_TO_PIN_CODE_DECRYPTION_FOR_LOGIN
            } else {
                savePinCode("")
                doAction.value = NavigationAction.GO_TO_PIN_CODE_DECRYPTION
            }

        }
    }

    private fun showPinCodeForEncryption(enteredCodeMD5:String){
        savePinCode(enteredCodeMD5)
        doAction.value = NavigationAction.GO_TO_PIN_CODE_ENCRYPTION
    }

    fun onClickVerifyBtn() {
        if (!validationOnCode()) return
        // The double-bang is safe here because validation has already rejected null. The digest is
        // 16 bytes, which become 32 hex characters.
        val enteredCodeMD5 = code.value!!.md5()

        if (isPinCodeSet) {
            showPinCodeForDecryption(enteredCodeMD5)
        } else {
            showPinCodeForEncryption(enteredCodeMD5)
        }

    }

    val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onClickVerifyBtn()
            true
        } else {
            false
        }
    }

    fun onStart(isPinCodeSet: Boolean) {
        this.isPinCodeSet =  isPinCodeSet
    }

    /**
     * data is the serialized auth state that was read back from Hawk.
     */
    fun onPinCodeSuccess(data: String){
        AppAuthUtil.saveAuthState(data)
        getPersonInfo()
    }
}

// Lowercase hex MD5 digest of the UTF-8 bytes.
private fun String.md5(): String =
    MessageDigest.getInstance("MD5")
        .digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
