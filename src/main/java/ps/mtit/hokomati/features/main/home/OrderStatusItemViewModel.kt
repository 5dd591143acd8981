/*
 * Exposes one status row's count, icon, label and color as LiveData. A click posts a navigation
 * event that carries the model and its row position.
 */
package ps.mtit.hokomati.features.main.home

import androidx.lifecycle.MutableLiveData

import app.models.MainViewModel2

import org.greenrobot.eventbus.EventBus as EventDispatcher

import app.ui.helpers.NavigationAction

import ps.mtit.hokomati.R
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class OrderStatusItemViewModel(
    private val model: OrderStatus,
    private val position: Int

) : MainViewModel2() {
    val count = MutableLiveData<String>()
    val icon = MutableLiveData<Int>()
    val status = MutableLiveData<Int>()
    val statusColor = MutableLiveData<Int>()

    /**
     * These are placeholders until onStart copies the real values from the model.
     */
    init {
        count.value = ""
        icon.value = (R.mipmap.ic_arrow_down)
        status.value = (R.string.completed)
        statusColor.value = (R.color.red)

    }

    /**
     * position is the layoutPosition captured at bind time.
     */
    fun onClickItem() {
        EventDispatcher.getDefault().post(
            ActionEvent(NavigationAction.GO_TO_ORDERS_BASED_STATUS, model, position)
        )
    }

    fun onStart() {
        count.value = (model.count.toString())
        icon.value = (model.status.icon)
        status.value = (model.status.text)
        statusColor.value = (model.status.color)
    }


}
