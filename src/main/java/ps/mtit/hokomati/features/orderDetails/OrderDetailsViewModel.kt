/*
 * Drives a details screen that shows either a service request (order) or a complaint (incident) by
 * filling LiveData fields the layout observes. onStart picks the mode, shows the passed-in object
 * at once, then fetches a fresh copy from the server; each successful fetch replaces the held
 * object and re-runs the matching show method. Button handlers either post a NavigationAction
 * through doAction for the screen to act on, or send a status change and then refetch so the shown
 * state follows the server. Every network call is wrapped by the base view model's isLoading and
 * showErrorMessage.
 */
package ps.mtit.hokomati.features.orderDetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2 as MainViewModel
import net.ixleza.ResponseCallback
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import app.ui.helpers.NavigationAction
import app.ui.helpers.AppPreferences as PrefsManager
import app.livedata.EventLiveData
import org.json.JSONObject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.EForm
import ps.mtit.hokomati.features.enquiryResult.EnquiryResult
import ps.mtit.hokomati.features.incidents.Incident
import ps.mtit.hokomati.features.incidents.IncidentStatus
import ps.mtit.hokomati.features.main.home.RequestTypeStatus
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.orderDetails.recommendations.OrderRecommendationsAdapter
import ps.mtit.hokomati.features.orderDetails.steps.OrderStepAdapter
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse

class OrderDetailsViewModel : MainViewModel() {
    /**
     * Current request; replaced by each successful GetRequestForView response and read by the
     * edit, send, cancel and report actions.
     */
    var order = Order()
    val orderLiveData = MutableLiveData<Order>()

    /**
     * Current complaint; replaced by each successful GetIncidentForView response, and its inner
     * incident id is what status changes send.
     */
    var incident = Incident()
    /**
     * Text fields shared by both modes; whichever show method ran last decides their values.
     */
    val ministry = MutableLiveData("")
    val timeAgo = MutableLiveData("")
    val service = MutableLiveData("")
    val code = MutableLiveData("")
    val fees = MutableLiveData("")

    /**
     * These hold resource ids, not values: a string resource for the status text and a color
     * resource for its tint.
     */
    val status = MutableLiveData(R.string.pending)
    val statusColor = MutableLiveData(R.color.colorPrimary)
    /**
     * Switched between the drop-up and drop-down drawables by onClickExpandOrderStatusBtn so the
     * arrow matches isExpandOrderStatus.
     */
    val orderStatusIcon = MutableLiveData(R.drawable.ic_drop_down)
    val isExpandOrderStatus = MutableLiveData(false)
    val isShowEditBtn = MutableLiveData(false)
    val isShowPayBtn = MutableLiveData(false)
    val isShowCancelBtn = MutableLiveData(false)
    val isShowSendBtn = MutableLiveData(false)

    /**
     * Only incident mode can turn the re-open and close buttons on; showRequestData sets both to
     * false.
     */
    val isShowReOpenBtn = MutableLiveData(false)
    val isShowCloseBtn = MutableLiveData(false)
    val isShowReportBtn = MutableLiveData(false)
    /**
     * One-shot event carrying the base64 report text from onClickDownloadReport, so an observer
     * receives each download once.
     */
    val base64ResponseLiveData = EventLiveData<String?>()
    var reportUrl: String? = null

    val isShowSteps = MutableLiveData(false)
    /**
     * orderStepAdapter takes the request or incident status history; orderStatusStepAdapter takes
     * the delivery statuses and is filled only in order mode.
     */
    val orderStepAdapter = MutableLiveData(OrderStepAdapter())
    val orderStatusStepAdapter = MutableLiveData(OrderStepAdapter())

    val isShowRecommendations = MutableLiveData(false)
    val orderRecommendationsAdapter = MutableLiveData(OrderRecommendationsAdapter())

    val isShowEnquiryResult = MutableLiveData(false)
    val enquiryResult: MutableLiveData<EnquiryResult?> = MutableLiveData()


    val isShowInfo = MutableLiveData(false)

    var eForm = MutableLiveData<EForm?>()

    /**
     * Stored by onStart in order mode only; the refetches after sending, cancelling or returning
     * from another activity read it with !!.
     */
    @SuppressLint("StaticFieldLeak")
    var context: Context? = null

    /**
     * Returns early when both are null. If both are given, both branches run and the incident
     * branch runs second, so its title and fields overwrite the order ones until the fetches
     * return.
     */
    fun onStart(context: Context, order: Order?, incident: Incident?) {
        if (order == null && incident == null) {
            return
        }
        if (order != null) {
            screenTitleRes.value = R.string.orderDetails
            this.order = order
            this.context = context
            // Shows the passed object immediately so the screen is filled while getRequestData is
            // in flight; the fetched result then replaces it.
            showRequestData(context)
            getRequestData(context)
        }
        if (incident != null) {
            screenTitleRes.value = R.string.complaintDetails
            this.incident = incident
            showIncidentData()
            getIncidentData()
        }
    }

    fun onClickExpandOrderStatusBtn() {
        // The !! relies on isExpandOrderStatus starting as false and never being set to null.
        isExpandOrderStatus.value = !isExpandOrderStatus.value!!
        orderStatusIcon.value =
            if (isExpandOrderStatus.value!!) R.drawable.ic_drop_up else R.drawable.ic_drop_down
    }

    fun onClickPayOrderBtn() {
        doAction.value = NavigationAction.GO_TO_PAYMENT_BOP
    }

    fun onClickCancelOrderBtn() {
        doAction.value = NavigationAction.GO_TO_CANCEL_ORDER_DIALOG
    }

    fun onClickEditOrderBtn() {
        // The edit screen is expected to read the order from the "ORDER_FOR_EDIT" preference key
        // and the saved ministry service, so both are stored before navigating.
        PrefsManager.putObject(order, "ORDER_FOR_EDIT")
        PrefsManager.saveMinistryService(order.getMinistryService())
        doAction.value = NavigationAction.GO_TO_EDIT_ORDER
    }

    fun onClickSendRequestBtn() {
        sendRequest()
    }

    /**
     * Posts only the request id and the stored person id; serviceId is sent as 0 and every other
     * field as JSON null. On success it refetches the request so button visibility reflects the
     * new state.
     */
    private fun sendRequest() {
        isLoading.value = true
        val jsonObject = JSONObject()
        jsonObject.put("requestId", order.request.id)
        jsonObject.put("requestCode", JSONObject.NULL)
        jsonObject.put("serviceId", 0)
        jsonObject.put("personId", PrefsManager.getPersonId())
        jsonObject.put("fees", JSONObject.NULL)
        jsonObject.put("currencyId", JSONObject.NULL)
        jsonObject.put("description", JSONObject.NULL)
        jsonObject.put("requestStatus", JSONObject.NULL)
        jsonObject.put("requestFormData", JSONObject.NULL)
        RequestManager.postJsonObject(
            "https://admin.portal.example/api/services/app/Requests/SendRequest",
            jsonObject,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    getRequestData(context!!)
                }
            })
    }

    fun onClickReOpenComplaintBtn() {
        doAction.value = NavigationAction.GO_TO_RE_OPEN_COMPLAINT_DIALOG
    }

    /**
     * The description comes from the re-open dialog, unlike closing, which sends a fixed English
     * text.
     */
    fun onReOpenComplaint(description: String) {
        changeIncidentStatus(IncidentStatus.TYPE_REOPENED, description)
    }

    fun onClickCloseComplaintBtn() {
        changeIncidentStatus(IncidentStatus.TYPE_CLOSED, "Close Complaint")
    }

    fun onCancelOrder() {
        changeRequestStatus()
    }

    /**
     * Fetches the request by id. On success Gson parses the envelope, falling back to an empty
     * AppResponse if the body parses to null, and the custom data becomes the new order, or an
     * empty Order when it cannot be read.
     */
    private fun getRequestData(context: Context) {
        isLoading.value = true
        val params = RequestParams()
        params.put("id", order!!.request.id)
        RequestManager.getWithParams(
            "https://admin.portal.example/api/services/app/Requests/GetRequestForView",
            params,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                    order = appResponse.getCustomDataAsObject(Order::class) ?: Order()
                    orderLiveData.value = order
                    // For example, generatedReportId 42 gives a URL ending in "requestId=42"; a
                    // null id leaves it ending in "requestId=".
                    reportUrl =
                        "https://admin.portal.example/api/services/app/Requests/GetRequestReport?requestId=" + (order!!.request.generatedReportId
                            ?: "")
                    // The report button is set only here, from fetched data, so it stays hidden
                    // while only the passed-in order is shown.
                    isShowReportBtn.value = order!!.request.hasReport
                    showRequestData(context)
                }
            })
    }

    /**
     * Same pattern as getRequestData, keyed by the inner incident id; the parsed result, or an
     * empty Incident, replaces the current one.
     */
    private fun getIncidentData() {
        isLoading.value = true
        val params = RequestParams()
        params.put("id", incident!!.incident.id)
        RequestManager.getWithParams(
            "https://admin.portal.example/api/services/app/Incidents/GetIncidentForView",
            params,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                    incident = appResponse.getCustomDataAsObject(Incident::class) ?: Incident()
                    showIncidentData()
                }
            })
    }

    private fun showRequestData(context: Context) {
        ministry.value = order!!.requestOrganizationName
        timeAgo.value = order!!.request.formatRequestDate
        service.value = order!!.serviceName
        code.value = order!!.request.code
        // Joins the price's string form and the currency name with a single space.
        fees.value = order!!.request.servicePrice.toString() + " " + order!!.currencyName
        // Status text and color both come from getRequestTypeStatus, so they always describe the
        // same status.
        status.value = order!!.getRequestTypeStatus().text
        statusColor.value = order!!.getRequestTypeStatus().color
        isShowPayBtn.value = order!!.canPayRequesst
        isShowCancelBtn.value = order!!.canCancelRequest
        isShowEditBtn.value = order!!.canEditRequest
        isShowSendBtn.value = order!!.canSendRequest
        isShowReOpenBtn.value = false
        isShowCloseBtn.value = false

        isShowSteps.setValue(!order!!.requestStatusList.isEmpty())
        // The same adapter also serves incidents, so the delivery flag is set false here before
        // loading the status history.
        orderStepAdapter.value!!.isDeliveryRequestStatus = false
        orderStepAdapter.value!!.setData(order!!.requestStatusList)
        orderStatusStepAdapter.value!!.isDeliveryRequestStatus = true
        // Delivery statuses are converted to step items through
        // Order.requestDeliveryStatusListToOrderStep, which needs the context; this adapter is
        // marked as the delivery one.
        orderStatusStepAdapter.value!!.setData(
            Order.requestDeliveryStatusListToOrderStep(context, order!!.requestDeliveryStatusList)
        )


        // The info section shows only when the e-form has at least one section.
        isShowInfo.value = !order!!.eForm.sections.isEmpty()
        eForm.value = order!!.eForm


        val eGovResponse = order!!.eGovResponse
        isShowEnquiryResult.value = !eGovResponse.eGovResponseRecords.isEmpty()
        // Marks the enquiry result as opened from order details and calls setEnqueryRequestsId
        // before publishing it, so observers receive it already prepared.
        eGovResponse.isShowFromOrderDetails = true
        eGovResponse.setEnqueryRequestsId()
        enquiryResult.value = eGovResponse
    }

    /**
     * Hides every request-only button; re-open and close show only when the status equals
     * TYPE_RESOLVED.
     */
    private fun showIncidentData() {
        ministry.value = incident!!.requestOrganizationName
        timeAgo.value = incident!!.incident.formatRequestDate
        service.value = incident!!.serviceName
        code.value = incident!!.incident.code
        fees.value = incident!!.incident.servicePrice.toString() + " " + incident!!.currencyName
        status.value = incident!!.incidentStatus.text
        statusColor.value = incident!!.incidentStatus.color
        isShowPayBtn.value = false
        isShowCancelBtn.value = false
        isShowEditBtn.value = false
        isShowSendBtn.value = false

        isShowReOpenBtn.value = incident!!.incidentStatus == IncidentStatus.TYPE_RESOLVED
        isShowCloseBtn.value = incident!!.incidentStatus == IncidentStatus.TYPE_RESOLVED

        isShowSteps.setValue(!incident!!.incidentStatusList.isEmpty())
        orderStepAdapter.value!!.isIncidentView = true
        orderStepAdapter.value!!.setData(incident!!.incidentStatusList)


        isShowInfo.value = !incident!!.eForm.sections.isEmpty()
        eForm.value = incident!!.eForm


        // Recommendations are filled only in incident mode; the section shows when the list is
        // non-empty.
        isShowRecommendations.setValue(!incident!!.recommendations.isEmpty())
        orderRecommendationsAdapter.value!!.setData(incident!!.recommendations)
    }

    /**
     * Cancels the request by posting TYPE_CANCELED's value with an Arabic or English description
     * chosen by PrefsManager.isArabic(), an empty encryptedData and a null id. Success refetches
     * the request.
     */
    private fun changeRequestStatus() {
        isLoading.value = true
        val description =
            if (PrefsManager.isArabic()) "تم إلغاء الطلب بنجاح" else "Order canceled successfully"
        val json = JSONObject()
        json.put("description", description)
        json.put("requestStatusEnum", RequestTypeStatus.TYPE_CANCELED.value)
        json.put("requestId", order.request.id)
        json.put("encryptedData", "")
        json.put("id", JSONObject.NULL)
        RequestManager.postJsonObject(
            "https://admin.portal.example/api/services/app/Requests/ChangeRequestStatus",
            json,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    getRequestData(context!!)
                }
            })
    }


    /**
     * Ignores its arguments and always refetches the request, whatever activity returned.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getRequestData(context!!)
    }

    /**
     * Requests the report by request id, whereas reportUrl uses generatedReportId. The base64
     * event is posted only for a non-empty string; an empty one just ends loading, with no event
     * and no error.
     */
    fun onClickDownloadReport() {
        isLoading.value = true
        val url = "https://admin.portal.example/api/services/app/Requests/GetRequestReport?requestId=" + order!!.request.id
        RequestManager.get(url, object : ResponseCallback {
            override fun onFailure(response: String) {
                isLoading.value = false
                showErrorMessage.value = response
            }

            override fun onSuccess(response: String) {
                val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val base64 = appResponse.customDataAsString
                if (base64.length > 0) base64ResponseLiveData.setValue(base64)
                isLoading.value = false
            }
        })
    }


    /**
     * The incident id is sent in the "requestId" field. On success it refetches the incident so
     * the buttons follow the new status.
     */
    private fun changeIncidentStatus(incidentStatus: IncidentStatus, description: String) {
        isLoading.setValue(true)
        val json = JSONObject()
        json.put("description", description)
        json.put("incidentStatusEnum", incidentStatus.value)
        json.put("requestId", incident!!.incident.id)
        json.put("id", JSONObject.NULL)
        RequestManager.postJsonObject(
            "https://admin.portal.example/api/services/app/Incidents/CreateOrEditIncidentStatus",
            json,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    isLoading.setValue(false)
                    showErrorMessage.setValue(response)
                }

                override fun onSuccess(response: String) {
                    isLoading.setValue(false)
                    getIncidentData()
                }
            })
    }
}
