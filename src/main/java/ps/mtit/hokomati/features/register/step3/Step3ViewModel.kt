/*
 * Runs a registration step where the user enters a mobile number, picks an activation method
 * (bank, eSchool or in person), supplies that method's details and requests a registration code.
 * The init block loads fields from the draft user, starts an asynchronous fetch of the bank list,
 * and turns off the bank and eSchool options for Jerusalem documents. The companion functions
 * write a chosen bank or account type into the view model, and onSelectActivationMethod clears the
 * previous method's inputs before it switches. onClickNextBtn validates the fields for the current
 * method, then generateCodeForRegistration saves them to the draft user, posts them, and moves to
 * verification on success. The error LiveData fields hold string resource ids, and 0 is written
 * when a field passes.
 */
package ps.mtit.hokomati.features.register.step3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.mobile.CountryCodeClickListener
import app.mobile.MobileNumberChangeListener
import app.models.MainViewModel2
import app.ui.helpers.DocumentType
import app.ui.helpers.EntryPoint
import app.ui.helpers.NavigationAction
import app.ui.helpers.OperationType
import app.ui.helpers.VerificationMethod
import app.ui.helpers.getDraftUser
import app.ui.helpers.setDraftUser
import app.ui.helpers.setFromScreen
import android.view.View
import android.widget.AdapterView
import com.google.gson.Gson
import java.util.regex.Pattern
import net.ixleza.ResponseCallback
import org.json.JSONObject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.selectCountry.CountryInfo
import ps.mtit.hokomati.features.verify.VerifyAccountUsingESchoolViewModel
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppError
import ps.mtit.hokomati.network.model.AppResponse

class Step3ViewModel: MainViewModel2() {

    /**
     * Setting this to false clears the selected bank and the account number. Setting it to true
     * changes nothing else.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            if (!value) {
                selectedBank = null
                bankAccNumber = null
            }
        }
    /**
     * Set by onBankSelected. Null means no bank is chosen, which validateBankFields rejects.
     */
    var selectedBank: Bank? = null

    val mobile: MutableLiveData<String> = MutableLiveData("")

    val isPSId: MutableLiveData<Boolean> = MutableLiveData(false)
    val isEmail: MutableLiveData<Boolean> = MutableLiveData(false)

    val mobileError: MutableLiveData<Int> = MutableLiveData()
    val selectedBankError: MutableLiveData<Int> = MutableLiveData()
    val bankNumberError: MutableLiveData<Int> = MutableLiveData()
    val accountTypeError: MutableLiveData<Int> = MutableLiveData()

    val countryInfo: MutableLiveData<CountryInfo> = MutableLiveData(CountryInfo())
    val mOnCountryCodeClickListener: CountryCodeClickListener
    val mOnMobileNumberChangeListener: MobileNumberChangeListener
    /**
     * Starts empty and is replaced when the bank request succeeds. onBankSelected reads this list
     * by adapter position, so the adapter must show the same list in the same order.
     */
    val bankAccountsLiveData: MutableLiveData<ArrayList<Bank>> = MutableLiveData(ArrayList())
    val isEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Starts as "" but becomes null when the user leaves the BANK method. Null is then sent as
     * JSON null for bankAccountNo, while "" is sent as an empty string.
     */
    var bankAccNumber: String? = ""

    val onBankClickListener: AdapterView.OnItemClickListener

    val selectedActivationMethod: MutableLiveData<ActivationMethod> = MutableLiveData(ActivationMethod.BANK)

    /**
     * The order is teacher, then student. An adapter position indexes this list and is stored in
     * selectedAccountType.
     */
    val accountTypes = MutableLiveData<ArrayList<VerifyAccountUsingESchoolViewModel.AccountTypeData>>(
        arrayListOf(
            VerifyAccountUsingESchoolViewModel.AccountTypeData(R.string.teacher),
            VerifyAccountUsingESchoolViewModel.AccountTypeData(R.string.student)
        )
    )
    /**
     * Defaults to 1 and is reset to 1 on every method change. validateESchoolFields still fails
     * until selectedAccountTypeText is filled by an actual selection.
     */
    var selectedAccountType = 1
    val selectedAccountTypeText: MutableLiveData<String> = MutableLiveData("")
    val onAccountTypeClickListener: AdapterView.OnItemClickListener

    var isValid: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Each switchMap wraps the comparison in a new LiveData, so exactly one of the three flags is
     * true for a non-null method. A null method makes all three false.
     */
    val isBankSelected: LiveData<Boolean> = selectedActivationMethod.switchMap { MutableLiveData<Boolean>(it == ActivationMethod.BANK) }
    val isESchoolSelected: LiveData<Boolean> = selectedActivationMethod.switchMap { MutableLiveData<Boolean>(it == ActivationMethod.ESCHOOL) }
    val isInPersonSelected: LiveData<Boolean> = selectedActivationMethod.switchMap { MutableLiveData<Boolean>(it == ActivationMethod.IN_PERSON) }

    val belowOptionsMessage: MutableLiveData<String> = MutableLiveData()


    val isBankEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val isESchoolEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    init {
        val draftUser = getDraftUser()

        mobile.value = draftUser.phoneNumber
        countryInfo.value = draftUser.countryInfo
        // The flag is true for either a Palestinian ID or a Palestinian passport document.
        isPSId.value = draftUser.documentType.type == DocumentType.PALESTINIAN_ID ||
                draftUser.documentType.type == DocumentType.PALESTINIAN_PASSPORT
        isEmail.value = draftUser.verificationMethod == VerificationMethod.EMAIL

        mOnCountryCodeClickListener = object : CountryCodeClickListener {
            override fun onCountryCodeClick() {
                doAction.value = NavigationAction.GO_TO_SELECT_COUNTRY
            }
        }

        mOnMobileNumberChangeListener = object : MobileNumberChangeListener {
            override fun onMobileNumberChanged(mobile: String) {
                // Typing only clears the error. The number is checked again only when Next is
                // pressed.
                mobileError.value = 0
            }
        }

        // The request starts as soon as the view model is built. Both callbacks clear isLoading.
        RequestManager.get(
            "https://sso.portal.example/api/services/app/Banks/GetAllBanksForTableDropdown",
            object : ResponseCallback {
                override fun onSuccess(response: String) {
                    // If Gson returns null, for example on an empty body, a default AppResponse is
                    // used instead.
                    val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                    val bankArray = appResponse.getCustomDataAsArray(Bank::class)
                    bankAccountsLiveData.value = bankArray
                    isLoading.value = false
                }

                override fun onFailure(error: String) {
                    isLoading.value = false
                    showErrorMessage.value = error
                }
            }
        )

        onBankClickListener = Step3ItemClickListener(this, 0)

        onAccountTypeClickListener = Step3ItemClickListener(this, 1)

        // follow document type if it's for Jerusalem's document then the activation method is restricted to be in person only.
        val isJerusalemDocument = draftUser.documentType.type == DocumentType.JERUSALEM_ID
        // Only the enabled flags change here. selectedActivationMethod keeps its BANK default.
        isBankEnabled.value = !isJerusalemDocument
        isESchoolEnabled.value = !isJerusalemDocument
    }

    /**
     * The mobile number is checked first, so bank errors are not set when it fails. Only the first
     * failing bank field gets an error, and both bank errors are cleared only when everything
     * passes.
     */
    private fun validateBankFields(): Boolean {
        if (!validationOnMobile())
            return false

        if (selectedBank == null) {
            selectedBankError.value = R.string.empty
            return false
        } else if (bankAccNumber.isNullOrEmpty()) {
            bankNumberError.value = R.string.empty
            return false
        }
        selectedBankError.value = 0
        bankNumberError.value = 0
        return true
    }

    /**
     * Unlike the other methods, this only checks that the mobile number is not empty. It does not
     * check its length or the PS pattern.
     */
    private fun validateESchoolFields(): Boolean {
        if (selectedAccountTypeText.value.isNullOrEmpty()) {
            accountTypeError.value = R.string.empty
            return false
        } else if (mobile.value.isNullOrEmpty()) {
            mobileError.value = R.string.empty
            return false
        }
        accountTypeError.value = 0
        mobileError.value = 0
        return true
    }

    private fun validationOnMobile(): Boolean {
        // The length check uses the trimmed number, but the empty check uses the raw value. So "
        // " passes the empty check, trims to length 0 and fails the length check.
        val mobileNumber = mobile.value?.trim() ?: ""

        if(mobile.value.isNullOrEmpty()) {
            mobileError.value = R.string.empty
            return false
        } else if (mobileNumber.length !in (9 until 16)) {
            mobileError.value = R.string.err_mobile_is_invalid
            return false
        } else if (countryInfo.value!!.countryCode == "PS") {
            val phoneNumberUsed = getMobileNumber()
            // The pattern is matched against the country phone code followed by the mobile number.
            // For example, if phone is "970" and the mobile is "599123456", the input
            // "970599123456" matches 970 then 5 and eight more digits.
            var pattern = Pattern.compile("^\\+?(970|0|\\+970|00970)(-)?(([96]\\d{7})|[5]\\d{8})")
            var matcher = pattern.matcher(phoneNumberUsed)

            val isInvalid = if (phoneNumberUsed.isNotEmpty()) matcher.matches().not() else true

            if (isInvalid) {
                mobileError.value = R.string.err_mobile_is_invalid
                return false
            }
        }
        mobileError.value = 0
        return true
    }

    /**
     * The phone code and mobile are joined with no "+". The PhoneNumber request parameter adds
     * one.
     */
    private fun getMobileNumber(): String {
        val mobile: String = mobile.value?.trim() ?: ""
        val countryInfo = countryInfo.value!!
        return countryInfo.phone + mobile
    }

    private fun generateCodeForRegistration() {
        isLoading.value = true
        isValid.value = true

        val params = JSONObject()
            val draftUser = getDraftUser()

        // global fields.
        if (mobile.value != null) {
            draftUser.phoneNumber = mobile.value ?: ""
        }

        // in case the user choose to activate by bank, we'll complete the below data.
        if (selectedBank != null) {
            // The !! throws if the selected bank has a null id.
            draftUser.bankId = selectedBank!!.id!!
            draftUser.accountNumber = bankAccNumber ?: ""
        }
        setDraftUser(draftUser)

        params.put("IdNumber", draftUser.documentNumber)
        params.put("EmailAddress", draftUser.emailAddress)
        // For example, phone "970" and mobile " 599123456 " give "+970599123456".
        params.put("PhoneNumber", "+" + (countryInfo.value?.phone ?: "") + (mobile.value?.trim() ?: ""))
        params.put("UserId", JSONObject.NULL)
        params.put("documentType", draftUser.documentType.type.value)
        params.put("verificationMethod", draftUser.verificationMethod.value)
        params.put("operationType", OperationType.NEW_REGISTRATION.value)
        // selectedBank and bankAccNumber are cleared when the user leaves BANK, so bankId and
        // bankAccountNo are null unless this flag is true. An empty account number set in the
        // initial state would still be sent.
        params.put("hasBankAccount", selectedActivationMethod.value == ActivationMethod.BANK)
        params.put("bankId", selectedBank?.id ?: JSONObject.NULL) // get bank id if user selected bank activation.
        params.put("bankAccountNo", bankAccNumber ?: JSONObject.NULL) // get bank account no if user selected bank activation.
        params.put("identityNo", draftUser.fakeId)

        val hasESchoolAccount = selectedActivationMethod.value == ActivationMethod.ESCHOOL
        params.put("hasESchoolAccount", hasESchoolAccount)

        if (hasESchoolAccount) {
            // eschool type (student - teacher) should be gotten only in case the user chose activation by eschool.
            params.put("accountType", selectedAccountType + 1)
            draftUser.accountType = selectedAccountType
        }
        draftUser.activateByESchoolAccount = hasESchoolAccount
        // The draft is saved a second time so the eSchool fields set after the first save are
        // kept.
        setDraftUser(draftUser)

        RequestManager.postJsonObject(
            "https://sso.portal.example/api/services/app/Account/GenerateRegistrationCode",
            params,
            object : ResponseCallback {
                override fun onSuccess(response: String) {
                    isLoading.value = false
                    val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                    val error = appResponse.getCustomDataAsObject(AppError::class)
                    // Success requires the custom data to parse as an AppError with a success
                    // code. Otherwise its message, or "" if it is absent, is shown.
                    if (error != null && error.isSuccessHttpCode) {
                        setFromScreen(EntryPoint.FROM_REGISTRATION)
                        doAction.value = NavigationAction.GO_TO_VERIFY
                    } else {
                        showErrorMessage.value = error?.message ?: ""
                    }
                }

                override fun onFailure(error: String) {
                    isLoading.value = false
                    showErrorMessage.value = error
                }
            }
        )
    }

    /**
     * Saves only the phone number to the draft and goes to verification without any network
     * request.
     */
    private fun generateCodeForESchoolActivation() {
        isLoading.value = true

        with(getDraftUser()) {
            phoneNumber = mobile.value ?: ""
            setDraftUser(this)
        }
        isLoading.value = false
        doAction.value = NavigationAction.GO_TO_VERIFY
    }

    fun onClickCloseBtn() {
        doAction.value = NavigationAction.GO_TO_BACK
    }

    fun onClickNextBtn() {
        // Every method that passes its checks uses the same registration request. A null method
        // does nothing.
        when (selectedActivationMethod.value) {
            ActivationMethod.BANK -> if (validateBankFields()) generateCodeForRegistration()
            ActivationMethod.ESCHOOL -> if (validateESchoolFields()) generateCodeForRegistration()
            ActivationMethod.IN_PERSON -> if (validationOnMobile()) generateCodeForRegistration()
            else -> { }
        }
    }

    /**
     * The reset uses the previous value before the new one is assigned, so reselecting the same
     * method also clears its inputs. Any int other than 0 to 2 maps to BANK.
     */
    fun onSelectActivationMethod(method: Int) {
        // reset the content of the previous selection first.
        when (selectedActivationMethod.value) {
            ActivationMethod.BANK -> {
                selectedBank = null
                bankAccNumber = null
            }
            ActivationMethod.ESCHOOL -> {
                selectedAccountType = 1
                selectedAccountTypeText.value = ""
            }
            ActivationMethod.IN_PERSON -> {
                selectedBank = null
                bankAccNumber = null
                selectedAccountType = 1
                selectedAccountTypeText.value = ""
            }
            else -> { }
        }
        selectedActivationMethod.value = when (method) {
            0 -> ActivationMethod.BANK
            1 -> ActivationMethod.ESCHOOL
            2 -> ActivationMethod.IN_PERSON
            else -> ActivationMethod.BANK
        }
    }

    enum class ActivationMethod {
        BANK,
        ESCHOOL,
        IN_PERSON
    }

    companion object {
        /**
         * This throws if the bank list is null or the position is out of range. It stores the bank
         * and clears its error, but leaves the account number unchanged.
         */
        @JvmStatic fun onBankSelected(vm: Step3ViewModel, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(vm) {
            val bank = bankAccountsLiveData.value!![position]
            selectedBank = bank
            selectedBankError.value = 0
        }

        /**
         * The account type label is resolved through the parent's context from the string resource
         * of the chosen entry.
         */
        @JvmStatic fun onAccountTypeSelected(vm: Step3ViewModel, parent: AdapterView<*>, view: View?, position: Int, id: Long) = with(vm) {
            selectedAccountType = position
            selectedAccountTypeText.value = parent.context.getString(accountTypes.value!![position].textRes)
            accountTypeError.value = 0
        }
    }
}
