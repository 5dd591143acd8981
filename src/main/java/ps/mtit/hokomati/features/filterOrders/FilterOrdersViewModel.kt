/*
 * Backs the order-filter screen: it loads the organization list, then that organization's
 * services, records the user's picks and, on save or clear, passes a FilterOrders object to
 * putObject under the key "FILTER_ORDERS" before requesting back navigation. onStart must run
 * first, because it fills the status list, restores the request code from getFilterOrders() and
 * starts the organization request, whose success in turn starts loadServices. The three selected*
 * fields are the shared state: the companion click handlers set them by list position, and picking
 * a ministry resets the service and reloads services. Both requests toggle isLoading and send
 * failure text to showErrorMessage.
 */
package ps.mtit.hokomati.features.filterOrders

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2
import app.ui.helpers.NavigationAction
import app.ui.helpers.getFilterOrders
import app.ui.helpers.putObject
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import net.ixleza.ResponseCallback
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.selectMinistry.Ministry
import ps.mtit.hokomati.features.selectMinistry.MinistryList
import ps.mtit.hokomati.features.selectService.MinistryService
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse

class FilterOrdersViewModel : MainViewModel2() {

    /**
     * Current picks, where null means that field is left unfiltered; they are read only by
     * onClickSaveFilterBtn.
     */
    var selectedTypeStatus: TypeStatus? = null
    var selectedMinistry: Ministry? = null
    var selectedMinistryService: MinistryService? = null

    val typeStatues = MutableLiveData<ArrayList<TypeStatus>>().apply { value = ArrayList() }
    val ministries = MutableLiveData<ArrayList<Ministry>>().apply { value = ArrayList() }
    val services = MutableLiveData<ArrayList<MinistryService>>().apply { value = ArrayList() }

    val requestCode = MutableLiveData("")
    val requestCodeError = MutableLiveData("")

    var filterOrders: FilterOrders = FilterOrders()

    fun onStart(listTypeStatus: ArrayList<TypeStatus>) {

        screenTitleRes.value = R.string.app_name_filter

        typeStatues.value = listTypeStatus

        // Only the request code is restored from the saved filter; the three selected* fields are
        // not set here.
        requestCode.value = getFilterOrders().requestCode
        getOrganizations()
    }

    fun onDestroy() {

    }

    fun onClickSaveFilterBtn() {

        // A new object is built on every save, so the value given to putObject holds only the
        // current picks.
        filterOrders = FilterOrders()
        filterOrders.status = selectedTypeStatus
        filterOrders.ministry = selectedMinistry
        filterOrders.ministryService = selectedMinistryService
        filterOrders.requestCode = requestCode.value

        putObject(filterOrders, "FILTER_ORDERS")
        doAction.value = NavigationAction.GO_TO_BACK
    }

    fun onClickClearFilterBtn() {

        selectedTypeStatus = null
        selectedMinistry = null
        selectedMinistryService = null

        requestCode.value = ""

        // Stores a freshly constructed FilterOrders rather than filterOrders, so none of the
        // cleared picks are saved.
        putObject(FilterOrders(), "FILTER_ORDERS")
        doAction.value = NavigationAction.GO_TO_BACK
    }

    /**
     * *************************************** *
     * *******  SELECT MINISTRY VIEWS ******** *
     * *************************************** *
     */

    val onTypeStatusClickListener: AdapterView.OnItemClickListener = FilterOrdersItemClickListener(this, 0)

    val onMinistryClickListener: AdapterView.OnItemClickListener = FilterOrdersItemClickListener(this, 1)

    val onServiceClickListener: AdapterView.OnItemClickListener = FilterOrdersItemClickListener(this, 2)

    companion object {
        @JvmStatic fun onTypeStatusItemClick(vm: FilterOrdersViewModel, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(vm) {
            // position indexes the list currently held in typeStatues, so it must be within that
            // list or the lookup throws.
            selectedTypeStatus = typeStatues.value!![position]
        }

        @JvmStatic fun onMinistryItemClick(vm: FilterOrdersViewModel, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(vm) {
            selectedMinistry = ministries.value!![position]
            // The old service belongs to the previous ministry, so it is dropped before that
            // ministry's services are requested.
            selectedMinistryService = null
            loadServices()
        }

        @JvmStatic fun onServiceItemClick(vm: FilterOrdersViewModel, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(vm) {
            selectedMinistryService = services.value!![position]
        }
    }

    private fun getOrganizations() {

        isLoading.value = true

        val params = RequestParams()
        // Requests up to 1000 organizations from offset 0 with no filter or sort; any past that
        // count are not fetched.
        params.put("filter", "")
        params.put("sorting", "")
        params.put("skipCount", 0)
        params.put("maxResultCount", 1000)

        RequestManager.getWithParams("https://portal.example/api/services/app/Organizations/GetAllOrganizations", params, object : ResponseCallback {
            override fun onFailure(response: String) {
                isLoading.value = false
                showErrorMessage.value = response
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                // Gson returns null for an empty body, and getCustomDataAsObject may return null,
                // so both fall back to defaults and ministries receives an empty list instead of
                // failing.
                val appResponse: AppResponse? = Gson().fromJson(response, AppResponse::class.java)
                val list = (appResponse ?: AppResponse())
                        .getCustomDataAsObject(MinistryList::class)
                        ?: MinistryList()
                ministries.value = list.items
                // Unless a ministry was already picked, selectedMinistry is null here, so this
                // first services request goes out with an empty organizationId.
                loadServices()
            }
        })
    }

    private fun loadServices() {

        isLoading.value = true

        val paramsService = RequestParams()
        // Sends the id of the chosen ministry's organization, or an empty string when the ministry
        // or its organization is null.
        selectedMinistry?.organization?.let { paramsService.put("organizationId", it.id) }
                ?: paramsService.put("organizationId", "")
        paramsService.put("filter", "")

        RequestManager.getWithParams("https://portal.example/api/services/app/Services/GetAllServicesByOrganizationId", paramsService, object : ResponseCallback {
            override fun onFailure(response: String) {
                isLoading.value = false
                showErrorMessage.value = response
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                val appResponse: AppResponse? = Gson().fromJson(response, AppResponse::class.java)
                // Replaces the whole service list; selectedMinistryService is not checked against
                // the new entries.
                services.value = (appResponse ?: AppResponse())
                        .getCustomDataAsArray(MinistryService::class)
            }
        })
    }

}
