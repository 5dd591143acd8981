/*
 * Backs the find-services screen: onStart sets the title and runs an unfiltered search, and search
 * text of three or more characters runs it again with that filter. Each search posts the filter,
 * the person id and a first page of up to 50 results, after cancelling requests under the same
 * tag. The parsed items replace the adapter's data, and the inherited loading and error LiveData
 * report progress. The adapter is created once in init and also gathers selected services, which
 * selectedServices turns into a JSON array of ids.
 */
package ps.mtit.hokomati.features.findServices

import androidx.lifecycle.MutableLiveData
import net.ixleza.ResponseCallback
import com.google.gson.Gson
import app.ui.helpers.getPersonId
import app.ui.TextChangeHandler
import app.models.MainViewModel2
import org.json.JSONArray
import org.json.JSONObject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse

class FindServicesViewModel : MainViewModel2() {

    // Available Service Adapter
    val availableServiceAdapter = MutableLiveData<AvailableServiceAdapter>()

    fun onStart() {
        // Change screen title
        screenTitleRes.value = R.string.find_service

        // Find Services
        findServices("")
    }

    init {
        // Set here so every later !! on availableServiceAdapter.value finds an adapter; nothing in
        // this class sets it back to null.
        availableServiceAdapter.value = AvailableServiceAdapter()
    }


    // ------ API Region ------ //

    // Search services by filter, cancelling any search still running
    private fun findServices(filter: String) {

        isLoading.value = true
        val jsonBody = JSONObject()
        jsonBody.put("filter", filter)
        jsonBody.put("organizationNameFilter", "")
        jsonBody.put("organizationIdFilter", JSONObject.NULL)
        jsonBody.put("personId", getPersonId())
        jsonBody.put("sorting", JSONObject.NULL)
        jsonBody.put("skipCount", 0)
        jsonBody.put("maxResultCount", 50)
        // The tag is the same string as the URL posted to below, so starting a new search cancels
        // the requests tagged with it first.
        RequestManager.cancelRequestsByTag("https://api.gov-portal.example/api/services/app/Services/FindServicees")
        RequestManager.postJsonObject("https://api.gov-portal.example/api/services/app/Services/FindServicees", jsonBody, object : ResponseCallback {
            override fun onFailure(response: String) {
                isLoading.value = false
                showErrorMessage.value = response
            }

            override fun onSuccess(response: String) {
                // Stops loading and parses the response
                isLoading.value = false
                // Gson returns null for an empty body, so parsing falls back to an empty
                // AppResponse; missing custom data becomes an empty list, so setData is always
                // reached.
                val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                var temp = appResponse.getCustomDataAsObject(AvailableServicesList::class)
                temp = temp ?: AvailableServicesList()
                availableServiceAdapter.value!!.setData(temp.items
                )
            }
        })
    }

    val onSearchTextChange = object : TextChangeHandler {
        override fun onChange(value: String) {
            // Texts of one or two characters start no search, so shortening the text below three
            // characters keeps the last results on screen.
            if (value.length >= 3) {
                findServices(value)
            }
        }

    }

    fun onSelectService(service: AvailableServices) {
        availableServiceAdapter.value!!.addSelectedService(service)
    }

    val selectedServices: String
        get() {
            // Returns an empty string rather than "[]" when nothing is selected; two selected
            // services give a two-element array of their ids.
            if (availableServiceAdapter.value!!.selectedServices.isEmpty())
                return ""
            val array = JSONArray()
            availableServiceAdapter.value!!.selectedServices.forEach {
                array.put(it.id)
            }
            return array.toString()
        }

}
