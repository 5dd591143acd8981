/*
 * Row view model for one notification. Its LiveData fields hold placeholders until onStart copies
 * title, body and read state from the model and picks the status color. Clicks post an ActionEvent
 * carrying the model and the row position on the default EventBus, and whichever subscriber
 * receives it handles the navigation or deletion.
 */
package ps.mtit.hokomati.features.main.notifications

import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.MutableLiveData
import app.ui.helpers.NavigationAction
import app.models.MainViewModel2
import ps.mtit.hokomati.R
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class NotificationItemViewModel(private val model: NotificationItem, private val position: Int) :
    MainViewModel2() {

    val title = MutableLiveData("")
    val body = MutableLiveData("")
    val icon = MutableLiveData<Int>().apply {
        value = R.drawable.ic_green_circle
    }
    val statusColor =
        MutableLiveData<Int>().apply {
            value = R.color.light_grey
        }

    val isRead = MutableLiveData<Boolean>().apply {
        value = false
    }


    fun onClickDeleteItem() {
        // The position goes along so the receiver can locate the row to remove.
        EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_DELETE_NOTIFICATION, model, position))
    }

    fun onClickItem() {
        EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_NOTIFICATION, model, position))
    }

    /**
     * Must run before the row is shown, or the placeholder values appear. Read items get
     * cloudy_blue and unread ones anil; icon is not changed here.
     */
    fun onStart() {
        title.value = model.title
        body.value = model.body
        isRead.value = model.isRead
        if (model.isRead) {
            statusColor.value = R.color.cloudy_blue
        } else {
            statusColor.value = R.color.anil
        }
    }
}
