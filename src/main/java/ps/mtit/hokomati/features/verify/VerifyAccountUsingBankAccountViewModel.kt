/*
 * Collects the inputs for verifying an account through a bank account: document type and number,
 * bank, bank account number and mobile number. It validates them and posts them to request an
 * account activation code. On construction it loads the bank list into bankAccountsLiveData. The
 * list click listeners and property setters record the user's choices and clear the matching error
 * LiveData. onClickActivateBtn marks every missing field and calls validateAccount only when all
 * checks pass. Outcomes reach the screen through isLoading, showErrorMessage and doAction from
 * MainViewModel2.
 */
package ps.mtit.hokomati.features.verify

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import net.ixleza.ResponseCallback
import com.google.gson.Gson
import app.ui.helpers.DocumentType
import app.ui.helpers.NavigationAction
import java.util.regex.Pattern
import app.mobile.CountryCodeClickListener
import app.mobile.MobileNumberChangeListener
import app.models.MainViewModel2
import org.json.JSONObject
import ps.mtit.hokomati.features.register.step1.model.DocumentTypeData
import ps.mtit.hokomati.features.register.step1.model.MOIOffice
import ps.mtit.hokomati.features.register.step3.Bank
import ps.mtit.hokomati.features.selectCountry.CountryInfo
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppError
import ps.mtit.hokomati.network.model.AppResponse
import timer.CountdownState
import ps.mtit.hokomati.R

class VerifyAccountUsingBankAccountViewModel : MainViewModel2() {

    /**
     * A non-null choice resets documentTypeError to 0, the cleared value used across this class; a
     * string resource id marks an error instead.
     */
    var selectedDocumentTypeData: ps.mtit.hokomati.features.register.step1.model.DocumentTypeData? = null
        set(value) {
            field = value
            if (value != null) {
                documentTypeError.value = 0
            }
        }
    val documentNumber: MutableLiveData<String> = MutableLiveData("")
    val isEmail = MutableLiveData<Boolean>().apply { value = false }
    val mobile: MutableLiveData<String> = MutableLiveData("")
    val isPSId: MutableLiveData<Boolean> = MutableLiveData(false)
    val documentTypeError = MutableLiveData<Int>()
    val documentNumberError = MutableLiveData<Int>()
    val selectedBankError = MutableLiveData<Int>()
    val bankNumberError = MutableLiveData<Int>()
    val documentPlaces = MutableLiveData<ArrayList<MOIOffice>>().apply { value = ArrayList() }
    val documentTypes = MutableLiveData<ArrayList<DocumentTypeData>>().apply { value = ArrayList() }
    val showDocumentNameField: MutableLiveData<Boolean> = MutableLiveData(false)
    val showDocumentPlaceField = MutableLiveData<Boolean>().apply { value = true }
    /**
     * Position indexes straight into documentTypes, so the adapter must show that same list in the
     * same order. The place field is hidden only for JERUSALEM_ID.
     */
    val onDocumentTypeClickListener = AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, _: View?, position: Int, _: Long ->
        val data: List<DocumentTypeData> = documentTypes.value!!
        selectedDocumentTypeData = data[position]
        selectedDocumentTypeData?.let {
            showDocumentPlaceField.value = it.type != DocumentType.JERUSALEM_ID
        }
    }
    val mobileError = MutableLiveData<Int>()
    val countryInfo = MutableLiveData<CountryInfo>().apply { value = CountryInfo() }
    val mOnCountryCodeClickListener = object : CountryCodeClickListener {
        override fun onCountryCodeClick() {
            doAction.value = NavigationAction.GO_TO_SELECT_COUNTRY
        }
    }
    /**
     * Any edit clears the mobile error; the new text itself is not read here.
     */
    val mOnMobileNumberChangeListener = object : MobileNumberChangeListener {
        override fun onMobileNumberChanged(mobile: String) {
            mobileError.value = 0
        }
    }
    val bankAccountsLiveData: MutableLiveData<ArrayList<Bank>> = MutableLiveData<ArrayList<Bank>>().apply { value = ArrayList() }
    var selectedBank: Bank? = null
        set(value) {
            field = value
            if (value != null) {
                selectedBankError.value = 0
            }
        }
    /**
     * Any non-null value clears the error, even an empty string; emptiness is checked only when
     * the activate button is pressed.
     */
    var bankAccNumber: String? = ""
        set(value) {
            field = value
            if (value != null) {
                bankNumberError.value = 0
            }
        }
    /**
     * Same indexing rule as the document type listener, applied to bankAccountsLiveData.
     */
    val onBankClickListener = AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, _: View?, position: Int, _: Long ->
        val data: List<Bank> = bankAccountsLiveData.value!!
        selectedBank = data[position]
    }

    /**
     * isLoading stays true until one of the callbacks runs. If Gson returns null for the body, an
     * empty AppResponse stands in so the bank list call still has an object.
     */
    init {
        isLoading.value = true
        val url = "https://backend.example/api/services/app/Banks/GetAllBanksForTableDropdown"
        RequestManager.get(url, object : ResponseCallback {
            override fun onSuccess(response: String) {
                val responseModel: ps.mtit.hokomati.network.model.AppResponse =
                    com.google.gson.Gson().fromJson(response, ps.mtit.hokomati.network.model.AppResponse::class.java
                    ) ?: ps.mtit.hokomati.network.model.AppResponse()
                val items: ArrayList<Bank> = responseModel.getCustomDataAsArray(Bank::class)
                bankAccountsLiveData.value = items
                isLoading.value = false
            }

            override fun onFailure(response: String) {
                isLoading.value = false
                showErrorMessage.value = response
            }
        })
    }

    /**
     * Joins the country's phone prefix with the trimmed mobile. For example, a prefix "+970" and
     * mobile " 599123456 " give "+970599123456".
     */
    private fun getMobileNumber(): String {
        return countryInfo.value!!.phone + (mobile.value?.let { it.trim() } ?: "")
    }

    private fun validationOnMobile(): Boolean {
        var result = true
        // The emptiness test uses the untrimmed text, so "   " passes here and then fails the
        // length check below.
        if (mobile.value == null || mobile.value!!.isEmpty()) {
            mobileError.value = R.string.error_field_required
            result = false
        } else if (!(mobile.value?.let { it.trim() }?.length in 9..15)) {
            mobileError.value = R.string.error_invalid_value
            result = false
        } else if (countryInfo.value!!.countryCode == "PS") {
            val mobileNumber = getMobileNumber()
            // matches() requires the whole string to fit. It allows an optional "+", a prefix of
            // 970, 0, +970 or 00970, an optional "-", then either 9 or 6 plus seven digits, or 5
            // plus eight digits. "+970599123456" matches through "+", "970" and "599123456".
            if (mobileNumber.isEmpty() || !Pattern.compile("^\\+?(970|0|\\+970|00970)(-)?(([96]\\d{7})|[5]\\d{8})").matcher(mobileNumber).matches()) {
                mobileError.value = R.string.error_invalid_value
                result = false
            } else mobileError.value = 0
        } else mobileError.value = 0
        return result
    }

    private fun validateAccount() {
        var url = "https://backend.example/api/services/app/Account/GenerateAccountActivationCode"
        isLoading.value = true
        val bodyWithBankAcc = JSONObject()
        // The non-null assertions here and on selectedBank rely on onClickActivateBtn having
        // checked both.
        val documentType = selectedDocumentTypeData!!.type.value
        bodyWithBankAcc.put("documentType", documentType)
        bodyWithBankAcc.put("identityNo", documentNumber.value ?: "")
        bodyWithBankAcc.put("bankId", selectedBank!!.id)
        bodyWithBankAcc.put("bankAccountNo", bankAccNumber ?: "")
        // Sends "0" plus the trimmed mobile, without the countryInfo prefix, so " 599123456"
        // becomes "0599123456".
        bodyWithBankAcc.put("phoneNumber", "0" + mobile.value?.let { it.trim() })
        // The cast picks JSONObject's Object overload of put for the null value.
        bodyWithBankAcc.put("securityCode", null as String?)
        RequestManager.postJsonObject(url, bodyWithBankAcc, object : ResponseCallback {
            override fun onSuccess(response: String) {
                isLoading.value = false
                // Navigation is triggered before the body is inspected, so it happens even when
                // the response carries an error. The message and countdown below are set
                // afterwards.
                doAction.value = NavigationAction.GENERATE_VERIFY_USING_BANK_ACCOUNT
                val responseModel =
                    com.google.gson.Gson().fromJson(response, ps.mtit.hokomati.network.model.AppResponse::class.java) ?: ps.mtit.hokomati.network.model.AppResponse()
                val error = responseModel.getCustomDataAsObject(AppError::class)
                if (error != null) {
                    showErrorMessage.value = error.message
                    // A zero value leaves the shared CountdownState unchanged; any other value
                    // overwrites it.
                    if (error.numberOfSeconds != 0) CountdownState.numberOfSeconds = error.numberOfSeconds
                }
            }

            override fun onFailure(response: String) {
                showErrorMessage.value = response
                isLoading.value = false
            }
        })
    }

    fun onClickActivateBtn() {
        // Every check runs without stopping early, so all missing fields show their errors at
        // once. The final condition repeats the same tests to decide whether to submit.
        val isMobileValid = validationOnMobile()
        if (selectedDocumentTypeData == null) documentTypeError.value = R.string.error_field_required
        if (documentNumber.value == null || documentNumber.value!!.isEmpty())
            documentNumberError.value = R.string.error_field_required
        if (selectedBank == null) selectedBankError.value = R.string.error_field_required
        if (bankAccNumber == null || bankAccNumber!!.isEmpty())
            bankNumberError.value = R.string.error_field_required
        if (isMobileValid && selectedDocumentTypeData != null && documentNumber.value != null && documentNumber.value!!.isNotEmpty() && selectedBank != null && !bankAccNumber.isNullOrEmpty()) validateAccount()
    }

    fun onClickCloseBtn() {
        doAction.value = NavigationAction.GO_TO_CLOSE
    }

    var isValid: MutableLiveData<Boolean> = MutableLiveData(true)

}
