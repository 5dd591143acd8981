/*
 * Presents one incident row to data binding. Each text field starts empty, and the status starts
 * as an updating placeholder with a fixed colour. onStart copies the Incident's values into those
 * fields. A tap posts a navigation event on the shared EventDispatcher, carrying the incident and
 * its list position.
 */
package ps.mtit.hokomati.features.incidents

import org.greenrobot.eventbus.EventBus as EventDispatcher

import androidx.lifecycle.MutableLiveData

import app.models.MainViewModel2

import app.ui.helpers.NavigationAction

import ps.mtit.hokomati.R
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class IncidentItemViewModel(
    private val model: Incident,
    private val position: Int
) : MainViewModel2() {

    val name = MutableLiveData<String>().apply { value = "" }
    val ministry = MutableLiveData<String>().apply { value = "" }
    val timeAgo = MutableLiveData<String>().apply { value = "" }
    val code = MutableLiveData<String>().apply { value = "" }
    /**
     * Holds a string resource id rather than text, so the layout must resolve it.
     */
    val status = MutableLiveData<Int>().apply { value = R.string.updating_status }
    // Color resource shown until the real status is known
    val statusColor = MutableLiveData<Int>().apply { value = R.color.colorPrimary }

    /**
     * The position travels with the model so that whoever handles GO_TO_INCIDENT_DETAILS can tell
     * which row was tapped.
     */
    fun onClickItem() {
        EventDispatcher.getDefault().post(ActionEvent(NavigationAction.GO_TO_INCIDENT_DETAILS, model, position))
    }

    /**
     * Until this runs, the row shows only the empty and placeholder values set above.
     */
    fun onStart() {
        name.value = model.serviceName
        ministry.value = model.requestOrganizationName
        timeAgo.value = model.formatRequestDate
        code.value = model.incident.code
        status.value = model.incidentStatus.text
        statusColor.value = model.incidentStatus.color
    }
}
