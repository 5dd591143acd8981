/*
 * Drives the enquiry result screen. onStart sets the title and posts the service's form data to
 * the backend, then publishes the parsed EnquiryResult through enquiryResult. onPayEnquiry sends a
 * payment request built from a record's encoded values and, on success, posts a navigation event
 * to open the new order's details. Both calls set isLoading around the request and route failure
 * text to showErrorMessage, which is inherited state.
 */
package ps.mtit.hokomati.features.enquiryResult

import androidx.lifecycle.MutableLiveData
import net.ixleza.ResponseCallback
import app.ui.helpers.NavigationAction
import app.ui.helpers.RequestFormListToken
import app.ui.helpers.gson
import app.ui.helpers.ministryService
import app.ui.helpers.personId
import app.ui.helpers.sharedPreferences
import app.models.MainViewModel2
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import ps.mtit.hokomati.features.addOrder.RequestFormData
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class EnquiryResultViewModel : MainViewModel2() {
    val enquiryResult = MutableLiveData<EnquiryResult>()

    private fun requestEGovServices(formData: MutableList<RequestFormData>) {
        isLoading.value = true

        // Only serviceId, personId and the form data carry values, and the other request fields
        // are sent as JSON null or empty.
        val requestObject = JSONObject()
        requestObject.put("requestId", JSONObject.NULL)
        requestObject.put("requestCode", "")
        requestObject.put("serviceId", ministryService.service.id)
        requestObject.put("personId", personId)
        requestObject.put("fees", JSONObject.NULL)
        requestObject.put("currencyId", JSONObject.NULL)
        requestObject.put("description", JSONObject.NULL)
        requestObject.put("requestStatus", JSONObject.NULL)

        val formDataJArray = JSONArray()
        for (formObj in formData) {
            formDataJArray.put(formObj.toJSONObject())
        }

        // An empty form list is sent as JSON null rather than an empty array.
        if (formDataJArray.length() != 0) {
            requestObject.put("requestFormData", formDataJArray)
        } else {
            requestObject.put("requestFormData", JSONObject.NULL)
        }

        // A missing stored list, a null parse result or any parsing exception all fall back to an
        // empty list.
        val formListStr = sharedPreferences.getString("REQUEST_FORM_DATA", null)

        val formList = if (formListStr == null) {
            arrayListOf<RequestFormData>()
        } else {
            try {
                val listType = RequestFormListToken().type
                gson.fromJson<ArrayList<RequestFormData>>(formListStr, listType) ?: arrayListOf<RequestFormData>()
            } catch (e: Exception) {
                arrayListOf<RequestFormData>()
            }
        }

        formList.toString()
        requestObject.toString()

        RequestManager.postJsonObject(
            "https://backend.example/api/services/app/Requests/eGovServices",
            requestObject,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    // A body that Gson parses to null is replaced by an empty AppResponse, and
                    // missing custom data by a default EnquiryResult, so observers always receive
                    // a value.
                    val aResponse = gson.fromJson(response, AppResponse::class.java) ?: AppResponse()
                    var result = aResponse.getCustomDataAsObject(EnquiryResult::class)
                    if (result == null){
                        result = EnquiryResult()
                    }
                    result.setEnqueryRequestsId()
                    enquiryResult.value = result
                }

            }
        )
    }

    /**
     * This is the screen's entry point, and the title comes from the selected ministry service's
     * string form.
     */
    fun onStart(formData: MutableList<RequestFormData>) {
        screenTitle.value = ministryService.toString()

        requestEGovServices(formData)
    }

    /**
     * The enquiry button only navigates back, reusing the base class's back handling.
     */
    fun onClickEnquiryBtn() {
        onClickBackBtn()
    }

    /**
     * Expects a record on which handleData has already run, since the encoded amount, currency and
     * reference id come from it.
     */
    fun onPayEnquiry(data: EnquiryResultRecord) {
        isLoading.value = true

        val obj = JSONObject()
        obj.put("code", "")
        obj.put("encodeCode", data.paymentRefIdVal)
        obj.put("serviceId", ministryService.service.id)
        obj.put("personId", personId)
        obj.put("currencyId", 0)
        obj.put("encodeServicePrice", data.paymentAmountVal)
        obj.put("encodeCurrencyCode", data.currencyVal)
        // The plain code and currency code are sent empty with currencyId 0, so the server gets
        // only the encoded values.
        obj.put("currencyCode", "")
        obj.put("enqueryRequestsId", data.enqueryRequestsId)
        obj.put("id", JSONObject.NULL)

        RequestManager.postJsonObject(
            "https://backend.example/api/services/app/Requests/CreatePaymentRequest",
            obj,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    val aResponse = gson.fromJson(response, AppResponse::class.java) ?: AppResponse()
                    val strObj = JSONObject(aResponse.customDataAsString)
                    // optString yields an empty string when the custom data has no id.
                    val objRequestId = strObj.optString("id")

                    val orderObj = Order()
                    orderObj.request.id = objRequestId
                    // The Order only carries the new request id, and whoever receives this event
                    // handles the navigation.
                    EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_ORDER_DETAILS, orderObj))
                }

            }
        )
    }

}
