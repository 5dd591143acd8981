/*
 * Holds the change-email form state and drives the request that starts email verification. The
 * activity calls onStart to fill in the title and current address, and the layout feeds the email
 * and newEmail fields. onClickChangeBtn validates both fields before posting the new address with
 * the saved user's identity details. A reply carrying a success code stores the new address in
 * shared preferences and emits GO_TO_VERIFY through doAction. When the verification screen later
 * returns RESULT_OK, onActivityResult reloads the user info and goes back.
 */
package ps.mtit.hokomati.features.changeEmail

import android.app.Activity
import android.content.Intent
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import net.ixleza.ResponseCallback
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import app.dispatch.KoinHolder
import app.ui.helpers.EntryPoint
import app.ui.helpers.NavigationAction
import app.ui.helpers.OperationType
import app.ui.helpers.VerificationMethod
import app.ui.helpers.getAppUser
import app.ui.helpers.putObject
import app.ui.helpers.setFromScreen
import app.ui.helpers.sharedPreferences
import app.models.MainViewModel2
import org.json.JSONObject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppError
import ps.mtit.hokomati.network.model.AppResponse

class ChangeEmailViewModel : MainViewModel2() {


    /**
     * Current address, prefilled from the saved user in onStart and checked by validationOnEmail.
     */
    val email: MutableLiveData<String> = MutableLiveData("")
    /**
     * String resource id of this field's error, or 0 when the last check passed.
     */
    val emailError: MutableLiveData<Int> = MutableLiveData()

    val newEmail: MutableLiveData<String> = MutableLiveData("")
    val newEmailError: MutableLiveData<Int> = MutableLiveData()


    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1212 is the request code of the verification screen
        if ((requestCode == 1212) && (resultCode == Activity.RESULT_OK)) {
            getUserInfo()
        }
    }

    /**
     * Reloads the user through the inherited getUserInfo. On success it leaves the screen through
     * onClickBackBtn; on failure nothing happens and the screen stays open.
     */
    private fun getUserInfo() {
        getUserInfo(object : ResponseCallback {
            override fun onSuccess(response: String) {
                onClickBackBtn()
            }

            override fun onFailure(response: String) {
            }
        })
    }


    /**
     * Sets emailError and returns the outcome. An empty or null value gives cant_empty_email. A
     * value such as "user@" fails Patterns.EMAIL_ADDRESS and gives invalid_email. A match clears
     * the error to 0.
     */
    private fun validationOnEmail(): Boolean {
        if (email.value.isNullOrEmpty()) {
            emailError.value = R.string.cant_empty_email
            return false
        } else {
            val emailString: String? = email.value!!
            if (emailString == null || !Patterns.EMAIL_ADDRESS.matcher(emailString).matches()) {
                emailError.value = R.string.invalid_email
                return false
            } else {
                emailError.value = 0
                return true

            }
        }
    }

    /**
     * Applies the same checks as validationOnEmail to newEmail and reports into newEmailError.
     */
    private fun validationOnNewEmail(): Boolean {
        if (newEmail.value.isNullOrEmpty()) {
            newEmailError.value = R.string.cant_empty_email
            return false
        } else {
            val emailString: String? = newEmail.value!!
            if (emailString == null || !Patterns.EMAIL_ADDRESS.matcher(emailString).matches()) {
                newEmailError.value = R.string.invalid_email
                return false
            } else {
                newEmailError.value = 0
                return true

            }
        }
    }

    fun onClickChangeBtn() {
        var secondPasswordValidation: Boolean
        var firstPasswordValidation: Boolean

        // Both checks run before they are combined, so errors appear on both fields at once
        // instead of stopping at the first.
        firstPasswordValidation = validationOnEmail()
        secondPasswordValidation = validationOnNewEmail()

        if (firstPasswordValidation && secondPasswordValidation) {

            // Cleared again in both the success and failure callbacks.
            isLoading.value = true

            // Only the new address goes into the body. Identity number, phone and user id come
            // from the saved app user, and the remaining keys carry fixed values.
            val jsonObject = JSONObject()
            jsonObject.put(
                "idNumber",
                sharedPreferences.getAppUser().identityNo
            )

            jsonObject.put(
                "emailAddress",
                newEmail.value
            )
            jsonObject.put("phoneNumber", sharedPreferences.getAppUser().phoneNumber)
            jsonObject.put("userId", sharedPreferences.getAppUser().id)
            jsonObject.put("documentType", 0)
            jsonObject.put("verificationMethod", VerificationMethod.EMAIL.value)
            jsonObject.put("operationType", OperationType.CHANGE_EMAIL.value)
            jsonObject.put("BankAccount", "")
            jsonObject.put("BankId", "")

            RequestManager.postJsonObject(
                "https://sso.gov-portal.example/api/services/app/VerificationCodes/GenerateCode",
                jsonObject,
                object : ResponseCallback {
                    override fun onSuccess(response: String) {

                        isLoading.value = false
                        // A null parse falls back to an empty AppResponse, so
                        // getCustomDataAsObject is still called. Only a non-null AppError leads to
                        // any UI change.
                        val appResponse: AppResponse? =
                            Gson().fromJson(response, AppResponse::class.java)
                        val appError = (appResponse ?: AppResponse()).getCustomDataAsObject(AppError::class)
                        if (appError != null) {
                            // The server message is shown whether or not the code counts as
                            // success.
                            showErrorMessage.value = appError.message

                            // A zero count leaves the previous KoinHolder.numberOfSeconds
                            // unchanged.
                            if (appError.numberOfSeconds != 0) {
                                KoinHolder.numberOfSeconds = appError.numberOfSeconds
                            }

                            if (appError.isSuccessHttpCode) {

                                // The new address is saved under REQUEST_PARAMS and the entry
                                // point is marked FROM_CHANGE_EMAIL before navigation is emitted,
                                // so both are stored by the time the verification screen opens.
                                sharedPreferences.putObject(
                                    RequestParams().apply {
                                        put(
                                            "newEmail",
                                            newEmail.value
                                        )
                                    },
                                    "REQUEST_PARAMS"
                                )
                                    .setFromScreen(EntryPoint.FROM_CHANGE_EMAIL)
                                doAction.value = NavigationAction.GO_TO_VERIFY
                            }
                        }
                    }

                    override fun onFailure(response: String) {
                        isLoading.value = false
                        // The raw failure text is shown as the error message.
                        showErrorMessage.value = response
                    }
                })
        }
    }

    /**
     * The activity calls this once from onCreate to set the title and prefill the current-address
     * field from the saved user.
     */
    fun onStart() {
        screenTitleRes.value = R.string.change_email
        email.value = sharedPreferences.getAppUser().emailAddress
    }

}
