/*
 * Keeps the filter screen's dropdown list and the user's last pick. Both save and clear store a
 * FilterIncidents under the key FILTER_INCIDENTS through putObject, then emit a back action.
 */
package ps.mtit.hokomati.features.filterIncidents

import android.view.View
import android.widget.AdapterView
import ps.mtit.hokomati.features.addOrder.views.QuestionItemClickListener
import androidx.lifecycle.MutableLiveData
import app.ui.helpers.NavigationAction
import app.ui.helpers.putObject
import app.models.MainViewModel2
import ps.mtit.hokomati.R

class FilterIncidentsViewModel : MainViewModel2() {


    var selectedTypeStatus: IncidentTypeStatus? = null
    var filterIncidents: FilterIncidents = FilterIncidents()

    val typeStatues = MutableLiveData<ArrayList<IncidentTypeStatus>>().apply {
        value = arrayListOf()
    }
    val onTypeStatusClickListener: AdapterView.OnItemClickListener =
        QuestionItemClickListener(this, 4)

    companion object {
        @JvmStatic fun onFilterItemClick(vm: FilterIncidentsViewModel, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(vm) {


            selectedTypeStatus =
                typeStatues.value!![position]

        }
    }

    fun onClickClearFilterBtn() {
        selectedTypeStatus = null
        putObject(
            FilterIncidents(),
            "FILTER_INCIDENTS"
        )
        doAction.value = NavigationAction.GO_TO_BACK
    }


    fun onClickSaveFilterBtn() {

        // A fresh instance is built on every save, so if nothing was picked, the saved filter has
        // a null status.
        filterIncidents = FilterIncidents()

        filterIncidents.status = selectedTypeStatus

        putObject(
            filterIncidents,
            "FILTER_INCIDENTS"
        )
        doAction.value = NavigationAction.GO_TO_BACK

    }

    fun onStart( listTypeStatus: ArrayList<IncidentTypeStatus>) {

        screenTitleRes.value = R.string.title_filter_incidents

        typeStatues.value = listTypeStatus

    }

    fun onDestroy() {

    }
}
