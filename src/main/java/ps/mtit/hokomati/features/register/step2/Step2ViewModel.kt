/*
 * Runs the second registration form. It holds every field as LiveData, checks them all when Next
 * is pressed and, if all pass, copies the values into the stored draft user and asks to navigate
 * to step 3. onStart reads and removes any citizen record saved under "CITIZEN_INFO", uses it to
 * fill and lock the name fields, and then loads the secret questions from the network. The chosen
 * country comes back through onActivityResult, which also resets the verification method, while
 * question and date picks arrive through the static companion handlers. Field errors are published
 * as string resource ids, and 0 marks a field that passed.
 */
package ps.mtit.hokomati.features.register.step2

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import ps.mtit.hokomati.features.addOrder.views.DatePickerPositiveButtonListener
import ps.mtit.hokomati.features.addOrder.views.QuestionItemClickListener
import androidx.lifecycle.MutableLiveData
import app.mobile.CountryCodeClickListener
import app.mobile.MobileNumberChangeListener
import app.models.MainViewModel2
import app.ui.helpers.DocumentType
import app.ui.helpers.EntryPoint
import app.ui.helpers.NavigationAction
import app.ui.helpers.VerificationMethod
import app.ui.helpers.getDraftUser
import app.ui.helpers.getObject
import app.ui.helpers.putObject
import app.ui.helpers.setDraftUser
import app.ui.helpers.setFromScreen
import app.ui.helpers.sharedPreferences
import com.google.gson.Gson
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import net.ixleza.ResponseCallback
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.register.DraftUser
import ps.mtit.hokomati.features.register.step1.model.CitizenInfo
import ps.mtit.hokomati.features.selectCountry.CountryInfo
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse

class Step2ViewModel : MainViewModel2() {

    /**
     * Acts only on request 1003 with RESULT_OK and non-null data. A country code of "PS" selects
     * SMS verification and any other code selects email.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 1003 || resultCode != Activity.RESULT_OK || data == null)
            return

        val info = data.getParcelableExtra<CountryInfo>("country") ?: return
        countryInfo.value = info
        val isPalestine = info.countryCode == "PS"
        selectedVerificationMethod.value =
            if (isPalestine) R.id.sms_registration
            else R.id.email_registration

        // The SMS enable flag is posted 250 ms later on the main looper, so observers see the new
        // verification method before the toggle's enabled state changes.
        Handler(Looper.getMainLooper()).postDelayed({
            isEnableSMSVerification.postValue(isPalestine)
        }, 250)
    }


    val firstName = MutableLiveData("")
    val fatherName = MutableLiveData("")
    val grandFatherName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val firstNameEn = MutableLiveData("")
    val fatherNameEn = MutableLiveData("")
    val grandFatherNameEn = MutableLiveData("")
    val lastNameEn = MutableLiveData("")
    /**
     * Turned false by showCitizenInfo so that names taken from the citizen record cannot be
     * edited.
     */
    val isEnableNames = MutableLiveData<Boolean>().apply { value = true }

    /**
     * Each error holder is null before validation, a string resource id when the field fails and 0
     * when it passes.
     */
    val firstNameError = MutableLiveData<Int?>()
    val fatherNameError = MutableLiveData<Int?>()
    val grandFatherNameError = MutableLiveData<Int?>()
    val lastNameError = MutableLiveData<Int?>()
    val firstNameEnError = MutableLiveData<Int?>()
    val fatherNameEnError = MutableLiveData<Int?>()
    val grandFatherNameEnError = MutableLiveData<Int?>()
    val lastNameEnError = MutableLiveData<Int?>()

    /**
     * Starts as a default CountryInfo until a country is picked; getMobileNumber and
     * validationOnMobile read it with !!, so it must never be set to null.
     */
    val countryInfo = MutableLiveData<CountryInfo>().apply { value = CountryInfo() }

    val mobile = MutableLiveData("")
    val mobileError = MutableLiveData<Int?>()
    val isEnableSMSVerification = MutableLiveData(true)

    val mOnCountryCodeClickListener = object : CountryCodeClickListener {
        override fun onCountryCodeClick() {
            doAction.value = NavigationAction.GO_TO_SELECT_COUNTRY
        }
    }
    val mOnMobileNumberChangeListener = object : MobileNumberChangeListener {
        override fun onMobileNumberChanged(mobile: String) {
            // Writing 0 clears any shown mobile error as soon as the user edits the number.
            mobileError.value = 0
        }
    }

    val email = MutableLiveData("")
    val emailError = MutableLiveData<Int?>()

    /**
     * Filled by getQuestions. onQuestionSelected indexes this list by adapter position, so the
     * dropdown must show this same list in the same order.
     */
    val secretQuestions = MutableLiveData<ArrayList<SecretQuestion>>().apply { value = arrayListOf() }
    val date = MutableLiveData("")
    val selectedSecretAnswer = MutableLiveData("")
    val secretQuestionError = MutableLiveData<Int?>()
    val secretAnswerError = MutableLiveData<Int?>()
    val dateError = MutableLiveData<Int?>()

    val isShowDatePicker = MutableLiveData<Boolean>().apply { value = false }
    val isShowAnswerPicker = MutableLiveData(false)

    val onQuestionClickListener: AdapterView.OnItemClickListener = QuestionItemClickListener(this, 5)

    /**
     * -1 means no date has been picked, and validationOnDate treats it as missing. onDatePicked
     * stores 0 for a null selection, and 0 counts as picked.
     */
    var selectedDate = -1L
    /**
     * Stays null until a question is picked; validationOnQuestion fails while it is null.
     */
    private var selectedQuestion: SecretQuestion? = null

    @Suppress("UNCHECKED_CAST")
    val onDataPickerListener = DatePickerPositiveButtonListener(this, 4) as MaterialPickerOnPositiveButtonClickListener<Long?>

    companion object {
        // Switches between the date picker and the text answer to match the question's isDate. It
        // then clears both the date and the text answer, so an answer given for an earlier
        // question is not kept.
        @JvmStatic fun onQuestionSelected(vm: Step2ViewModel, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(vm) {
            val question = secretQuestions.value!![position]

            selectedQuestion = question
            isShowDatePicker.value = question.isDate
            isShowAnswerPicker.value = !selectedQuestion!!.isDate

            selectedDate = -1L
            date.value = ""
            selectedSecretAnswer.value = ""
        }

        // The selection is epoch milliseconds and is formatted in UTC as dd/MM/yyyy. For example,
        // 86400000 gives "02/01/1970", and a null selection becomes 0, which gives "01/01/1970".
        @JvmStatic fun onDatePicked(vm: Step2ViewModel, selection: Long?) = with(vm) {
            selectedDate = selection ?: 0
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = selectedDate
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            date.value = simpleDateFormat.format(calendar.time)
        }
    }

    val selectedVerificationMethod = MutableLiveData<Int>().apply { value = R.id.sms_registration }
    val mOnButtonCheckedListener =
        MaterialButtonToggleGroup.OnButtonCheckedListener { group, checkedId, isChecked ->
            // keep one button always checked
            if (group.checkedButtonId == View.NO_ID)
                // If this uncheck left no button checked, the same button is checked again, so one
                // verification method stays selected.
                group.check(checkedId)
            if (isChecked)
                selectedVerificationMethod.value = checkedId
        }

    /**
     * Joins the country phone prefix to the trimmed input. For example, prefix "+970" and input "
     * 599123456 " give "+970599123456".
     */
    private fun getMobileNumber(): String {
        val code = countryInfo.value!!.phone
        val mobile = this.mobile.value?.trim() ?: ""
        return code + mobile
    }

    fun onClickCloseBtn() {
        doAction.value = NavigationAction.GO_TO_BACK
    }

    fun onClickSelectDateBtn() {
        doAction.value = NavigationAction.GO_TO_SHOW_DATE_PICKER
    }

    fun onClickNextBtn() {
        // The English names are matched against the Latin pattern only when the document type is a
        // Jerusalem ID. Other document types get only the empty and length checks.
        val isJerusalem = getDraftUser().documentType.type == DocumentType.JERUSALEM_ID
        // Every validator runs before the single early return, so all invalid fields show their
        // errors at the same time.
        val hasFirstNameError = !validationOnName(firstName.value, firstNameError)
        val hasFatherNameError = !validationOnName(fatherName.value, fatherNameError)
        val hasThirdNameError = !validationOnName(grandFatherName.value, grandFatherNameError)
        val hasFourthNameError = !validationOnName(lastName.value, lastNameError)
        val hasFirstNameErrorEn =
            !validationOnNameEn(firstNameEn.value, firstNameEnError, isJerusalem)
        val hasFatherNameErrorEn =
            !validationOnNameEn(fatherNameEn.value, fatherNameEnError, isJerusalem)
        val hasThirdNameErrorEn =
            !validationOnNameEn(grandFatherNameEn.value, grandFatherNameEnError, isJerusalem)
        val hasFourthNameErrorEn =
            !validationOnNameEn(lastNameEn.value, lastNameEnError, isJerusalem)

        val hasEmailError = !validationOnEmail()
        val hasMobileError = !validationOnMobile()
        val hasSecretQuestionError = !validationOnQuestion()
        // The answer and date validators run only while their picker is shown; if the picker is
        // hidden, && skips the call and the field counts as having no error.
        val hasSecretAnswerError = isShowAnswerPicker.value!! && !validationOnAnswerQuestion()
        val hasDateError = isShowDatePicker.value!! && !validationOnDate()

        if (hasFirstNameError || hasFatherNameError || hasThirdNameError || hasFourthNameError
            || hasFirstNameErrorEn || hasFatherNameErrorEn || hasThirdNameErrorEn || hasFourthNameErrorEn
            || hasEmailError || hasMobileError
            || hasSecretQuestionError || hasDateError || hasSecretAnswerError)
            return

        val draftUser = getDraftUser()
        draftUser.firstName = firstName.value!!
        draftUser.secondName = fatherName.value!!
        draftUser.thirdName = grandFatherName.value!!
        draftUser.fourthName = lastName.value!!
        draftUser.firstNameEn = firstNameEn.value!!
        draftUser.secondNameEn = fatherNameEn.value!!
        draftUser.thirdNameEn = grandFatherNameEn.value!!
        draftUser.fourthNameEn = lastNameEn.value!!
        draftUser.emailAddress = email.value!!
        // Stores the mobile number as typed, without the country prefix. The prefix goes with
        // countryInfo on the next line.
        draftUser.phoneNumber = mobile.value!!
        draftUser.countryInfo = countryInfo.value!!
        draftUser.verificationMethod =
            if (selectedVerificationMethod.value!! == R.id.sms_registration)
                VerificationMethod.SMS
            else
                VerificationMethod.EMAIL
        selectedQuestion?.let {
            draftUser.secretQuestion = it
        }
        // If neither branch applies, secretQuestionAnswer keeps whatever value the stored draft
        // already had.
        if (isShowDatePicker.value!! && !date.value.isNullOrEmpty())
            draftUser.secretQuestionAnswer = date.value!!

        if (isShowAnswerPicker.value!! && !selectedSecretAnswer.value.isNullOrEmpty())
            draftUser.secretQuestionAnswer = selectedSecretAnswer.value!!
        setDraftUser(draftUser)

        setFromScreen(EntryPoint.FROM_REGISTRATION)
        doAction.value = NavigationAction.GO_TO_REGISTER_STEP_3
    }

    fun onStart() {
        // The record is cleared right after it is read, so the names are filled from it only once.
        val citizenInfo = sharedPreferences.getObject("CITIZEN_INFO", CitizenInfo::class.java)
        putObject<CitizenInfo>(null, "CITIZEN_INFO")
        if (citizenInfo != null)
            showCitizenInfo(citizenInfo)
        getQuestions()
    }

    private fun getQuestions() {
        isLoading.value = true
        RequestManager.get("https://auth.example/api/services/app/QuestionAnswers/GetAllQuestionForTableDropdown",
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    // A null parse result is replaced by an empty AppResponse before the question
                    // list is taken from it.
                    val appResponse: AppResponse? = Gson().fromJson(response, AppResponse::class.java)
                    secretQuestions.value = (appResponse ?: AppResponse()).getCustomDataAsArray(SecretQuestion::class)
                }

            })
    }

    private fun showCitizenInfo(citizenInfo: CitizenInfo) {
        firstName.value = citizenInfo.name
        fatherName.value = citizenInfo.secondName
        grandFatherName.value = citizenInfo.thirdName
        lastName.value = citizenInfo.surname

        // Name En
        if (citizenInfo.firstNameEn.isNullOrEmpty())
            firstNameEn.value = firstName.value
        else firstNameEn.value = citizenInfo.firstNameEn

        // Like the first name, each English name falls back to its Arabic value when the citizen
        // record has none.
        if (citizenInfo.secondNameEn.isNullOrEmpty())
            fatherNameEn.value = fatherName.value
        else fatherNameEn.value = citizenInfo.secondNameEn

        if (citizenInfo.thirdNameEn.isNullOrEmpty())
            grandFatherNameEn.value = grandFatherName.value
        else grandFatherNameEn.value = citizenInfo.thirdNameEn

        if (citizenInfo.fourthNameEn.isNullOrEmpty())
            lastNameEn.value = lastName.value
        else lastNameEn.value = citizenInfo.fourthNameEn

        // Locks the name fields that were just filled from the record.
        isEnableNames.value = false

        val user = getDraftUser()
        // The citizen's identity number is saved into the draft right away, not when Next is
        // pressed.
        user.fakeId = citizenInfo.identityNo
        setDraftUser(user)
    }

    /**
     * Checks in order for empty, then the Arabic pattern, then a length of 2 to 25. For example, a
     * one-letter name passes the pattern but fails the length check with invalid_value.
     */
    private fun validationOnName(value: String?, error: MutableLiveData<Int?>): Boolean {
        if (value.isNullOrEmpty()) {
            error.value = R.string.empty_field
            return false
        }

        // allow only Arabic letters, digits and spaces
        val pattern = Pattern.compile("^[\\u0621-\\u064A \\u0660-\\u0669\\d\\s]+$")
        if (!pattern.matcher(value).matches()) {
            error.value = R.string.invalid_value
            return false
        }

        // validation length
        if (value.length !in 2..25) {
            error.value = R.string.invalid_value
            return false
        }

        error.value = 0
        return true
    }

    /**
     * Runs the same empty and length checks as validationOnName. The Latin-letter pattern is
     * checked only when validateEn is true.
     */
    private fun validationOnNameEn(value: String?, error: MutableLiveData<Int?>, validateEn: Boolean = true): Boolean {
        if (value.isNullOrEmpty()) {
            error.value = R.string.empty_field
            return false
        }

        if (validateEn) {
            // allow only Latin letters, digits and spaces
            val pattern = Pattern.compile("^[a-zA-Z \\d\\s]+$")
            if (!pattern.matcher(value).matches()) {
                error.value = R.string.invalid_value
                return false
            }
        }

        // validation length
        if (value.length !in 2..25) {
            error.value = R.string.invalid_value
            return false
        }

        error.value = 0
        return true
    }

    private fun validationOnEmail(): Boolean {
        val value = email.value
        if (value.isNullOrEmpty()) {
            emailError.value = R.string.empty_field
            return false
        }

        // Uses the Android EMAIL_ADDRESS pattern; a value that is not empty but fails it gets
        // invalid_value.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email.value!!).matches()) {
            emailError.value = R.string.invalid_value
            return false
        }

        emailError.value = 0
        return true
    }

    private fun validationOnMobile(): Boolean {
        // The length limit of 9 to 15 is applied to the trimmed input. For example, "0599123456"
        // has 10 characters and passes.
        val num = mobile.value?.trim() ?: ""
        val value = mobile.value
        if (value.isNullOrEmpty()) {
            mobileError.value = R.string.empty_field
            return false
        }

        // check length
        if (num.trim().length !in 9..15) {
            mobileError.value = R.string.invalid_value
            return false
        }

        // if country == Palestine
        if (countryInfo.value!!.countryCode == "PS") {
            val phoneNumber = getMobileNumber()
            if (phoneNumber.isEmpty() || !Pattern.compile("^\\+?(970|0|\\+970|00970)(-)?(([96]\\d{7})|[5]\\d{8})")
                    .matcher(phoneNumber)
                    .matches()) {
                mobileError.value = R.string.invalid_value
                return false
            }
        }

        mobileError.value = 0
        return true
    }

    private fun validationOnQuestion(): Boolean {
        if (selectedQuestion == null) {
            secretQuestionError.value = R.string.empty_field
            return false
        }

        secretQuestionError.value = 0
        return true
    }

    private fun validationOnAnswerQuestion(): Boolean {
        val value = selectedSecretAnswer.value
        val isShownAnswerPicker = isShowAnswerPicker.value!!
        // The empty check applies only while the answer picker is shown, and onClickNextBtn calls
        // this method only in that case.
        if (isShownAnswerPicker && (value.isNullOrEmpty())) {
            secretAnswerError.value = R.string.empty_field
            return false
        }

        // A non-empty answer must also be 2 to 25 characters long.
        if (value!!.length !in 2..25) {
            secretAnswerError.value = R.string.invalid_value
            return false
        }

        secretAnswerError.value = 0
        return true
    }

    private fun validationOnDate(): Boolean {
        val isShownDatePicker = isShowDatePicker.value!!
        // Fails only while the date picker is shown and no date has been picked, meaning
        // selectedDate is still -1.
        if (isShownDatePicker && selectedDate == -1L) {
            dateError.value = R.string.empty_field
            return false
        }

        dateError.value = 0
        return true
    }
}
