/*
 * Drives the change-mobile screen. onStart fills the current-number fields from the stored user.
 * The user then picks a country and types a new number, and onClickChangeBtn validates it and
 * posts a verification-code request. A success reply saves the new number and dial code to shared
 * preferences and emits GO_TO_VERIFY on doAction. When verification returns RESULT_OK, the user
 * info is reloaded and the screen goes back.
 */
package ps.mtit.hokomati.features.changeMobile

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.dispatch.App
import app.mobile.CountryCodeClickListener
import app.mobile.MobileNumberChangeListener
import app.models.MainViewModel2
import app.ui.helpers.EntryPoint
import app.ui.helpers.NavigationAction
import app.ui.helpers.OperationType
import app.ui.helpers.VerificationMethod
import app.ui.helpers.getAppUser
import app.ui.helpers.putObject
import app.ui.helpers.setFromScreen
import app.ui.helpers.sharedPreferences
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import net.ixleza.ResponseCallback
import org.json.JSONObject
import ps.mtit.hokomati.features.main.UserInfo
import ps.mtit.hokomati.features.selectCountry.CountryInfo
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppError
import ps.mtit.hokomati.network.model.AppResponse
import java.util.regex.Pattern
import ps.mtit.hokomati.R

class ChangeMobileViewModel : MainViewModel2() {

    // Properties
    private val user: UserInfo = sharedPreferences.getAppUser()
    //  old mobile number
    val countryInfoOld = MutableLiveData(CountryInfo())
    val mobileOld = MutableLiveData("")
    val mobileHintOld = MutableLiveData(R.string.current_mobile_number)
    //  new mobile number
    val countryInfoNew = MutableLiveData(CountryInfo())
    val mobileNew = MutableLiveData("")
    /**
     * Holds a string resource id for the new-number error. A value of 0 means no error, and every
     * typing change resets it to 0.
     */
    val mobileNewError = MutableLiveData<Int>()
    val mobileHintNew = MutableLiveData(R.string.new_mobile_number)

    /**
     * Tapping the country code emits GO_TO_SELECT_COUNTRY, which ChangeMobileActivity.handleAction
     * maps to the country picker.
     */
    val onCountryCodeClickListener = object : CountryCodeClickListener {
        override fun onCountryCodeClick() {
            doAction.value = NavigationAction.GO_TO_SELECT_COUNTRY
        }
    }

    val onMobileNumberChangeListener = object : MobileNumberChangeListener {
        override fun onMobileNumberChanged(mobile: String) {
            mobileNewError.value = 0
        }
    }

    /**
     * Joins a plus sign, the selected country's phone code and the trimmed input. With phone 970
     * and input " 599123456 " the result is +970599123456. Throws if countryInfoNew holds null.
     */
    private fun getNewMobileNumber(): String {
        val mobile = mobileNew.value?.trim() ?: ""
        return "+${countryInfoNew.value!!.phone}${mobile}"
    }

    /**
     * Reloads the user through the inherited callback-based getUserInfo and goes back only on
     * success. A failure leaves the screen as it is.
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

    private fun validationOnNewMobile(): Boolean {
        val mobile = mobileNew.value?.trim() ?: ""
        var errorRes = R.string.error_invalid_value
        // The first failing check sets the error. The order is: empty input, then a trimmed length
        // outside 9 to 15, then, for country code PS only, the pattern below. Other countries pass
        // once the length check passes.
        return when {
            // Emptiness is tested on the untrimmed value, so input of only spaces passes here but
            // then fails the length check with a trimmed length of 0.
            mobileNew.value.isNullOrEmpty() -> {
                errorRes = R.string.error_field_required
                mobileNewError.value = errorRes
                false
            }
            mobile.length !in 9 until 16 -> {
                mobileNewError.value = errorRes
                false
            }
            countryInfoNew.value!!.countryCode == "PS" -> {
                // Palestinian mobile number format
                val verificationCodePattern = "^\\+?(970|0|\\+970|00970)(-)?(([96]\\d{7})|[5]\\d{8})"
                val pattern: Pattern = Pattern.compile(verificationCodePattern)
                val mobileNumber = getNewMobileNumber()
                if (mobileNumber.isNullOrEmpty() || !pattern.matcher(mobileNumber).matches()) {
                    mobileNewError.value = errorRes
                    false
                } else {
                    mobileNewError.value = 0
                    true
                }
            }
            else -> {
                mobileNewError.value = 0
                true
            }
        }
    }

    /**
     * Request codes 1003 and 1212 must match those used by ChangeMobileActivity. Other codes and
     * non-OK results are ignored, and a missing country extra leaves the selection unchanged.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            data.let { intent ->
                intent?.getParcelableExtra<CountryInfo>("country")?.let {
                    countryInfoNew.value = it
                }
            }
        } else if (requestCode == 1212 && resultCode == Activity.RESULT_OK) {
            getUserInfo()
        }
    }

    fun onClickChangeBtn() {
        if (!validationOnNewMobile()) return
        isLoading.value = true
        val data = JSONObject()
        data.put("idNumber", user.identityNo)
        data.put("emailAddress", user.emailAddress)
        data.put("phoneNumber", getNewMobileNumber())
        data.put("userId", user.id)
        data.put("documentType", 0)
        val mobileNumber = getNewMobileNumber()
        // The verification channel uses the same pattern regardless of country. A number it
        // matches gets SMS, and any other number, such as a non-PS one, gets email.
        if (mobileNumber.isNullOrEmpty() || !Pattern.compile("^\\+?(970|0|\\+970|00970)(-)?(([96]\\d{7})|[5]\\d{8})")
                        .matcher(mobileNumber).matches()) {
            data.put("verificationMethod", VerificationMethod.EMAIL.value)
        } else {
            data.put("verificationMethod", VerificationMethod.SMS.value)
        }
        data.put("operationType", OperationType.CHANGE_MOBILE_NUMBER.value)
        data.put("BankAccount", "")
        data.put("BankId", "")
        val url = "https://sso.example/api/services/app/VerificationCodes/GenerateCode"
        RequestManager.postJsonObject(url, data, object : ResponseCallback {
            override fun onFailure(response: String) {
                isLoading.value = false
                showErrorMessage.value = response
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                // A null parse result falls back to an empty AppResponse. The handling below is
                // skipped when no AppError is present in the custom data.
                val appResponse: AppResponse? = Gson().fromJson(response, AppResponse::class.java)
                val appError: AppError? = (appResponse ?: AppResponse()).getCustomDataAsObject(AppError::class)
                appError?.let {
                    // The server message is shown whether or not the request succeeded, and a
                    // nonzero numberOfSeconds replaces the global timer duration.
                    showErrorMessage.value = it.message

                    if (it.numberOfSeconds != 0) {
                        App.timerDuration = it.numberOfSeconds
                    }
                    if (it.isSuccessHttpCode) {
                        val requestParams = RequestParams()
                        requestParams.put("newPhoneNumber", getNewMobileNumber())
                        requestParams.put("dialCode", countryInfoNew.value!!.phone)
                        // The new number, the dial code and the entry point are all stored in
                        // shared preferences before GO_TO_VERIFY is emitted.
                        sharedPreferences.putObject(requestParams, "REQUEST_PARAMS")
                        sharedPreferences.setFromScreen(EntryPoint.FROM_CHANGE_MOBILE_NUMBER)
                        doAction.value = NavigationAction.GO_TO_VERIFY
                    }
                }
            }
        })
    }

    /**
     * Called by the activity in onCreate. It sets the title and fills the current-number fields
     * from the user, which is read once when the view model is created.
     */
    fun onStart() {
        screenTitleRes.value = R.string.change_mobile_number
        countryInfoOld.value = user.getCountryCode()
        mobileOld.value = user.getPhoneNumberWithoutCode()
    }
}
