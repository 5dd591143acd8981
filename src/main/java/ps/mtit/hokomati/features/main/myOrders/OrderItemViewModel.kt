/*
 * Backs one row of the orders list. Its observable fields start blank, with a pending status.
 * onStart fills them from the wrapped Order. A click posts a navigation event over the default
 * EventBus, carrying the order and its list position.
 */
package ps.mtit.hokomati.features.main.myOrders

import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2 as MainViewModel
import org.greenrobot.eventbus.EventBus
import app.ui.helpers.NavigationAction
import ps.mtit.hokomati.R
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class OrderItemViewModel(private val model: Order, private val position: Int) : MainViewModel() {

    val name = MutableLiveData("")
    val ministry = MutableLiveData("")
    val timeAgo = MutableLiveData("")
    // Pending label and color until onStart binds the order's own status
    val status = MutableLiveData<Int>().apply { value = R.string.label_Pending_g }
    val statusColor = MutableLiveData<Int>().apply { value = R.color.color_pending }

   /**
    * Until this runs, the bound views show empty text and the pending label. getRequestTypeStatus
    * is called twice, once for the text and once for the color.
    */
   fun onStart() {
       name.value = model.serviceName
       ministry.value = model.requestOrganizationName
       timeAgo.value = model.request.formatRequestDate
       status.value = model.getRequestTypeStatus().text
       statusColor.value = model.getRequestTypeStatus().color
    }

    fun onClickItem() {
        // The position travels with the order, so whoever subscribes to GO_TO_ORDER_DETAILS gets
        // both.
        EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_ORDER_DETAILS, model, position))
    }
}
