/*
 * Runs a code-verification screen shared by several flows, picked by KoinHolder.fromScreen:
 * changing the security question, mobile number or email, new registration, and bank or e-school
 * account activation. onStart works out where the code was sent, shows it, and starts a countdown
 * coroutine; when the countdown ends, resending is enabled. onClickResendCode and onClickVerifyBtn
 * branch on the same entry point to one request function each. Each of these reads shared state
 * from KoinHolder (user, draftUser, requestParams, account details) and posts JSON through
 * RequestManager. Callbacks clear isLoading and report through the inherited showErrorMessage,
 * showErrorMessageRes and doAction values, and a successful resend stores any server-given wait in
 * countDownSeconds before calling onStart again.
 */
package ps.mtit.hokomati.features.verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.models.MainViewModel2 as MainViewModel
import app.ui.helpers.EntryPoint
import app.dispatch.KoinHolder
import app.ui.helpers.NavigationAction
import app.ui.helpers.OperationType
import app.ui.helpers.VerificationMethod
import ps.mtit.hokomati.R
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppError
import ps.mtit.hokomati.network.model.AppResponse
import net.ixleza.ResponseCallback
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timer.countDownSeconds
import utils.paramsToJson
import java.util.regex.Pattern

/**
 * isLoading, showErrorMessage, showErrorMessageRes and doAction used below come from
 * MainViewModel2, imported here under the name MainViewModel.
 */
class VerifyViewModel : MainViewModel() {
    /**
     * Destination of the code as shown on screen; onStart fills it, and when isEmail is true it
     * holds a phone number, not the email.
     */
    val phoneOrEmail = MutableLiveData("")
    var verificationCodeHint = ""
    /**
     * Code typed by the user; validationOnCode checks it, and each verify request sends it as
     * securityCode, or as code in verifyGenerateCodeForRegistration.
     */
    val code = MutableLiveData("")
    /**
     * isResendEnabled and isResendCountEnabled are always set as opposites: false/true by onStart,
     * true/false when the countdown loop finishes.
     */
    val isResendEnabled = MutableLiveData(false)
    val isResendCountEnabled = MutableLiveData(false)
    val countDown = MutableLiveData("00:00")
    /**
     * String resource id of the current code error, or 0 once validationOnCode passes.
     */
    val codeError = MutableLiveData(0)
    /**
     * Colour resource id for the code field's line; starts as the error colour and turns to
     * hint_green only when validationOnCode passes.
     */
    val lineColor = MutableLiveData(R.color.error_icon_color)
    /**
     * True when the selected destination contains "@" and the draft user has a bank account
     * number; the same test picks SMS in the registration requests.
     */
    val isEmail = MutableLiveData(false)
    /**
     * Handle of the running countdown coroutine, so onStart can cancel it before launching
     * another.
     */
    private var countDownJob: Job? = null
    /**
     * Mirrors the server's canLogin flag from the last registerNewUser response.
     */
    var canLogin = false

    /**
     * Called at screen start and again after each successful resend, so the display and timer are
     * rebuilt from current KoinHolder state each time.
     */
    fun onStart() {
        val selectedPhoneOrEmail = this.selectedPhoneOrEmail
        isEmail.value = selectedPhoneOrEmail.contains("@") && KoinHolder.draftUser.accountNumber.isNotEmpty()
        // With draft phone "0591234567" the text becomes "+970591234567"; removeLeadingZero strips
        // only the first "0".
        phoneOrEmail.value = if (isEmail.value!!) {
            "+970" + KoinHolder.draftUser.phoneNumber.removeLeadingZero()
        } else {
            selectedPhoneOrEmail
        }
        // Resending stays off and the timer text stays visible until the countdown loop finishes.
        isResendEnabled.value = false
        isResendCountEnabled.value = true
        // Cancelling first keeps an earlier countdown from running on beside the new one and
        // flipping the resend flags when it ends.
        clearCountDownJob()
        startCountDown()
    }

    /**
     * Recomputed on every read from fromScreen and the KoinHolder data. It returns "" for unlisted
     * entry points, and for registration when the draft method is neither EMAIL nor SMS.
     */
    private val selectedPhoneOrEmail: String
        get() {
            val params = KoinHolder.requestParams.paramsToJson
            when (KoinHolder.fromScreen) {
                EntryPoint.FROM_CHANGE_SECRET_QUESTION -> {
                    // A missing verificationMethod reads as 0; if the stored value matches neither
                    // EMAIL nor SMS, the result stays "".
                    val verifyMethod = params.optInt("verificationMethod", 0)
                    var email = ""
                    if (verifyMethod == VerificationMethod.EMAIL.value) {
                        email = KoinHolder.user.emailAddress
                    }
                    if (verifyMethod == VerificationMethod.SMS.value) {
                        email = KoinHolder.user.phoneNumber
                    }
                    return email
                }
                EntryPoint.FROM_CHANGE_MOBILE_NUMBER -> {
                    val newPhoneNumber = params.optString("newPhoneNumber")
                    // The pattern takes an optional "+", then one of 970, 0, +970 or 00970, an
                    // optional "-", then 9 or 6 plus 7 digits, or 5 plus 8 digits. "0591234567"
                    // matches through "0" and "5"+"91234567"; an empty or non-matching value falls
                    // back to the user's email.
                    return if (newPhoneNumber.isNullOrEmpty() || !Pattern.compile("^\\+?(970|0|\\+970|00970)(-)?(([96]\\d{7})|[5]\\d{8})").matcher(newPhoneNumber).matches()) {
                        KoinHolder.user.emailAddress
                    } else {
                        newPhoneNumber
                    }
                }
                EntryPoint.FROM_REGISTRATION -> {
                    if (KoinHolder.draftUser.verificationMethod == VerificationMethod.EMAIL) {
                        return KoinHolder.draftUser.emailAddress
                    } else if (KoinHolder.draftUser.verificationMethod == VerificationMethod.SMS) {
                        // Example: "+9700591234567" has no leading "0" to strip, and the replace
                        // turns it into "+970591234567".
                        return KoinHolder.draftUser.getMobileNumber()
                            .removeLeadingZero()
                            .replace("+9700", "+970")
                    }
                }
                EntryPoint.FROM_CHANGE_EMAIL -> {
                    return params.optString("newEmail")
                }
                EntryPoint.FROM_ACCOUNT_BANK_VERIFICATION -> {
                    // A number starting "00" loses only one zero, so "00970591234567" becomes
                    // "0970591234567", which the later replace leaves unchanged.
                    val phone = if ((KoinHolder.bankAccountDetails?.mobileNo ?: "").startsWith("00")) {
                        (KoinHolder.bankAccountDetails?.mobileNo ?: "").removeLeadingZero()
                    } else {
                            KoinHolder.bankAccountDetails?.mobileNo ?: ""
                    }
                     return phone.replace("+9700", "+970")
                }
                EntryPoint.FROM_ACCOUNT_ESCHOOL_VERIFICATION -> {
                    // Three cases: "00…" loses one zero, "0…" is kept, and anything else gets "0"
                    // prepended, so "591234567" becomes "0591234567".
                    val phone: String = if ((KoinHolder.eSchoolAccountDetails?.phoneNumber ?: "").startsWith("00")) {
                        (KoinHolder.eSchoolAccountDetails?.phoneNumber ?: "").removeLeadingZero()
                    } else {
                            if ((KoinHolder.eSchoolAccountDetails?.phoneNumber ?: "").startsWith("0")) {
                                KoinHolder.eSchoolAccountDetails?.phoneNumber ?: ""
                            } else {
                                    "0" + (KoinHolder.eSchoolAccountDetails?.phoneNumber ?: "")
                            }
                        }
                    return phone.replace("+9700", "+970")
                }
                else -> {}
            }
            return ""
        }

    /**
     * Bank activation resends through validateAccount; e-school activation reuses the registration
     * request built from draftUser.
     */
    fun onClickResendCode() {
        when (KoinHolder.fromScreen) {
            EntryPoint.FROM_CHANGE_SECRET_QUESTION -> resendCodeForSecurityQuestion()
            EntryPoint.FROM_CHANGE_MOBILE_NUMBER -> resendCodeForMobileNumber()
            EntryPoint.FROM_REGISTRATION -> resendCodeForRegistration()
            EntryPoint.FROM_CHANGE_EMAIL -> resendCodeForChangeEmail()
            EntryPoint.FROM_ACCOUNT_BANK_VERIFICATION -> validateAccount()
            EntryPoint.FROM_ACCOUNT_ESCHOOL_VERIFICATION -> resendCodeForRegistration()
            else -> {}
        }
    }

    /**
     * Nothing is sent unless the code passes validationOnCode, which also updates codeError and
     * lineColor either way.
     */
    fun onClickVerifyBtn() {
        if (validationOnCode()) {
            when (KoinHolder.fromScreen) {
                EntryPoint.FROM_CHANGE_SECRET_QUESTION -> confirmChangeSecretQuestion()
                EntryPoint.FROM_CHANGE_MOBILE_NUMBER -> confirmChangeMobileNumber()
                EntryPoint.FROM_REGISTRATION -> verifyGenerateCodeForRegistration()
                EntryPoint.FROM_CHANGE_EMAIL -> confirmChangeEmail()
                EntryPoint.FROM_ACCOUNT_BANK_VERIFICATION -> verifyAccount()
                EntryPoint.FROM_ACCOUNT_ESCHOOL_VERIFICATION -> verifyESchoolAccount()
                else -> {}
            }
        }
    }

    /**
     * Requests a new code for the security-question change, using the logged-in user's identity
     * and contact details and the method stored in requestParams.
     */
    private fun resendCodeForSecurityQuestion() {
        isLoading.value = true
        val params = JSONObject()
        params.put("idNumber", KoinHolder.user.identityNo)
        params.put("emailAddress", KoinHolder.user.emailAddress)
        params.put("phoneNumber", KoinHolder.user.phoneNumber.removeLeadingZero())
        params.put("userId", KoinHolder.user.id)
        params.put("documentType", 0)
        params.put("verificationMethod", KoinHolder.requestParams.paramsToJson.optInt("verificationMethod", 0))
        params.put("operationType", OperationType.CHANGE_SECURITY_QUESTION.value)
        params.put("BankAccount", "")
        params.put("BankId", "")
        // The callbacks run in this order: clear loading, show the server message, store any new
        // wait, and restart the screen only when the server reports a success code.
        RequestManager.postJsonObject("https://auth.portal.example/api/services/app/VerificationCodes/GenerateCode", params, object : ResponseCallback {
            override fun onFailure(error: String) {
                isLoading.value = false
                showErrorMessage.value = error
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                // Gson can return null, for example for an empty body, so a default AppResponse is
                // used and the code below never sees null.
                val response = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val error = response.getCustomDataAsObject(AppError::class)
                if (error != null) {
                    showErrorMessage.value = error.message
                    // A zero wait keeps the previous countDownSeconds, so the next countdown
                    // reuses the last length.
                    if (error.numberOfSeconds != 0) {
                        countDownSeconds = error.numberOfSeconds
                    }
                    if (error.isSuccessHttpCode) {
                        showErrorMessageRes.value = R.string.code_has_been_sent_successfully
                        // countDownSeconds is already updated at this point, so the restarted
                        // countdown uses the server's new wait.
                        onStart()
                    }
                }
            }
        })
    }

    /**
     * Requests a new code for the mobile-number change; the new number is read from the stored
     * request params.
     */
    private fun resendCodeForMobileNumber() {
        isLoading.value = true
        val params = JSONObject()
        val phoneNumber =  KoinHolder.requestParams.paramsToJson.optString("newPhoneNumber")

        params.put("idNumber", KoinHolder.user.identityNo)
        params.put("emailAddress", KoinHolder.user.emailAddress)
        params.put("phoneNumber", phoneNumber)
        params.put("userId", KoinHolder.user.id)
        params.put("documentType", 0)
        // The same pattern as selectedPhoneOrEmail picks SMS for a valid new number and EMAIL
        // otherwise, so the resend goes where the screen says it went.
        if (phoneNumber != null && phoneNumber.isNotEmpty() && Pattern.compile("^\\+?(970|0|\\+970|00970)(-)?(([96]\\d{7})|[5]\\d{8})").matcher(phoneNumber).matches()) {
            params.put("verificationMethod", VerificationMethod.SMS.value)
        } else {
            params.put("verificationMethod", VerificationMethod.EMAIL.value)
        }
        params.put("operationType", OperationType.CHANGE_MOBILE_NUMBER.value)
        params.put("BankAccount", "")
        params.put("BankId", "")
        RequestManager.postJsonObject("https://auth.portal.example/api/services/app/VerificationCodes/GenerateCode", params, object : ResponseCallback {
            override fun onFailure(error: String) {
                isLoading.value = false
                showErrorMessage.value = error
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                val response = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val error = response.getCustomDataAsObject(AppError::class)
                if (error != null) {
                    showErrorMessage.value = error.message
                    if (error.numberOfSeconds != 0) {
                        countDownSeconds = error.numberOfSeconds
                    }
                    if (error.isSuccessHttpCode) {
                        showErrorMessageRes.value = R.string.code_has_been_sent_successfully
                        onStart()
                    }
                }
            }
        })
    }

    /**
     * Requests a new code for the email change. It always uses EMAIL and the new address, and
     * unlike the other GenerateCode requests it sends no BankAccount or BankId fields.
     */
    private fun resendCodeForChangeEmail() {
        isLoading.value = true
        val params = JSONObject()
        val emailAddress = KoinHolder.requestParams.paramsToJson.optString("newEmail")

        params.put("idNumber", KoinHolder.user.identityNo)
        params.put("emailAddress", emailAddress)
        params.put("phoneNumber", KoinHolder.user.phoneNumber)
        params.put("userId", KoinHolder.user.id)
        params.put("documentType", 0)
        params.put("verificationMethod", VerificationMethod.EMAIL.value)
        params.put("operationType", OperationType.CHANGE_EMAIL.value)
        RequestManager.postJsonObject("https://auth.portal.example/api/services/app/VerificationCodes/GenerateCode", params, object : ResponseCallback {
            override fun onFailure(error: String) {
                isLoading.value = false
                showErrorMessage.value = error
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                val response = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val error = response.getCustomDataAsObject(AppError::class)
                if (error != null) {
                    showErrorMessage.value = error.message
                    if (error.numberOfSeconds != 0) {
                        countDownSeconds = error.numberOfSeconds
                    }
                    if (error.isSuccessHttpCode) {
                        showErrorMessageRes.value = R.string.code_has_been_sent_successfully

                        onStart()
                    }
                }
            }
        })
    }

    /**
     * Requests a new registration code from the draft user's data; it also serves the e-school
     * entry point.
     */
    private fun resendCodeForRegistration() {
        isLoading.value = true
        val params = JSONObject()

        params.put("idNumber", KoinHolder.draftUser.documentNumber)
        params.put("emailAddress", KoinHolder.draftUser.emailAddress)
        params.put("phoneNumber", KoinHolder.draftUser.getMobileNumber().removeLeadingZero().replace("+9700", "+970"))
        // JSONObject.NULL puts an explicit JSON null in the body, where a Kotlin null would drop
        // the key.
        params.put("userId", JSONObject.NULL)
        params.put("documentType", KoinHolder.draftUser.documentType.type.value)
        params.put("operationType", OperationType.NEW_REGISTRATION.value)
        // Same condition as isEmail in onStart: an email destination with a bank account number
        // switches the method to SMS.
        params.put("verificationMethod", if (selectedPhoneOrEmail.contains("@") && KoinHolder.draftUser.accountNumber.isNotEmpty()) {
            VerificationMethod.SMS.value
        } else {
            KoinHolder.draftUser.verificationMethod.value
        })
        params.put("HasBankAccount", KoinHolder.draftUser.accountNumber.isNotEmpty())
        params.put("BankId", KoinHolder.draftUser.bankId)
        params.put("BankAccountNo", KoinHolder.draftUser.accountNumber)
        params.put("IdentityNo", KoinHolder.draftUser.fakeId)
        params.put("HasESchoolAccount", KoinHolder.draftUser.activateByESchoolAccount)
        if (KoinHolder.draftUser.activateByESchoolAccount) {
            // accountType must be non-null whenever activateByESchoolAccount is true, or the !!
            // throws; the value is sent one higher, so 0 becomes 1.
            params.put("AccountType", KoinHolder.draftUser.accountType!! + 1)
        }
        RequestManager.postJsonObject("https://auth.portal.example/api/services/app/Account/GenerateRegistrationCode", params, object : ResponseCallback {
            override fun onFailure(error: String) {
                isLoading.value = false
                showErrorMessage.value = error
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                val response = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val error = response.getCustomDataAsObject(AppError::class)
                if (error != null) {
                    showErrorMessage.value = error.message
                    if (error.numberOfSeconds != 0) {
                        countDownSeconds = error.numberOfSeconds
                    }
                    if (error.isSuccessHttpCode) {
                        showErrorMessageRes.value = R.string.code_has_been_sent_successfully
                        onStart()
                    }
                }
            }
        })
    }

    /**
     * Confirms the security-question change with the typed code plus the question id, answer and
     * method stored in requestParams.
     */
    private fun confirmChangeSecretQuestion() {
        isLoading.value = true
        val params = KoinHolder.requestParams.paramsToJson
        val requestParams = JSONObject()

        requestParams.put("questionId", params.optInt("questionId", 0))
        requestParams.put("questionAnswer", params.opt("questionAnswer"))
        requestParams.put("securityCode", code.value)
        requestParams.put("verificationMethod", params.optInt("verificationMethod", 0))

        RequestManager.postJsonObject("https://auth.portal.example/api/services/app/Profile/ChangeSecurityQuestion", requestParams, object : ResponseCallback {
            override fun onFailure(error: String) {
                isLoading.value = false
                showErrorMessage.value = error
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                val response = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                // When success is false only isLoading is cleared, and no message is shown.
                if (response.success) {
                    var error = response.getCustomDataAsObject(AppError::class)
                    // A missing custom payload is replaced by a default AppError, so the validity
                    // checks below always have an object to read.
                    if (error == null) {
                        error = AppError()
                    }
                    if (error.isValid && error.isSuccessHttpCode) {
                        showErrorMessageRes.value = R.string.change_security_question_success
                        doAction.value = NavigationAction.GO_TO_SUCCESS_VERIFY
                    } else {
                        showErrorMessage.value = error.message
                    }
                }
            }
        })
    }

    /**
     * Confirms the new mobile number with the typed code and the stored dial code.
     */
    private fun confirmChangeMobileNumber() {
        isLoading.value = true
        val params = KoinHolder.requestParams.paramsToJson
        val requestParams = JSONObject()

        requestParams.put("newPhoneNumber", params.opt("newPhoneNumber"))
        requestParams.put("securityCode", code.value)
        requestParams.put("dialCode", params.opt("dialCode"))

        RequestManager.postJsonObject("https://auth.portal.example/api/services/app/Profile/ChangeMobileNumber", requestParams, object : ResponseCallback {
            override fun onFailure(error: String) {
                isLoading.value = false
                showErrorMessage.value = error
            }

            override fun onSuccess(s: String) {
                isLoading.value = false
                val response = Gson().fromJson(s, AppResponse::class.java) ?: AppResponse()
                if (response.success) {
                    var error = response.getCustomDataAsObject(AppError::class)
                    if (error == null) {
                        error = AppError()
                    }
                    if (error.isValid && error.isSuccessHttpCode) {
                        // Loading is turned back on because a token refresh follows; the closure
                        // gets this view model and the server's AppError.
                        isLoading.value = true
                        RequestManager.refreshToken(VerifyViewModelConfirmChangeMobileNumberOnSuccessClosure1x1(this@VerifyViewModel, error))
                    } else {
                        showErrorMessage.value = error.message
                    }
                }
            }
        })
    }

    /**
     * Sends the stored change-email params with the typed code added as securityCode.
     */
    private fun confirmChangeEmail() {
        isLoading.value = true
        val params = KoinHolder.requestParams.paramsToJson
        // The key is added to the JSONObject that paramsToJson returned, which is then posted as
        // the body.
        params.put("securityCode", code.value)
        RequestManager.postJsonObject("https://auth.portal.example/api/services/app/Profile/ChangeEmail", params, object : ResponseCallback {
            override fun onFailure(error: String) {
                isLoading.value = false
                showErrorMessage.value = error
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                val response = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                if (response.success) {
                    var error = response.getCustomDataAsObject(AppError::class)
                    if (error == null) {
                        error = AppError()
                    }
                    if (error.isValid && error.isSuccessHttpCode) {
                        showErrorMessageRes.value = R.string.change_email_success
                        doAction.value = NavigationAction.GO_TO_SUCCESS_VERIFY
                    } else {
                        showErrorMessage.value = error.message
                    }
                }
            }
        })
    }

    /**
     * First step of registration: checks the typed code against the server, then, if it is valid,
     * moves on to registerNewUser.
     */
    private fun verifyGenerateCodeForRegistration() {
        isLoading.value = true
        val isSendSMS = selectedPhoneOrEmail.contains("@") && KoinHolder.draftUser.accountNumber.isNotEmpty()
        val params = JSONObject()

        params.put("idNumber", KoinHolder.draftUser.documentNumber)
        params.put("emailAddress", KoinHolder.draftUser.emailAddress)
        params.put("phoneNumber", KoinHolder.draftUser.getMobileNumber().replace("+9700", "+970"))
        params.put("userId", 0)
        // The !! holds because onClickVerifyBtn only gets here after validationOnCode rejected a
        // null or empty code.
        params.put("code", code.value!!)
        params.put("verificationMethod", if (isSendSMS) VerificationMethod.SMS.value else KoinHolder.draftUser.verificationMethod.value)
        params.put("operationType", OperationType.NEW_REGISTRATION.value)
        RequestManager.postJsonObject("https://auth.portal.example/api/services/app/VerificationCodes/VerifyGenerateCode", params, object : ResponseCallback {
            override fun onFailure(error: String) {
                isLoading.value = false
                showErrorMessage.value = error
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                val response = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val error = response.getCustomDataAsObject(AppError::class)
                if (error != null) {
                    // The server message is shown even when the code is valid; registration then
                    // starts a second request.
                    showErrorMessage.value = error.message
                    if (error.isValid) {
                        registerNewUser()
                    }
                }
            }
        })
    }

    /**
     * Second step of registration: posts the full draft user built by getJSONObject with the same
     * code.
     */
    private fun registerNewUser() {
        isLoading.value = true
        val params = KoinHolder.draftUser.getJSONObject(code.value!!)
        RequestManager.postJsonObject("https://auth.portal.example/api/services/app/Account/RegisterNewUser", params, object : ResponseCallback {
            override fun onFailure(error: String) {
                isLoading.value = false
                showErrorMessage.value = error
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                val response = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val error = response.getCustomDataAsObject(AppError::class)
                if (error != null) {
                    // Both messages can be set: the success or server text first, then the server
                    // message again when no id came back.
                    canLogin = error.canLogin
                    if (error.canLogin) {
                        showErrorMessageRes.value = R.string.congrats_success_you_can_login
                    } else {
                        showErrorMessage.value = error.message
                    }

                    // Navigation needs a non-zero id and a success code together; a canLogin of
                    // true alone does not navigate.
                    if (error.id != 0 && error.isSuccessHttpCode) {
                        doAction.value = NavigationAction.GO_TO_SUCCESS_REGISTER
                    } else {
                        showErrorMessage.value = error.message
                    }
                }
            }
        })
    }

    /**
     * Requests a bank-account activation code from the stored bank account details.
     */
    private fun validateAccount() {
        isLoading.value = true
        val params = JSONObject()
        params.put("documentType", KoinHolder.bankAccountDetails?.identityType)
        params.put("identityNo", KoinHolder.bankAccountDetails?.identityNo)
        params.put("bankId", KoinHolder.bankAccountDetails?.bankId)
        params.put("bankAccountNo", KoinHolder.bankAccountDetails?.bankAccountNo)
        params.put("phoneNumber", (KoinHolder.bankAccountDetails?.mobileNo ?: "").removeLeadingZero().replace("+9700", "+970"))
        // org.json removes a key when it is put with a null value, so no securityCode field is
        // sent; the same happens to any field above when bankAccountDetails is null.
        params.put("securityCode", null)
        RequestManager.postJsonObject("https://auth.portal.example/api/services/app/Account/GenerateAccountActivationCode", params, object : ResponseCallback {
            override fun onFailure(error: String) {
                showErrorMessage.value = error
                isLoading.value = false
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                // This navigation is set on every successful callback, before the body is parsed
                // or checked.
                doAction.value = NavigationAction.GENERATE_VERIFY_USING_BANK_ACCOUNT
                val response = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val error = response.getCustomDataAsObject(AppError::class)
                if (error != null) {
                    showErrorMessage.value = error.message
                    if (error.numberOfSeconds != 0) {
                        countDownSeconds = error.numberOfSeconds
                    }
                }
            }
        })
    }

    /**
     * Activates the bank account with the typed code; the phone is normalised as in
     * selectedPhoneOrEmail, but without the "+9700" replace.
     */
    private fun verifyAccount() {
        isLoading.value = true
        val params = JSONObject()
        params.put("documentType", KoinHolder.bankAccountDetails?.identityType)
        params.put("identityNo", KoinHolder.bankAccountDetails?.identityNo)
        params.put("bankId", KoinHolder.bankAccountDetails?.bankId)
        params.put("bankAccountNo", KoinHolder.bankAccountDetails?.bankAccountNo)

        val phone = if ((KoinHolder.bankAccountDetails?.mobileNo ?: "").startsWith("00")) {
            (KoinHolder.bankAccountDetails?.mobileNo ?: "").removeLeadingZero()
        } else {
            KoinHolder.bankAccountDetails?.mobileNo ?: ""
        }
        params.put("phoneNumber", phone)

        params.put("securityCode", code.value)
        RequestManager.postJsonObject("https://auth.portal.example/api/services/app/Account/ActivateAccount", params, object : ResponseCallback {
            override fun onFailure(error: String) {
                isLoading.value = false
                showErrorMessage.value = error
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                val response = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val error = response.getCustomDataAsObject(AppError::class)
                if (error != null) {
                    showErrorMessage.value = error.message
                    if (error.isValid) {
                        doAction.value = NavigationAction.GO_TO_LOGIN
                    }
                }
            }
        })
    }

    /**
     * Activates the account linked through the e-school details with the typed code.
     */
    private fun verifyESchoolAccount() {
        isLoading.value = true
        val params = JSONObject()
        params.put("documentType", KoinHolder.eSchoolAccountDetails?.documentType)
        params.put("identityNo", KoinHolder.eSchoolAccountDetails?.identityNo)
        params.put("accountType", KoinHolder.eSchoolAccountDetails?.accountType)
        // Example: "0591234567" becomes "+970591234567"; a number without a leading "0" just gets
        // the prefix.
        params.put("phoneNumber", "+970" + (KoinHolder.eSchoolAccountDetails?.phoneNumber ?: "").removeLeadingZero())
        params.put("securityCode", code.value)
        RequestManager.postJsonObject("https://auth.portal.example/api/services/app/Account/ActivateAccountByESchoolAccount", params, object : ResponseCallback {
            override fun onFailure(error: String) {
                isLoading.value = false
                showErrorMessage.value = error
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                val response = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val error = response.getCustomDataAsObject(AppError::class)
                if (error != null) {
                    showErrorMessage.value = error.message
                    if (error.isValid) {
                        doAction.value = NavigationAction.GO_TO_LOGIN
                    }
                }
            }
        })
    }

    /**
     * Examples: "" sets code_is_required, "12345" sets code_is_not_valid, and "123456" or anything
     * longer passes; only the length is checked.
     */
    private fun validationOnCode(): Boolean {
        if (code.value.isNullOrEmpty()) {
            codeError.value = R.string.code_is_required
            lineColor.value = R.color.error_icon_color
            return false
        } else if (code.value!!.length < 6) {
            codeError.value = R.string.code_is_not_valid
            lineColor.value = R.color.error_icon_color
            return false
        }
        codeError.value = 0
        lineColor.value = R.color.hint_green
        return true
    }

    /**
     * Strips at most one leading "0": "0591234567" becomes "591234567" and "00970…" becomes
     * "0970…".
     */
    private fun String.removeLeadingZero(): String {
        var phoneNumber = this
        if (phoneNumber.startsWith("0")) {
            phoneNumber = phoneNumber.substring(1)
        }
        return phoneNumber
    }

    /**
     * Example with countDownSeconds = 90: the first tick gives minutes 1 and seconds 30, so
     * "01:30". The loop runs down to "00:00" inclusive, 91 ticks about one second apart, and the %
     * 60 keeps minutes below 60.
     */
    private fun startCountDown() {
        countDownJob = viewModelScope.launch {
            var time = countDownSeconds
            while (time >= 0) {
                val minutes = time / 60 % 60
                val sMinutes = if (minutes > 9) minutes.toString() else "0$minutes"
                val seconds = time % 60
                val sSeconds = if (seconds > 9) seconds.toString() else "0$seconds"
                val value = "$sMinutes:$sSeconds"
                // hand the formatted remaining time over on the main thread
                withContext(Dispatchers.Main, VerifyViewModelStartCountDownClosure1x1(this@VerifyViewModel, value))
                time--
                delay(1000)
            }
            // viewModelScope runs on the main dispatcher, so these LiveData values can be set
            // directly once time passes below zero; a cancelled job never reaches here.
            isResendEnabled.value = true
            isResendCountEnabled.value = false
        }
    }

    /**
     * Does nothing before the first countdown; otherwise it cancels the last job so it stops at
     * its next delay.
     */
    private fun clearCountDownJob() {
        if (countDownJob == null) {
            return
        }
        countDownJob?.cancel()
    }
}
