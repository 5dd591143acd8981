/*
 * Holds the state of the password change form and submits it. Each field has a matching error
 * LiveData that holds a string resource id, where 0 means no error. onClickResetPasswordBtn runs
 * the three validators, and only when all pass does changePassword post the current and new
 * passwords. The result is reported through isLoading, showErrorMessageRes and showErrorMessage.
 */
package ps.mtit.hokomati.features.resetPassword

import androidx.lifecycle.MutableLiveData
import net.ixleza.ResponseCallback
import com.google.gson.Gson
import app.ui.FocusChangeListener
import app.models.MainViewModel2
import org.json.JSONObject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse
import validation.DocumentValidator

class ResetPasswordViewModel : MainViewModel2() {

    var passwordHint: MutableLiveData<String?> = MutableLiveData()
    val password = MutableLiveData<String?>()
    val passwordNew = MutableLiveData<String?>()
    val passwordConfirmNew = MutableLiveData<String?>()

    val passwordError = MutableLiveData<Int?>()
    val passwordNewError = MutableLiveData<Int?>()
    val passwordConfirmNewError = MutableLiveData<Int?>()

    val clearFocus = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Any focus change, gained or lost, resets all three errors to 0, so messages disappear while
     * the user edits.
     */
    val focusChange = object : FocusChangeListener {
        override fun onFocusChange(hasFocus: Boolean) {
            passwordError.value = 0
            passwordNewError.value = 0
            passwordConfirmNewError.value = 0
        }
    }

    private fun changePassword() {
        isLoading.value = true
        val body = JSONObject()
        // The !! here relies on the validators having rejected null or empty values before this
        // method is called.
        body.put("currentPassword", password.value!!)
        body.put("newPassword", passwordNew.value!!)
        RequestManager.postJsonObject(
            "https://sso.portal.example/api/services/app/Profile/ChangePassword", body,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    // Both callbacks clear isLoading, so the loading state ends whatever the
                    // outcome.
                    isLoading.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    // Gson returns null for empty input, so a default AppResponse is used instead.
                    val res = Gson().fromJson(response, AppResponse::class.java)
                        ?: AppResponse()

                    if (res.success) {
                        showErrorMessageRes.value = R.string.password_reset_success
                        onClickBackBtn()
                    } else {
                        showErrorMessage.value = res.error.message
                    }
                }
            }
        )
    }

    private fun validationOnPassword(): Boolean {
        if (password.value.isNullOrEmpty()) {
            passwordError.value = R.string.empty_required_password_field_hint
            return false
        } else if (!DocumentValidator.isValidPassword(password.value!!)) {
            passwordError.value = R.string.invalid_password_hint
            return false
        }

        passwordError.value = 0
        return true
    }

    private fun validationOnPasswordNew(): Boolean {
        if (passwordNew.value.isNullOrEmpty()) {
            passwordNewError.value = R.string.empty_required_password_field_hint
            return false
        } else if (password.value == passwordNew.value) {
            passwordNewError.value = R.string.password_is_same
            return false
        } else if (!DocumentValidator.isValidPassword(passwordNew.value!!)) {
            passwordNewError.value = R.string.invalid_password_hint
            return false
        }

        passwordNewError.value = 0
        return true
    }

    private fun validationOnPasswordNewConfirm(): Boolean {
        if (passwordConfirmNew.value.isNullOrEmpty()) {
            passwordConfirmNewError.value = R.string.empty_required_password_field_hint
            return false
        } else if (passwordNew.value != passwordConfirmNew.value) {
            passwordConfirmNewError.value = R.string.password_is_not_equal
            return false
        }

        passwordConfirmNewError.value = 0
        return true
    }

    fun onClickResetPasswordBtn() {
        // All three validators run before the check below rather than inside a short-circuiting
        // &&, so every field shows its error at once.
        val resultPassword = validationOnPassword()
        val resultPasswordNew = validationOnPasswordNew()
        val resultConfirmPasswordNew = validationOnPasswordNewConfirm()

        if (resultPassword && resultPasswordNew && resultConfirmPasswordNew) {
            changePassword()
        }
    }

    fun onStart() {
        getPasswordComplexitySetting()
    }
}
