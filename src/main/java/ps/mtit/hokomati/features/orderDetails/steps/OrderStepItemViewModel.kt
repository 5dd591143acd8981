/*
 * Turns one OrderStep into LiveData for a step row. onStart copies the display name, creator text,
 * formatted date and file path, and then picks the status label and colour. For a delivery
 * request, the raw status selects an OrderRequestStatus by ordinal. Otherwise it is read as an
 * incident status or a request-type status, depending on isIncidentView.
 */
package ps.mtit.hokomati.features.orderDetails.steps

import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.main.myOrders.OrderRequestStatus

class OrderStepItemViewModel(
    private val isDeliveryRequestStatus: Boolean,
    private val model: OrderStep,
    private val position: Int
) : MainViewModel2() {

    val details: MutableLiveData<String> = MutableLiveData("")
    val displayName: MutableLiveData<String> = MutableLiveData("")
    val employee: MutableLiveData<String> = MutableLiveData("")
    val timeAgo: MutableLiveData<String> = MutableLiveData("")
    val filePath: MutableLiveData<String> = MutableLiveData("")

    val isDeliveryRequestStatusLiveData = MutableLiveData<Boolean>().apply { value = false }

    val status = MutableLiveData<Int>().apply { value = R.string.empty }
    val statusColor = MutableLiveData<Int>().apply { value = R.color.main }


    fun onStart(isDeliveryRequestStatus : Boolean = false, isIncidentView : Boolean = false) {
        details.value =  model.displayName
        employee.value = model.createdByStr
        timeAgo.value =  model.formatCreatedDate

        filePath.value = model.filePath
        isDeliveryRequestStatusLiveData.value = isDeliveryRequestStatus


        if (isDeliveryRequestStatus) {
            // The status is used as an array index, so it must be in 0 until the number of
            // OrderRequestStatus values, or this throws. On this path statusColor keeps its
            // R.color.main default.
            status.value = OrderRequestStatus.values()[model.status].title
        } else {
            if (isIncidentView) {
                status.value = model.incidentStatus.text
                statusColor.value = model.incidentStatus.color
            } else {
                status.value = model.requestTypeStatus.text
                statusColor.value = model.requestTypeStatus.color
            }
        }
    }

    fun onClickItem() {

    }
}
