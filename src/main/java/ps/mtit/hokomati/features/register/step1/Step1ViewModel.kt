/*
 * Collects the identity-document details for the first registration step, checks them, and decides
 * whether the user can go on. List choices come in through the three item-click listeners and
 * reach the private handlers by way of the companion's static functions. One shared date picker
 * fills either the birth date or the document date, depending on which button set its flag last.
 * `onStart` loads the issuing offices. `onClickNextBtn` checks every field, saves a `DraftUser` to
 * shared preferences, and then either asks the server to verify the citizen or goes straight to
 * step 2.
 */
package ps.mtit.hokomati.features.register.step1

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2
import app.ui.helpers.DocumentType
import app.ui.helpers.NavigationAction
import app.ui.helpers.draftUser
import app.ui.helpers.putObject
import app.ui.helpers.sharedPreferences
import com.google.gson.Gson
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import ps.mtit.hokomati.features.addOrder.views.DatePickerPositiveButtonListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import validation.DocumentValidator
import net.ixleza.ResponseCallback
import org.json.JSONObject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.register.DraftUser
import ps.mtit.hokomati.features.register.step1.model.CitizenInfo
import ps.mtit.hokomati.features.register.step1.model.DocumentTypeData
import ps.mtit.hokomati.features.register.step1.model.GenderData
import ps.mtit.hokomati.features.register.step1.model.MOIOffice
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse

class Step1ViewModel : MainViewModel2() {
    /**************************
     ****** Data Binding ******
     **************************/
    val documentTypes = MutableLiveData<ArrayList<DocumentTypeData>>().apply { value = ArrayList() }
    val documentNumber = MutableLiveData("")
    val documentName = MutableLiveData("")
    val documentDate = MutableLiveData("")
    val documentPlaces = MutableLiveData<ArrayList<MOIOffice>>().apply { value = ArrayList() }
    val birthDate = MutableLiveData("")
    val genderLists = MutableLiveData<ArrayList<GenderData>>().apply { value = ArrayList() }
    val motherName = MutableLiveData("")
    /**
     * Each error field holds a string resource id: `error_field_required` or `error_invalid_value`
     * when a check fails, and 0 once the field passes.
     */
    val documentTypeError = MutableLiveData<Int>()
    val documentNumberError = MutableLiveData<Int>()
    val documentNameError = MutableLiveData<Int>()
    val documentDateError = MutableLiveData<Int>()
    val documentPlaceError = MutableLiveData<Int>()
    val birthDateError = MutableLiveData<Int>()
    val genderError = MutableLiveData<Int>()
    val motherNameError = MutableLiveData<Int>()
    /**
     * Only `onDocumentTypeClick` changes the place flag. The name flag keeps its initial false in
     * this class, so `onClickNextBtn` skips checking the name.
     */
    val showDocumentNameField = MutableLiveData<Boolean>().apply { value = false }
    val showDocumentPlaceField = MutableLiveData<Boolean>().apply { value = true }

    /**
     * -1L means no date has been picked yet. The date checks and `getSelectedDate` test for this
     * value.
     */
    private var selectedDocumentDate = -1L
    private var selectedBirthDate = -1L
    private var selectedPlace: MOIOffice? = null
    /**
     * The date buttons set these flags so the shared picker's result goes to the right field. The
     * button handlers keep at most one of them true, and `onDataPickerChanged` clears the one it
     * uses.
     */
    private var isSelectDocumentDate = false
    private var isSelectBirthDate = false
    var selectedDocumentTypeData: DocumentTypeData? = null
    var selectedGender: GenderData? = null

    /********************************
     ********* OnClick Listener *****
     ********************************/
    val onDocumentTypeClickListener: AdapterView.OnItemClickListener = Step1ItemClickListener(this, 0)

    val onDocumentPlaceClickListener: AdapterView.OnItemClickListener = Step1ItemClickListener(this, 1)

    val onGenderClickListener: AdapterView.OnItemClickListener = Step1ItemClickListener(this, 2)

    /**
     * Static entry points that take the view model as an argument and forward to its private
     * handlers, so code outside the class can reach them.
     */
    companion object {
        @JvmStatic fun onDocumentTypeItemClick(vm: Step1ViewModel, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(vm) {
            onDocumentTypeClick(parent, view, position, id)
        }

        @JvmStatic fun onDocumentPlaceItemClick(vm: Step1ViewModel, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(vm) {
            onDocumentPlaceClick(parent, view, position, id)
        }

        @JvmStatic fun onGenderItemClick(vm: Step1ViewModel, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(vm) {
            onGenderClick(parent, view, position, id)
        }

        // A null selection is passed on unchanged; `onDataPickerChanged` turns it into 0.
        @JvmStatic fun onDataPickerSelected(vm: Step1ViewModel, selection: Long?) = with(vm) {
            onDataPickerChanged(
                selection
            )
        }
    }

    /**
     * The cast changes only the generic type to `Long?`, so the unchecked warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    val onDataPickerListener = DatePickerPositiveButtonListener(this, 3) as MaterialPickerOnPositiveButtonClickListener<Long?>

    /**************************
     *********Action ***********
     **************************/
    fun onClickCloseBtn() {
        doAction.value = NavigationAction.GO_TO_CLOSE
    }

    /**
     * Each check runs on its own line rather than in one `&&` chain. That way every invalid field
     * gets its error set in a single tap, not just the first one that fails.
     */
    fun onClickNextBtn() {
        val isValidDocumentType = validationOnDocumentType()
        val isValidDocumentNumber = validationOnDocumentNumber()
        // True when the field is hidden. For example, with `showDocumentNameField` false the
        // expression becomes `!(false && …)`, which is true, and the name check never runs.
        val isValidDocumentName =
            !(showDocumentNameField.value!! && !validationOnDocumentName())
        val isValidDocumentDate = validationOnDocumentDate()
        val isValidDocumentPlace =
            !(showDocumentPlaceField.value!! && !validationOnDocumentPlace())
        val isValidBirthDate = validationOnBirthDate()
        val isValidGender = validationOnGender()
        val isValidMotherName = validationOnMotherNumber()

        if (isValidDocumentType && isValidDocumentNumber && isValidDocumentName && isValidDocumentDate && isValidDocumentPlace && isValidBirthDate && isValidGender && isValidMotherName) {
            val user = DraftUser()
            user.apply {
                this.isShowDocumentNameField = this@Step1ViewModel.showDocumentNameField.value!!
                this.isShowDocumentPlaceField = this@Step1ViewModel.showDocumentPlaceField.value!!
                documentType = selectedDocumentTypeData!!
                documentNumber = this@Step1ViewModel.documentNumber.value!!
                documentName = this@Step1ViewModel.documentName.value!!
                motherName = this@Step1ViewModel.motherName.value!!
                birthDate = this@Step1ViewModel.birthDate.value!!
                gender = selectedGender!!
                documentDate = this@Step1ViewModel.documentDate.value!!
                // `selectedPlace` can be null here only when the place field is hidden, because a
                // visible, empty place would have failed its check. The draft then gets an empty
                // `MOIOffice`.
                documentPlace = selectedPlace ?: MOIOffice()
            }
            // The draft is saved before branching, so it persists both on the verification path
            // and on the direct path to step 2.
            sharedPreferences.draftUser = user
            // Only these two document types go to the server for verification. Any other type
            // moves to step 2 without a network call.
            if (selectedDocumentTypeData!!.type == DocumentType.PALESTINIAN_ID || selectedDocumentTypeData!!.type == DocumentType.PALESTINIAN_PASSPORT) {
                verifyCitizenInfo(user)
            } else doAction.value = NavigationAction.GO_TO_REGISTER_STEP_2
        }
    }

    fun onClickSelectBirthDateBtn() {
        isSelectDocumentDate = false
        isSelectBirthDate = true
        doAction.value = NavigationAction.GO_TO_SHOW_DATE_PICKER
    }

    fun onClickSelectDocumentDateBtn() {
        isSelectBirthDate = false
        isSelectDocumentDate = true
        doAction.value = NavigationAction.GO_TO_SHOW_DATE_PICKER
    }

    /***************************
     ******** Functions ********
     ***************************/
    fun onStart() {
        getMOIOffices()
    }

    /**
     * Loads the office list with a GET request. On success it also restores the gender and
     * document type saved in the draft, if there are any.
     */
    private fun getMOIOffices() {
        isLoading.value = true
        RequestManager["https://auth.portal.example/api/services/app/MOIOffices/GetAllMOIOfficesForTableDropdown", object :
            ResponseCallback {
            override fun onSuccess(response: String) {
                isLoading.value = false
                val appResponse =
                    Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val offices = appResponse.getCustomDataAsArray(MOIOffice::class)
                documentPlaces.value = offices
                sharedPreferences.draftUser.apply {
                    // Restores a selection only when both saved types are set. Each enum ordinal
                    // is used as a list index, so the lookup depends on the lists being ordered
                    // like the enums.
                    if (this.gender.type != null && this.documentType.type != null) {
                        selectedGender = genderLists.value!![this.gender.type!!.ordinal]
                        selectedDocumentTypeData =
                            documentTypes.value!![this.documentType.type!!.ordinal]
                    }
                }
            }

            // On failure the raw response text is shown as the error message, and the office list
            // keeps its previous value.
            override fun onFailure(response: String) {
                isLoading.value = false
                showErrorMessage.value = response
            }
        }]
    }

    private fun validationOnDocumentType(): Boolean {
        return if (selectedDocumentTypeData == null) {
            documentTypeError.value = R.string.error_field_required
            false
        } else {
            documentTypeError.value = 0
            true
        }
    }

    /**
     * A missing type also counts as invalid, since the number can only be checked against a type.
     * An empty number gets "required"; any other failure gets "invalid value".
     */
    private fun validationOnDocumentNumber(): Boolean {
        return if (documentNumber.value.isNullOrEmpty() || selectedDocumentTypeData == null || !DocumentValidator.isValid(
                selectedDocumentTypeData!!.type,
                documentNumber.value!!
            )
        ) {
            documentNumberError.value =
                if (documentNumber.value.isNullOrEmpty()) R.string.error_field_required else R.string.error_invalid_value
            false
        } else {
            documentNumberError.value = 0
            true
        }
    }

    /**
     * Lengths are checked against 2..25 inclusive. A 1-character name or a 26-character name is
     * therefore rejected as invalid, not as missing.
     */
    private fun validationOnDocumentName(): Boolean {
        return if (documentName.value.isNullOrEmpty()) {
            documentNameError.value = R.string.error_field_required
            false
        } else if (documentName.value!!.length !in 2..25) {
            documentNameError.value = R.string.error_invalid_value
            false
        } else {
            documentNameError.value = 0
            true
        }
    }

    private fun validationOnDocumentDate(): Boolean {
        return if (selectedDocumentDate == -1L) {
            documentDateError.value = R.string.error_field_required
            false
        } else {
            documentDateError.value = 0
            true
        }
    }

    private fun validationOnDocumentPlace(): Boolean {
        return if (selectedPlace == null) {
            documentPlaceError.value = R.string.error_field_required
            false
        } else {
            documentPlaceError.value = 0
            true
        }
    }

    private fun validationOnBirthDate(): Boolean {
        return if (selectedBirthDate == -1L) {
            birthDateError.value = R.string.error_field_required
            false
        } else {
            birthDateError.value = 0
            true
        }
    }

    private fun validationOnGender(): Boolean {
        return if (selectedGender == null) {
            genderError.value = R.string.error_field_required
            false
        } else {
            genderError.value = 0
            true
        }
    }

    /**
     * Despite its name, this method checks the mother's name, using the same rules as the document
     * name.
     */
    private fun validationOnMotherNumber(): Boolean {
        return if (motherName.value.isNullOrEmpty()) {
            motherNameError.value = R.string.error_field_required
            false
        } else if (motherName.value!!.length !in 2..25) {
            motherNameError.value = R.string.error_invalid_value
            false
        } else {
            motherNameError.value = 0
            true
        }
    }

    /**
     * Returns the lower bound for the picker. For the birth date it is now minus 16 years; on 10
     * March 2024 that gives 10 March 2008, same time of day. For the document date it is the
     * current instant, and with neither flag set it is -1.
     */
    fun getMinDate(): Long {
        var minDate = -1L
        if (isSelectBirthDate) {
            val date = Calendar.getInstance()
            date[Calendar.YEAR] = date[Calendar.YEAR] - 16
            minDate = date.timeInMillis
        } else if (isSelectDocumentDate) {
            minDate = System.currentTimeMillis()
        }
        return minDate
    }

    /**
     * The birth-date picker opens on a default of 16 years ago until a date is chosen. The
     * document-date picker opens on the stored value, which is -1 if nothing has been picked yet.
     */
    fun getSelectedDate(): Long {
        var selectedDate = -1L
        if (isSelectBirthDate) {
            if (selectedBirthDate == -1L) {
                val date = Calendar.getInstance()
                date[Calendar.YEAR] = date[Calendar.YEAR] - 16
                selectedDate = date.timeInMillis
            } else selectedDate = selectedBirthDate
        } else if (isSelectDocumentDate) {
            selectedDate = selectedDocumentDate
        }
        return selectedDate
    }

    /**************************
     *** Property Functions***
     **************************/
    private fun onDocumentTypeClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // `position` indexes straight into the bound list, so it must match the order of items the
        // adapter shows.
        val documentType = documentTypes.value!![position]
        selectedDocumentTypeData = documentType
        documentType?.let {
            // A `JERUSALEM_ID` hides the issuing-place field, and that field's check is skipped in
            // `onClickNextBtn`. Every other type shows it again.
            showDocumentPlaceField.value = it.type != DocumentType.JERUSALEM_ID
        }
    }

    private fun onGenderClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedGender = genderLists.value!![position]
    }

    private fun onDocumentPlaceClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        selectedPlace = documentPlaces.value!![position]
    }

    /**
     * A null selection becomes 0, the epoch, which is displayed as 01/01/1970.
     */
    private fun onDataPickerChanged(selection: Long?) {
        val mSelection = selection ?: 0L
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mSelection
        // The button handlers keep at most one flag true, so at most one of these two blocks runs
        // for a given selection.
        if (isSelectDocumentDate) {
            isSelectDocumentDate = false
            selectedDocumentDate = mSelection
            documentDate.value =
                SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).apply {
                    // Formatting in UTC means a UTC-midnight value shows as that calendar day.
                    // Without it, a device in a zone behind UTC would show the day before.
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(calendar.time)
        }
        if (isSelectBirthDate) {
            isSelectBirthDate = false
            selectedBirthDate = mSelection
            birthDate.value =
                SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(calendar.time)
        }
    }

    /**
     * Builds the verification request from the saved draft. The dates are sent as the dd/MM/yyyy
     * strings shown on screen, and the place is sent as the office code, which stays at the empty
     * office's default when the place field is hidden.
     */
    private fun verifyCitizenInfo(mDraftUser: DraftUser) {
        isLoading.value = true
        val request = JSONObject()
        request.put("documentType", mDraftUser.documentType.type.value)
        request.put("identityNo", mDraftUser.documentNumber)
        request.put("motherName", mDraftUser.motherName)
        request.put("birthDate", mDraftUser.birthDate)
        request.put("docIssueDate", mDraftUser.documentDate)
        request.put("docIssuePlace", mDraftUser.documentPlace.code)
        RequestManager.postJsonObject("https://auth.portal.example/api/services/app/Account/VerifyCitizenInfo", request, object : ResponseCallback {
            override fun onSuccess(response: String) {
                isLoading.value = false
                val appResponse =
                    Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val citizenInfo =
                    appResponse.getCustomDataAsObject(CitizenInfo::class) as CitizenInfo?
                citizenInfo?.let {
                    showErrorMessage.value = it.message
                    if (it.name.isNotEmpty()) {
                        // Stored under the key "CITIZEN_INFO" for later steps to read. When the
                        // name is empty the user stays on step 1 and sees only the message.
                        sharedPreferences.putObject(it, "CITIZEN_INFO")
                        doAction.value = NavigationAction.GO_TO_REGISTER_STEP_2
                    }
                }
            }

            // A failed request shows the response text, and the user stays on step 1.
            override fun onFailure(response: String) {
                isLoading.value = false
                showErrorMessage.value = response
            }
        })
    }
}
