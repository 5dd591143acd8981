/*
 * Collects a document type, document number, account type and mobile number to activate an account
 * through an eSchool route, validates them and posts them to a remote service. UI fields and
 * list-click listeners write into LiveData and plain properties, and each setter or listener
 * clears its matching error. onClickActivateBtn runs the document and mobile checks, and only when
 * both pass does validateAccount send the JSON request. Its callback then drives navigation,
 * loading state and error text through LiveData inherited from MainViewModel2. Error LiveData hold
 * a string resource id, with 0 meaning no error.
 */
package ps.mtit.hokomati.features.verify

import android.widget.AdapterView
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import net.ixleza.ResponseCallback
import com.google.gson.Gson
import app.dispatch.KoinHolder
import app.ui.helpers.AppPreferences
import app.ui.helpers.NavigationAction
import app.mobile.CountryCodeClickListener
import app.mobile.MobileNumberChangeListener
import app.models.MainViewModel2
import org.json.JSONObject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.register.step1.model.DocumentTypeData
import ps.mtit.hokomati.features.selectCountry.CountryInfo
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppError
import ps.mtit.hokomati.network.model.AppResponse
import validation.isValidNumber
import java.util.regex.Pattern

class VerifyAccountUsingESchoolViewModel : MainViewModel2() {

    val documentNumber: MutableLiveData<String> = MutableLiveData("")
    val phoneNumber: MutableLiveData<String> = MutableLiveData("")
    val mobileError = MutableLiveData<Int>()
    /**
     * Holds a list position, not a server code: the request adds one, so position 0 is sent as 1
     * and the default of 1 is sent as 2.
     */
    var selectedAccountType: Int = 1
        set(value) {
            field = value
            accountTypeError.value = 0
        }
    val selectedAccountTypeText: MutableLiveData<String> = MutableLiveData("")


    /**
     * Null until the user picks an item; setting it back to null leaves any shown error in place.
     */
    var selectedDocumentTypeData: DocumentTypeData? = null
        set(value) {
            field = value
            if (value != null) {
                documentTypeError.value = 0
            }
        }

    val documentTypeError = MutableLiveData<Int>()
    val documentNumberError = MutableLiveData<Int>()
    val accountTypeError = MutableLiveData<Int>()

    // Country phone code followed by the trimmed phone number
    private fun getMobileNumber(): String {
        // Throws if countryInfo holds null; it is called only from the PS check in
        // validationOnMobile.
        return countryInfo.value!!.phone + (phoneNumber.value?.trim() ?: "")
    }

    var isValid = MutableLiveData<Boolean>().apply { value = true }
    val documentTypes = MutableLiveData<ArrayList<DocumentTypeData>>().apply { value = ArrayList() }
    /**
     * onAccountTypeClickListener indexes this list with the same position it stores in
     * selectedAccountType, so the order here decides which text goes with which sent value.
     */
    val accountTypes = MutableLiveData<ArrayList<AccountTypeData>>().apply { value = arrayListOf(AccountTypeData(R.string.generate_account_type_esat), AccountTypeData(R.string.generate_account_type_qb)) }
    val countryInfo = MutableLiveData<CountryInfo>().apply { value = CountryInfo() }

    /**
     * The caller must already have checked that selectedDocumentTypeData is non-null, or the !!
     * below throws; isLoading stays true until one of the callbacks runs.
     */
    private fun validateAccount() {
        isLoading.value = true
        val jsonObject = JSONObject()
        jsonObject.put("documentType", selectedDocumentTypeData!!.type.value)
        jsonObject.put("identityNo", documentNumber.value ?: "")
        jsonObject.put("accountType", selectedAccountType + 1)

        // The number gets a fixed literal prefix instead of going through getMobileNumber, so the
        // selected country does not change what is sent.
        jsonObject.put("phoneNumber", "+970" + (phoneNumber.value?.trim() ?: ""))
        jsonObject.put("SecurityCode", "")

        RequestManager.postJsonObject("https://sso.portal.example/api/services/app/Account/GenerateESchoolAccountActivationCode", jsonObject, object : ResponseCallback {
            override fun onSuccess(response: String) {
                isLoading.value = false
                // Navigation is posted before the body is parsed, so it fires even when the
                // response carries an AppError message.
                doAction.value = NavigationAction.GENERATE_VERIFY_USING_ESCHOOL
                // A null parse result falls back to an empty AppResponse so the error lookup below
                // still runs.
                val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val appError = appResponse.getCustomDataAsObject(AppError::class)
                if (appError != null) {
                    showErrorMessage.value = appError.message
                    // A zero countdown leaves the value already held in KoinHolder unchanged.
                    if (appError.numberOfSeconds != 0) {
                        KoinHolder.numberOfSeconds = appError.numberOfSeconds
                    }
                }
            }

            override fun onFailure(response: String) {
                showErrorMessage.value = response
                isLoading.value = false
            }
        })
    }

    /**
     * Returns false with error_empty_value for a null or empty number, and false with
     * error_invalid_value when no document type is chosen or the type rejects the number;
     * otherwise it clears the error and returns true.
     */
    private fun validationOnDocumentNumber(): Boolean {
        if (documentNumber.value.isNullOrEmpty()) {
            documentNumberError.value = R.string.error_empty_value
            return false
        }

        val documentType = selectedDocumentTypeData
        if ((documentType == null) || !documentType.type.isValidNumber(documentNumber.value!!)) {
            documentNumberError.value = R.string.error_invalid_value
            return false
        }
        documentNumberError.value = 0
        return true
    }

    val mOnCountryCodeClickListener = object : CountryCodeClickListener {
        override fun onCountryCodeClick() {
        }
    }

    val mOnMobileNumberChangeListener = object : MobileNumberChangeListener {
        override fun onMobileNumberChanged(mobile: String) {
            mobileError.value = 0
        }
    }

    /**
     * The raw value is tested for emptiness but the rules below use the trimmed value, so input of
     * only spaces gets error_invalid_value rather than error_empty_value.
     */
    private fun validationOnMobile(): Boolean {
        val phone = phoneNumber.value?.trim() ?: ""
        if ((phoneNumber.value.isNullOrEmpty())) {
            mobileError.value = R.string.error_empty_value
            return false
        }

        // The trimmed length must be 9 to 15 characters; for example, 8 or 16 digits are rejected.
        if (phone.isEmpty() || phone.length < 9 || phone.length >= 16) {
            mobileError.value = R.string.error_invalid_value
            return false
        }

        // The pattern check applies only to PS; other countries pass on length alone.
        if (countryInfo.value!!.countryCode == "PS") {
            val mobile = getMobileNumber()
            val errorCheckPhone = when {
                mobile.isEmpty() -> true
                // matches() needs the whole string: with a country phone of "+970" and number
                // "599123456", "+970599123456" matches as an optional '+', 970, then 5 and eight
                // digits; a leading 9 or 6 takes seven digits instead.
                Pattern.compile("^\\+?(970|0|\\+970|00970)(-)?(([96]\\d{7})|[5]\\d{8})").matcher(mobile).matches() -> false
                else -> true
            }

            if (errorCheckPhone) {
                mobileError.value = R.string.error_invalid_value
                return false
            }
        }
        mobileError.value = 0
        return true
    }

    /**
     * Both checks run into vals before the && so document and mobile errors show together rather
     * than stopping at the first failure.
     */
    fun onClickActivateBtn() {
        // A missing document type also makes validationOnDocumentNumber fail, so no request is
        // sent; this line only sets the document type error.
        if (selectedDocumentTypeData == null) {
            documentTypeError.value = R.string.error_empty_value
        }
        val check = validationOnDocumentNumber()
        val validMobile = validationOnMobile()
        if (validMobile && check) {
            if (phoneNumber.value.isNullOrEmpty()) {
                mobileError.value = R.string.error_empty_value
            }
            if (selectedDocumentTypeData != null && documentNumber.value != null && documentNumber.value!!.isNotEmpty() && phoneNumber.value != null && phoneNumber.value!!.isNotEmpty()) {
                validateAccount()
            }
        }
    }

    fun onClickCloseBtn() {
        doAction.value = NavigationAction.GO_TO_CLOSE
    }

    /**
     * The position indexes documentTypes directly, so the adapter must list items in the same
     * order.
     */
    val onDocumentTypeClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        selectedDocumentTypeData = documentTypes.value!![position]
    }
    val onAccountTypeClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
        selectedAccountType = position
        selectedAccountTypeText.value = parent.context.getString(accountTypes.value!![position].textRes)
    }

    /**
     * Runs after the property initializers above and replaces the default CountryInfo with the
     * saved draft user's country.
     */
    init {
        countryInfo.value = AppPreferences.getDraftUser().countryInfo
    }

    data class AccountTypeData(@StringRes val textRes: Int)
}
