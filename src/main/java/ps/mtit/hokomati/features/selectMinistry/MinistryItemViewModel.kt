/*
 * View model for one ministry row. onStart must run first to fill the name LiveData shown by the
 * row. A click passes the model to putObject under "MINISTRY", then posts a navigation ActionEvent
 * with the model and its position to the default EventBus.
 */
package ps.mtit.hokomati.features.selectMinistry

import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2
import org.greenrobot.eventbus.EventBus
import app.ui.helpers.NavigationAction
import app.ui.helpers.putObject
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class MinistryItemViewModel(
    private val model: Ministry,
    private val position: Int
) : MainViewModel2() {

    val name = MutableLiveData("")

    fun onClickItem() {
        putObject(model, "MINISTRY")
        EventBus.getDefault().post(
            ActionEvent(
                NavigationAction.GO_TO_SELECT_MINISTRY_SERVICE,
                model,
                position
            )
        )
    }

    fun onStart() {
        name.value = model.toString()
    }
}
