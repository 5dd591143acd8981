/*
 * View model for one service row: onStart copies the service name into the name LiveData. A click
 * saves the service to shared preferences, then posts a navigation ActionEvent with the row
 * position on the default EventBus.
 */
package ps.mtit.hokomati.features.selectService

import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2
import app.ui.helpers.NavigationAction
import app.ui.helpers.saveMinistryService
import app.ui.helpers.sharedPreferences
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class MinistryServiceItemViewModel(private val model: MinistryService, private val position: Int) : MainViewModel2() {

    val name = MutableLiveData<String>("")

    fun onStart() {
        name.value = model.toString()
    }



    fun onClickItem() {
        sharedPreferences.saveMinistryService(model)
        // Only enquiry services without a form go to the enquiry screen; every other service,
        // including enquiries with a form, goes to add order.
        if (model.isEnquiryService() && !model.service.hasForm) {
            EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_ENQUIRY, model, position))
        } else {
            EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_ADD_ORDER, model, position))
        }
    }

}
