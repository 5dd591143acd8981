/*
 * Drives the screen for filling in and sending a service request form. onStart picks enquiry or
 * regular mode and new or edit mode, then puts a form into eForm, either from the stored order or
 * fetched from the server. The form view reports picker clicks through onQuestionViewListener,
 * which stores the caller's listener and inputs in fields and raises doAction so the screen can
 * show a date, search or file picker; file results come back through onActivityResult. Each button
 * press sets requestStatus where needed and then flips isValidation. The view's verdict reaches
 * onFormValidationListener, which either saves the data for the enquiry flow or posts it with
 * requestService.
 */
package ps.mtit.hokomati.features.addOrder

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import net.ixleza.ResponseCallback
import com.esafirm.imagepicker.model.Image
import com.esafirm.imagepicker.features.ImagePicker
import com.google.gson.Gson
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.loopj.android.http.RequestParams
import app.ui.helpers.NavigationAction
import app.ui.helpers.getMinistryService
import app.ui.helpers.getPersonId
import app.ui.helpers.gson
import app.ui.helpers.putObject
import app.ui.helpers.sharedPreferences
import java.io.File
import app.models.MainViewModel2
import org.json.JSONArray
import org.json.JSONObject
import ps.mtit.hokomati.features.addOrder.interfaces.OnFormValidationListener
import ps.mtit.hokomati.features.addOrder.interfaces.OnQuestionViewListener
import ps.mtit.hokomati.features.addOrder.interfaces.OnSelectFileListener
import ps.mtit.hokomati.features.addOrder.views.optionsPopUp.SearchPopUpView
import ps.mtit.hokomati.features.main.home.RequestTypeStatus
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.main.myOrders.Request
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse

class AddOrderViewModel : MainViewModel2() {
    // Live Data
    val isEnquiryService = MutableLiveData<Boolean>().apply { value = false }
    val isValidation: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set in onStart when an order was stored for editing. It decides whether the form comes from
     * orderForEdit and whether the posted request carries that order's id.
     */
    private var isEditState: Boolean = false

    // Vars
    var createdOrder = Order()
    /**
     * Only the draft and send handlers assign this, so it keeps its last value between presses and
     * is sent as requestStatusId.
     */
    var requestStatus: RequestTypeStatus = RequestTypeStatus.TYPE_UNKNOWN

    var onDataPickerListener: MaterialPickerOnPositiveButtonClickListener<Long>? = null
    /**
     * Defaults to the time the view model was created until onClickDate replaces it.
     */
    var selectedDate = System.currentTimeMillis()

    var onSelectFileListener: OnSelectFileListener? = null
    var allowedExtensions: String = ""

    var onSelectOptionListener: SearchPopUpView.OnSelectOptionListener? = null
    var options: ArrayList<Options> = arrayListOf()
    /**
     * Defaults to -1 until onClickSearch stores the caller's index.
     */
    var selectedIndex: Int = -1

    var urgencyList: MutableLiveData<ArrayList<Urgency>> =
        MutableLiveData<ArrayList<Urgency>>().apply { value = arrayListOf() }

    var orderForEdit: MutableLiveData<Order> = MutableLiveData()

    var eForm: MutableLiveData<EForm> = MutableLiveData()

    // Listener
    val onQuestionViewListener = object : OnQuestionViewListener {
        override fun onClickDate(
            onDataPickerListener: MaterialPickerOnPositiveButtonClickListener<Long>,
            selectedDate: Long
        ) {
            this@AddOrderViewModel.onDataPickerListener = onDataPickerListener
            this@AddOrderViewModel.selectedDate = selectedDate

            // The fields are assigned before doAction is raised, so an observer reacting to the
            // action finds the listener and date already in place.
            doAction.value = NavigationAction.GO_TO_SHOW_DATE_PICKER
        }

        override fun onClickSearch(
            options: ArrayList<Options>,
            selectedIndex: Int,
            onSelectOptionListener: SearchPopUpView.OnSelectOptionListener
        ) {
            this@AddOrderViewModel.options = options
            this@AddOrderViewModel.selectedIndex = selectedIndex
            this@AddOrderViewModel.onSelectOptionListener = onSelectOptionListener

            doAction.value = NavigationAction.GO_TO_SHOW_SEARCH_DIALOG
        }

        override fun onClickUploadFile(
            onSelectFileListener: OnSelectFileListener,
            allowedExtensions: String
        ) {
            this@AddOrderViewModel.allowedExtensions = allowedExtensions
            this@AddOrderViewModel.onSelectFileListener = onSelectFileListener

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
            // An invalid form is ignored here; isValidation is left as it was.
            if (!isValid) return

            // The !! holds because the field starts as false and onStart only ever assigns a
            // non-null value.
            if (isEnquiryService.value!!) {

                // On the enquiry path the form data is kept in shared preferences as JSON before
                // navigating, and numOfCopies and urgencyId are not used.
                sharedPreferences.edit().putString(
                    "REQUEST_FORM_DATA",
                    gson.toJson(fromData)
                ).apply()
                doAction.value = NavigationAction.GO_TO_ENQUIRY
            } else {
                requestService(fromData, numOfCopies, urgencyId)
            }
        }
    }

    private fun getEForms(formId: String?, isEnquiryService: Boolean) {

        isLoading.value = true

        val params = RequestParams().apply {
            // An explicit formId wins; otherwise the current ministry service's formId is sent.
            put("id", formId ?: getMinistryService().service.formId)
        }

        RequestManager.getWithParams(
            "https://api.gov-portal.example/api/services/app/EForms/GetForm",
            params,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {

                    isLoading.value = false
                    // Gson returns null for empty input, so an empty AppResponse is used instead
                    // of crashing.
                    val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()

                    // copy stamps the enquiry flag onto the fetched form. If there is no custom
                    // data, a blank EForm with its default flag is posted instead.
                    val data = appResponse.getCustomDataAsObject(EForm::class)?.copy(
                        isEnquiryService = isEnquiryService
                    ) ?: EForm()

                    eForm.value = data

                }
            }
        )
    }

    private fun handleEditState(formId: String?, isEnquiryService: Boolean) {

        if (isEditState) {
            // orderForEdit was set just before this in onStart, so the !! holds whenever
            // isEditState is true.
            eForm.value = orderForEdit.value!!.eForm
        } else getEForms(formId, isEnquiryService)
    }

    private fun onImageFileSelected(data: Intent, orgFile: File) {
        // Only a tempFile extra leads to a callback. An empty fileName falls back to the picked
        // file's own name: with fileName "" and a picked file "/x/scan.jpg", the listener gets
        // "scan.jpg".
        val fileExtension = data.getStringExtra("fileExtension") ?: ""
        val fileName = data.getStringExtra("fileName") ?: ""
        val tempFile = data.getSerializableExtra("tempFile") as File?

        tempFile?.let {
            onSelectFileListener?.onSelectFile(fileName.ifEmpty {
                orgFile.name
            }, fileExtension, it)
        }

    }

    private fun requestService(
        fromData: ArrayList<RequestFormData>,
        numOfCopy: Int,
        urgencyId: Int
    ) {

        isLoading.value = true

        // Each form entry becomes one JSON object, in the same order as the list.
        val formData = JSONArray().apply {
            for (item in fromData) {
                put(item.toJSONObject())
            }
        }

        val service = getMinistryService().service

        val dataObject = JSONObject().apply {
            put("code", JSONObject.NULL)
            put("requestDate", JSONObject.NULL)
            // A positive count is sent as is and anything else as JSON null: 3 copies sends 3,
            // while 0 sends null. urgencyId below follows the same rule.
            if (numOfCopy > 0) put("numberOfCopy", numOfCopy)
            else put("numberOfCopy", JSONObject.NULL)
            put("servicePrice", JSONObject.NULL)
            put("serviceId", service.id)
            put("personId", getPersonId())
            put("impactId", 1)
            if (urgencyId > 0) put("urgencyId", urgencyId)
            else put("urgencyId", JSONObject.NULL)
            put("priorityId", JSONObject.NULL)
            put("currencyId", JSONObject.NULL)
            put("currentRequestWorkLogId", JSONObject.NULL)
            put("currentRequestStatusId", JSONObject.NULL)
            put("requestStatusId", requestStatus.value)
            put("documentNo", JSONObject.NULL)
            put("requestFormData", formData)
            put("eGovResponse", JSONObject.NULL)
            put("isVerified", false)
            put("isPushed", false)

            // In edit state the stored order's request id is sent; a new request sends a null id.
            if (isEditState) {
                put("id", orderForEdit.value!!.request.id)
            } else {
                put("id", JSONObject.NULL)
            }

        }

        RequestManager.postJsonObject(
            "https://api.gov-portal.example/api/services/app/Requests/CreateOrEdit",
            dataObject,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()

                    val newOrder = appResponse.getCustomDataAsObject(Request::class) ?: Request()

                    // createdOrder wraps only the returned request and is set before the success
                    // action, so the next screen can read it. A missing payload gives an empty
                    // Request.
                    createdOrder = Order(
                        request = newOrder
                    )

                    doAction.value = NavigationAction.GO_TO_SUCCESS_ADD_ORDER
                }
            }
        )
    }

    private fun validationOnEFrom() {
        isValidation.value = true
    }


    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Image picker results are handled first. Otherwise only request code 1214 with RESULT_OK
        // is taken, reading the file from the intent's data uri.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            val image: Image? = ImagePicker.getFirstImageOrNull(data)
            if (image != null && data != null) {
                onImageFileSelected(data, File(image.path))
            }
        } else if (requestCode == 1214 && resultCode == Activity.RESULT_OK) {
            val uri: Uri? = data?.data
            if (uri != null) {
                if (data != null) {
                    onImageFileSelected(data, File(uri.path!!))
                }
            }
        }
    }

    fun onStart(
        organizationId: String?,
        organizationName: String?,
        formId: String?,
        serviceId: String?,
        serviceName: String?,
        serviceType: String?
    ) {
        val ministryService = getMinistryService()

        // The passed service name wins; otherwise the ministry service's string form becomes the
        // title.
        screenTitle.value = serviceName ?: ministryService.toString()

        val type = serviceType?.toIntOrNull()

        // With serviceType "1" the screen is an enquiry. "2", null or "abc" all fall back to the
        // ministry service's own flag.
        isEnquiryService.value = if (type != null && type == 1) true else ministryService.isEnquiryService()

        // Stored JSON that cannot be parsed yields null and is treated the same as no stored
        // order.
        val order: Order? = sharedPreferences.getString("ORDER_FOR_EDIT", null)
            ?.let {
                try {
                    gson.fromJson(it, Order::class.java)
                } catch (e: Exception) {
                    null
                }
            }

        isEditState = order != null
        // orderForEdit gets a blank Order when there is nothing to edit, so observers never see it
        // unset after onStart.
        orderForEdit.value = order ?: Order()

        // The stored order is only used once
        putObject(null, "ORDER_FOR_EDIT")

        // This must run after isEditState and orderForEdit are assigned, because handleEditState
        // reads both.
        handleEditState(formId, isEnquiryService.value ?: false)
    }

    /**
     * Unlike the other two buttons, this one leaves requestStatus unchanged and only triggers
     * validation.
     */
    fun onClickEnquiryBtn() {
        validationOnEFrom()
    }

    fun onClickSaveDraftBtn() {
        requestStatus = RequestTypeStatus.TYPE_SAVED
        validationOnEFrom()
    }

    fun onClickSendBtn() {
        requestStatus = RequestTypeStatus.TYPE_SUBMITTED
        validationOnEFrom()
    }

    fun onDestroy() {}
}
