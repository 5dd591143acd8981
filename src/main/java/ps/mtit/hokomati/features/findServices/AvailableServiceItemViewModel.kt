/*
 * Row view model that exposes a service's name and whether it is in the shared selection, and
 * reports taps as an ActionEvent carrying the service and its row position. Its LiveData hold ""
 * and false until onStart copies the real values in.
 */
package ps.mtit.hokomati.features.findServices

import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.MutableLiveData
import app.ui.helpers.NavigationAction
import app.models.MainViewModel2
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class AvailableServiceItemViewModel(
    private val model: AvailableServices,
    private val selectedServices: ArrayList<AvailableServices>,
    private val position: Int
) : MainViewModel2() {

    val name = MutableLiveData<String>().apply { value = "" }
    val isSelected = MutableLiveData<Boolean>().apply { value = false }

    fun onClickItem() {
        EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_SELECT_MINISTRY_SERVICE, model, position))
    }

    fun onStart() {
        this@AvailableServiceItemViewModel.name.value = this@AvailableServiceItemViewModel.model.name
        // Selection is decided by id only, not by data-class equality, which would also compare
        // the name.
        this@AvailableServiceItemViewModel.isSelected.value = this@AvailableServiceItemViewModel.selectedServices.find { it.id == this@AvailableServiceItemViewModel.model.id } != null
    }
}
