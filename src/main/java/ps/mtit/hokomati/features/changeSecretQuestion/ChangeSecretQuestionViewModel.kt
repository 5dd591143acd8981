/*
 * Backs the change-secret-question screen. onStart sets the title, picks SMS or email verification
 * from the stored phone number and loads the question list into secretQuestions. Choosing a
 * question through applyQuestionSelected decides whether the answer is a date, set by
 * applyPickedDate, or free text, and clears any earlier answer. onClickChangeBtn validates the
 * visible field, asks the server for a verification code and, when the reply succeeds, stores the
 * pending change and sets doAction to open the verification screen; isLoading is raised around
 * each request.
 */
package ps.mtit.hokomati.features.changeSecretQuestion

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import net.ixleza.ResponseCallback
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import ps.mtit.hokomati.features.addOrder.views.DatePickerPositiveButtonListener
import ps.mtit.hokomati.features.addOrder.views.QuestionItemClickListener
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import app.models.MainViewModel2
import org.json.JSONObject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.register.step2.SecretQuestion
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppError
import ps.mtit.hokomati.network.model.AppResponse

class ChangeSecretQuestionViewModel : MainViewModel2() {

    /**
     * Starts as an empty list rather than null, so applyQuestionSelected can index it with `!!`
     * and the list can be shown before the fetch returns.
     */
    val secretQuestions = MutableLiveData<ArrayList<SecretQuestion>>().apply { value = arrayListOf() }
    val date = MutableLiveData("")
    val selectedSecretAnswer = MutableLiveData("")
    /**
     * These error fields hold string resource ids, and 0 means the field has no error.
     */
    val secretQuestionError = MutableLiveData<Int>()
    val secretAnswerError = MutableLiveData<Int>()
    val dateError = MutableLiveData<Int>()
    /**
     * isShowDatePicker and isShowAnswerPicker both start false, and applyQuestionSelected sets
     * them to opposite values once a question is chosen.
     */
    val isShowDatePicker = MutableLiveData<Boolean>().apply { value = false }
    val isShowAnswerPicker = MutableLiveData(false)
    val isEnableSMSVerification = MutableLiveData<Boolean>().apply { value = true }

    /**
     * Holds the id of the checked toggle button, not a VerificationMethod. onClickChangeBtn maps
     * R.id.btnSMS to SMS and any other id to EMAIL.
     */
    val selectedVerificationMethod = MutableLiveData<Int>().apply { value = R.id.btnSMS }
    val mOnButtonCheckedListener = MaterialButtonToggleGroup.OnButtonCheckedListener { group, checkedId, isChecked ->
        applyVerificationMethodChecked(this, group, checkedId, isChecked)
    }
    val onQuestionClickListener: AdapterView.OnItemClickListener = QuestionItemClickListener(this, 2)

    private fun getQuestions() {
        isLoading.value = true
        val url = "https://sso.example/api/services/app/QuestionAnswers/GetAllQuestionForTableDropdown"
        RequestManager.get(url, object : ResponseCallback {
            override fun onFailure(message: String) {
                isLoading.value = false
                showErrorMessage.value = message
            }

            override fun onSuccess(message: String) {
                isLoading.value = false
                // If Gson returns null, as it does for an empty body, a default AppResponse is
                // used instead.
                val appResponse: AppResponse? = Gson().fromJson(message, AppResponse::class.java)
                val data = (appResponse ?: AppResponse()).getCustomDataAsArray(SecretQuestion::class)
                secretQuestions.value = data
            }

        })
    }

    //region validation
    private fun validationOnQuestion(): Boolean {
        return if (selectedQuestion == null) {
            secretQuestionError.value = R.string.error_field_required
            false
        } else {
            secretQuestionError.value = 0
            true
        }
    }

    private fun validationOnAnswerQuestion(): Boolean {
        val answer = this.selectedSecretAnswer.value
        return if (this.isShowAnswerPicker.value!! && (answer == null || answer.isEmpty())) {
            this.secretAnswerError.value = R.string.error_field_required

            //Invalid
            false
        } else if (answer!!.length < 2 || answer.length >= 26) {
            this.secretAnswerError.value = R.string.invalid_answer_question
            false
        } else {
            this.secretAnswerError.value = 0
            true
        }
    }

    private fun validationOnDate(): Boolean {
        // A selectedDate of -1 means no date has been picked yet. applyQuestionSelected resets it
        // to -1 whenever the question changes.
        return if (isShowDatePicker.value!! && selectedDate == -1L) {
            dateError.value = R.string.error_field_required
            false
        } else {
            dateError.value = 0
            true
        }
    }
    //endregion

    //region data members
    var selectedQuestion: SecretQuestion? = null
    /**
     * Epoch milliseconds from the date picker, or the -1 sentinel.
     */
    var selectedDate: Long = -1L
//endregion

    fun onClickChangeBtn() {
        val vQuestion = validationOnQuestion()
        // vQuestion is true when the question is valid, but vAnswer and vDate are true when their
        // field is shown and invalid. Because `&&` short-circuits, a hidden field is never
        // validated and its error value stays as it was.
        val vAnswer = this.isShowAnswerPicker.value!! && !validationOnAnswerQuestion()
        val vDate = this.isShowDatePicker.value!! && !validationOnDate()

        if (!vQuestion || vAnswer || vDate) {
            return
        }
        isLoading.value = true

        //1. Request a verification code
        val body = JSONObject()
        body.put("idNumber", getAppUser().identityNo)
        body.put("emailAddress", getAppUser().emailAddress)
        body.put("phoneNumber", getAppUser().phoneNumber)
        body.put("userId", getAppUser().id)
        body.put("documentType", 0)
        // The same verificationMethod value is sent here and stored again in the params for the
        // verification step.
        val verificationMethod = if (selectedVerificationMethod.value!! == R.id.btnSMS) {
            VerificationMethod.SMS
        } else {
            VerificationMethod.EMAIL
        }
        body.put("verificationMethod", verificationMethod.value)
        body.put("operationType", OperationType.CHANGE_SECURITY_QUESTION.value)
        body.put("BankAccount", "")
        body.put("BankId", "")
        val url = "https://sso.example/api/services/app/VerificationCodes/GenerateCode"
        RequestManager.postJsonObject(url, body, object : ResponseCallback {
            override fun onFailure(message: String) {
                isLoading.value = false
                showErrorMessage.value = message

            }

            override fun onSuccess(message: String) {
                isLoading.value = false
                val appResponse: AppResponse? = Gson().fromJson(message, AppResponse::class.java)
                val appError = (appResponse ?: AppResponse()).getCustomDataAsObject(AppError::class)
                // The server message is shown whenever an AppError is parsed, success included.
                appError?.let {
                    showErrorMessage.value = it.message
                    // A zero countdown leaves the earlier KoinHolder.resendSeconds in place.
                    it.numberOfSeconds.takeIf { seconds -> seconds != 0 }?.let { timer ->
                        KoinHolder.resendSeconds = timer
                    }

                    if (it.isSuccessHttpCode) {

                        //2. Keep the change request for the verification screen
                        val params = RequestParams().apply {
                            put("questionId", selectedQuestion!!.id)
                            put("verificationMethod", verificationMethod.value)

                            // Only one picker is shown after a selection, so at most one of these
                            // blocks adds questionAnswer. For a date question this is the
                            // formatted dd/MM/yyyy text, not the epoch value.
                            if (isShowDatePicker.value!!) {
                                if (!date.value.isNullOrEmpty()) {
                                    put("questionAnswer", date.value!!)
                                }
                            }

                            if (isShowAnswerPicker.value!!) {
                                if (!selectedSecretAnswer.value.isNullOrEmpty()) {
                                    put("questionAnswer", selectedSecretAnswer.value!!)
                                }
                            }
                        }

                        // The params and the entry point are stored before doAction changes, so
                        // they are already in place when navigation is triggered.
                        putObject(params, "REQUEST_PARAMS")
                        setFromScreen(EntryPoint.FROM_CHANGE_SECRET_QUESTION)
                        doAction.value = NavigationAction.GO_TO_VERIFY
                    }
                }
            }
        })
    }

    fun onClickSelectDateBtn() {
        doAction.value = NavigationAction.GO_TO_SHOW_DATE_PICKER
    }

    fun onStart() {
        screenTitleRes.value = R.string.change_answer_of_secret_question
        val phoneNumber = getAppUser().phoneNumber
        // The pattern must match the whole number. For example, "0591234567" matches because it is
        // prefix 0, then 5, then eight digits. A non-match or an empty number switches the default
        // to email.
        val validPhoneNumber =
            !phoneNumber.isNullOrEmpty() && Pattern.compile("^\\+?(970|0|\\+970|00970)(-)?(([96]\\d{7})|[5]\\d{8})")
                .matcher(phoneNumber).matches()

        selectedVerificationMethod.value = if (validPhoneNumber) R.id.btnSMS else R.id.btnEmail

        // Runs after 250 ms on the main looper and uses postValue, so the SMS enabled flag arrives
        // after the default method above has been set.
        Handler(Looper.getMainLooper()).postDelayed({
            Companion.postSmsVerificationEnabled(this, validPhoneNumber)
        }, 250)

        getQuestions()
    }

    @Suppress("UNCHECKED_CAST")
    val onDataPickerListener = DatePickerPositiveButtonListener(this, 1) as MaterialPickerOnPositiveButtonClickListener<Long>

    companion object {
        private fun postSmsVerificationEnabled(viewModel: ChangeSecretQuestionViewModel, isEnable: Boolean) {
            viewModel.isEnableSMSVerification.postValue(isEnable)
        }

        // @JvmStatic makes this callable as a static method. A null selection becomes 0, which
        // formats as 01/01/1970 in UTC.
        @JvmStatic fun applyPickedDate(viewModel: ChangeSecretQuestionViewModel, selection: Long?) {
            val selectedDate = selection ?: 0L
            viewModel.selectedDate = selectedDate
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = selectedDate
            //format date as dd/MM/yyyy in UTC
            viewModel.date.value =
                SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    .apply {
                        // Formatting in UTC keeps the date the picker returned, since the picker's
                        // value is a UTC midnight, and stops the device zone from shifting it by a
                        // day.
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    .format(calendar.time)
        }

        @JvmStatic fun applyQuestionSelected(
            viewModel: ChangeSecretQuestionViewModel,
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            // position indexes the loaded list directly, so a position outside it throws.
            val question = viewModel.secretQuestions.value!![position]
            viewModel.selectedQuestion = question
            viewModel.isShowDatePicker.value = question.isDate
            viewModel.isShowAnswerPicker.value = !viewModel.selectedQuestion!!.isDate
            // The old answer and date are cleared so a value from the previous question type is
            // not submitted with the new one.
            viewModel.date.value = ""
            viewModel.selectedDate = -1L
            viewModel.selectedSecretAnswer.value = ""
        }

        private fun applyVerificationMethodChecked(
            viewModel: ChangeSecretQuestionViewModel,
            group: MaterialButtonToggleGroup,
            checkedId: Int,
            isChecked: Boolean,
        ) {
            // If unchecking leaves no button checked, the same button is checked again, so one
            // verification method always stays selected.
            if (group.checkedButtonId == -1) group.check(checkedId)
            if (isChecked) {
                viewModel.selectedVerificationMethod.value = checkedId
            }
        }
    }

}
