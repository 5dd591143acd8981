/*
 * Runs the create-incident screen. onStart loads the incident services. Picking a service saves it
 * and starts a chained load of urgencies and then the e-form. Sending first checks that a service
 * is picked, then raises isValidation so the view validates the form and reports back through
 * onFormValidationListener, which posts the incident. Question-view callbacks store their listener
 * and current value in fields before emitting a navigation action, so the view can read those
 * fields when it opens the date picker, search dialog or file picker. Results flow to the view
 * through LiveData fields and the inherited loading, error and action values.
 */
package ps.mtit.hokomati.features.createIncident

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import ps.mtit.hokomati.features.addOrder.views.QuestionItemClickListener
import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2
import app.ui.helpers.NavigationAction
import app.ui.helpers.AppPreferences
import com.esafirm.imagepicker.features.ImagePicker
import com.google.gson.Gson
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.loopj.android.http.RequestParams
import net.ixleza.ResponseCallback
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.EForm
import ps.mtit.hokomati.features.addOrder.Options
import ps.mtit.hokomati.features.addOrder.RequestFormData
import ps.mtit.hokomati.features.addOrder.Urgency
import ps.mtit.hokomati.features.addOrder.interfaces.OnFormValidationListener
import ps.mtit.hokomati.features.addOrder.interfaces.OnQuestionViewListener
import ps.mtit.hokomati.features.addOrder.interfaces.OnSelectFileListener
import ps.mtit.hokomati.features.addOrder.views.optionsPopUp.SearchPopUpView
import ps.mtit.hokomati.features.incidents.Incident
import ps.mtit.hokomati.features.main.myOrders.Request
import ps.mtit.hokomati.features.selectService.MinistryService
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse

class CreateIncidentViewModel : MainViewModel2() {

    /**
     * Starts as an empty list so the view can bind before the first load. onServicesItemClick
     * indexes this list by the clicked position.
     */
    val services = MutableLiveData<ArrayList<MinistryService>>().apply { value = arrayListOf() }

    /**
     * Replaced on a successful post before GO_TO_SUCCESS_ADD_ORDER is emitted, so an observer of
     * that action can read the new incident.
     */
    var createdIncident = Incident()

    val onServicesClickListener: AdapterView.OnItemClickListener =
        QuestionItemClickListener(this, 3)

    companion object {
        // Indexes services.value with the clicked position, so the position must belong to the
        // list currently shown. Saves the choice to preferences and starts the urgency and e-form
        // chain.
        @JvmStatic fun onServicesItemClick(vm: CreateIncidentViewModel, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(vm) {
            selectedServiceIncident = services.value!![position]
            AppPreferences.saveMinistryService(selectedServiceIncident)
            getAllUrgency()
        }
    }
    /**
     * Kept private and changed only by onServicesItemClick. onClickSendBtn treats a service id of
     * 0 as no selection.
     */
    private var selectedServiceIncident: MinistryService = MinistryService()

    /**
     * Set to true to ask the view to validate the form. Nothing in this class sets it back to
     * false.
     */
    val isValidation = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Filled by onClickDate just before GO_TO_SHOW_DATE_PICKER, so the view can show the picker
     * and pass the chosen date back to the question view. selectedDate defaults to the time the
     * view model is created.
     */
    var onDataPickerListener: MaterialPickerOnPositiveButtonClickListener<Long>? = null
    var selectedDate: Long = System.currentTimeMillis()

    var onSelectFileListener: OnSelectFileListener? = null
    /**
     * Filled with onSelectFileListener by onClickUploadFile. onImageFileSelected later calls that
     * listener with the picked file.
     */
    var allowedExtensions: String = ""

    var options = ArrayList<Options>()
    /**
     * -1 until onClickSearch supplies the index selected in the question view.
     */
    var selectedIndex: Int = -1
    var onSelectOptionListener: SearchPopUpView.OnSelectOptionListener? = null

    var urgencyList = MutableLiveData<ArrayList<Urgency>>().apply { value = arrayListOf() }
    var eForm = MutableLiveData<EForm>()

    /**
     * First step of a chain: only a successful response calls getEForms, so any failure stops
     * before the e-form loads. A body that parses to null falls back to an empty AppResponse.
     */
    private fun getAllUrgency() {
        isLoading.value = true
        val params = RequestParams()
        params.put("id", selectedServiceIncident.service.formId)
        RequestManager.getWithParams("https://admin.portal.example/api/services/app/Requests/GetAllUrgencyForTableDropdown", params, object : ResponseCallback {
            override fun onFailure(response: String) {
                isLoading.value = false
                showErrorMessage.value = response
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                val result: AppResponse? = Gson().fromJson(response, AppResponse::class.java)
                urgencyList.value = (result ?: AppResponse()).getCustomDataAsArray(Urgency::class)
                getEForms()
            }
        })
    }


    private fun getEForms() {
        isLoading.value = true
        val params = RequestParams()
        params.put("id", selectedServiceIncident.service.formId)
        // The form is looked up by the selected service's formId, the same id the urgency request
        // uses.
        RequestManager.getWithParams("https://admin.portal.example/api/services/app/EForms/GetForm", params, object : ResponseCallback {
            override fun onFailure(response: String) {
                isLoading.value = false
                showErrorMessage.value = response
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                val result: AppResponse? = Gson().fromJson(response, AppResponse::class.java)
                // A missing or unparsable form still emits an empty EForm, so observers always
                // receive a value.
                eForm.value = (result ?: AppResponse()).getCustomDataAsObject(EForm::class) ?: EForm()
            }
        })
    }

    private fun getIncidentServices() {
        isLoading.value = true
        // Started from onStart. Success replaces the whole services list, which shifts the
        // positions onServicesItemClick relies on.
        RequestManager.get("https://admin.portal.example/api/services/app/Services/GetIncidentServices", object : ResponseCallback {
            override fun onFailure(response: String) {
                isLoading.value = false
                showErrorMessage.value = response
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                val result: AppResponse? = Gson().fromJson(response, AppResponse::class.java)
                services.value =
                    (result ?: AppResponse()).getCustomDataAsArray(MinistryService::class)
            }
        })
    }

    /**
     * Handles two sources. An ImagePicker result uses its first image's path. Request code 1214
     * with RESULT_OK uses the path of the returned data Uri. Both paths need a non-null Intent
     * because the file details are read from its extras.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            val image = ImagePicker.getFirstImageOrNull(data)
            image?.let { img ->
                data?.let { d ->
                    onImageFileSelected(d, File(img.path))
                }
            }
        } else if (requestCode == 1214) {
            if (resultCode == Activity.RESULT_OK) {
                val uri: Uri? = data?.data
                uri?.let { u ->
                    data?.let { d ->
                        onImageFileSelected(d, File(u.path!!))
                    }
                }
            }
        }

    }

    /**
     * Notifies the listener only when the Intent carries a tempFile extra, and it hands over that
     * temp file. orgFile only supplies a fallback name when the fileName extra is absent or empty.
     */
    private fun onImageFileSelected(data: Intent, orgFile: File) {
        val fileExtension = data.getStringExtra("fileExtension") ?: ""
        var fileName = data.getStringExtra("fileName") ?: ""
        val tempFile = data.getSerializableExtra("tempFile") as File?
        tempFile?.let {
            if (fileName.isEmpty()) {
                fileName = orgFile.name
            }
            onSelectFileListener?.onSelectFile(fileName, fileExtension, it)
        }

    }

    /**
     * Builds the incident body, writing every server-side field explicitly, mostly as JSON null.
     * impactId is fixed at 1.
     */
    private fun requestService(fromData: ArrayList<RequestFormData>, numOfCopy: Int, urgencyId: Int) {

        isLoading.value = true
        val jsonArray = JSONArray()
        // Each form answer is serialized in list order into requestFormData.
        fromData.forEach {
            jsonArray.put(it.toJSONObject())
        }

        val params = JSONObject()
        params.put("currentIncidentStatusId", JSONObject.NULL)
        params.put("incidentStatusId", JSONObject.NULL)
        params.put("code", JSONObject.NULL)
        params.put("requestDate", JSONObject.NULL)
        // Non-positive counts are sent as null. For example, numOfCopy 0 gives "numberOfCopy":
        // null, and 2 gives 2.
        if (numOfCopy > 0) {
            params.put("numberOfCopy", numOfCopy)
        } else {
            params.put("numberOfCopy", JSONObject.NULL)
        }
        params.put("servicePrice", JSONObject.NULL)
        params.put("serviceId", selectedServiceIncident.service.id)
        params.put("personId", AppPreferences.getPersonId())
        params.put("impactId", 1)
        // Same rule as the copy count: urgencyId 0 or less becomes null, and a positive id is sent
        // as is.
        if (urgencyId > 0) {
            params.put("urgencyId", urgencyId)
        } else {
            params.put("urgencyId", JSONObject.NULL)
        }
        params.put("priorityId", JSONObject.NULL)
        params.put("currencyId", JSONObject.NULL)
        params.put("currentRequestWorkLogId", JSONObject.NULL)
        params.put("currentRequestStatusId", JSONObject.NULL)
        params.put("requestStatusId", JSONObject.NULL)
        params.put("documentNo", JSONObject.NULL)
        params.put("requestFormData", jsonArray)
        params.put("eGovResponse", JSONObject.NULL)
        params.put("isVerified", false)
        params.put("isPushed", false)
        params.put("id", JSONObject.NULL)
        RequestManager.postJsonObject(
            "https://admin.portal.example/api/services/app/Incidents/CreateOrEdit",
            params,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    val result: AppResponse? = Gson().fromJson(response, AppResponse::class.java)
                    // An empty or unparsable result still yields a default Request, so the screen
                    // moves to success either way.
                    val request = (result ?: AppResponse()).getCustomDataAsObject(Request::class) ?: Request()
                    createdIncident = Incident(request)
                    doAction.value = NavigationAction.GO_TO_SUCCESS_ADD_ORDER
                }
            }
        )
    }

    fun onClickSendBtn() {
        // Blocks sending until a service is chosen and shows an error resource instead.
        if (selectedServiceIncident.service.id == 0) {
            showErrorMessageRes.value = R.string.please_select_service
            return
        }
        validationOnEFrom()
    }

    private fun validationOnEFrom() {
        isValidation.value = true
    }

    /**
     * Sets the title and loads services every time it is called, replacing any previous list.
     */
    fun onStart() {
        screenTitleRes.value = R.string.create_incident
        getIncidentServices()
    }

    fun onDestroy() {

    }


    /**
     * Each callback copies its arguments into the matching view-model fields before emitting the
     * action, because the view reads those fields when it reacts to the action.
     */
    val onQuestionViewListener = object : OnQuestionViewListener {

        override fun onClickDate(
            onDataPickerListener: MaterialPickerOnPositiveButtonClickListener<Long>,
            selectedDate: Long
        ) {
            this@CreateIncidentViewModel.onDataPickerListener = onDataPickerListener
            this@CreateIncidentViewModel.selectedDate = selectedDate
            doAction.value = NavigationAction.GO_TO_SHOW_DATE_PICKER
        }

        override fun onClickSearch(
            options: ArrayList<Options>,
            selectedIndex: Int,
            onSelectOptionListener: SearchPopUpView.OnSelectOptionListener
        ) {
            this@CreateIncidentViewModel.options = options
            this@CreateIncidentViewModel.selectedIndex = selectedIndex
            this@CreateIncidentViewModel.onSelectOptionListener = onSelectOptionListener
            doAction.value = NavigationAction.GO_TO_SHOW_SEARCH_DIALOG
        }

        override fun onClickUploadFile(
            onSelectFileListener: OnSelectFileListener,
            allowedExtensions: String
        ) {
            this@CreateIncidentViewModel.allowedExtensions = allowedExtensions
            this@CreateIncidentViewModel.onSelectFileListener = onSelectFileListener
            doAction.value = NavigationAction.GO_TO_SHOW_FILE_PICKER
        }

    }

    val onFormValidationListener = object : OnFormValidationListener {
        override fun onValidationForm(
            isValid: Boolean,
            fromData: ArrayList<RequestFormData>,
            numOfCopies: Int,
            urgencyId: Int
        ) {
            // An invalid form returns without a message. Only a valid form triggers requestService
            // with the collected data, copy count and urgency id.
            if (!isValid) {
                return
            }
            requestService(fromData, numOfCopies, urgencyId)
        }

    }


}
