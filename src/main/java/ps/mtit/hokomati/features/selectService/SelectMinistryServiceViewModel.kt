/*
 * Fetches the services of the ministry stored in shared preferences and loads them into a single
 * adapter. onStart sets the title and starts the request. Each data change, whether from a loaded
 * result or a search filter, updates isEmpty from the adapter's new contents.
 */
package ps.mtit.hokomati.features.selectService

import androidx.lifecycle.MutableLiveData
import net.ixleza.ResponseCallback
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import app.ui.helpers.getMinistry
import app.ui.helpers.sharedPreferences
import app.models.MainViewModel2
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse
import app.ui.TextChangeHandler

class SelectMinistryServiceViewModel : MainViewModel2() {
    /**
     * The adapter is created once, up front. The `!!` dereferences below depend on this value
     * never being cleared.
     */
    val ministryServiceAdapter = MutableLiveData<MinistryServiceAdapter>().apply { value = MinistryServiceAdapter() }

    private fun getServices() {
        isLoading.value = true
        val params = RequestParams().apply {
            // The organization id is read from the stored ministry each time a fetch runs.
            put("organizationId", sharedPreferences.getMinistry().organization.id)
            put("filter", "")
        }
        RequestManager.getWithParams("https://backend.example/api/services/app/Services/GetAllServicesByOrganizationId", params, object : ResponseCallback {
            override fun onSuccess(response: String) {
                isLoading.value = false
                (Gson().fromJson(response, AppResponse::class.java) ?: AppResponse())
                        .getCustomDataAsArray(MinistryService::class)
                        .let {
                            ministryServiceAdapter.value!!.setData(it)
                            isEmpty.value = ministryServiceAdapter.value!!.isEmpty()
                        }
            }

            override fun onFailure(response: String) {
                // On failure, loading stops and the response text is shown, while the adapter
                // keeps whatever data it already had.
                isLoading.value = false
                showErrorMessage.value = response
            }
        })
    }

    val onSearchTextChange = object : TextChangeHandler {
        override fun onChange(value: String) {
            // Filtering changes the adapter's visible contents, so isEmpty is recomputed just as
            // it is after a load.
            ministryServiceAdapter.value!!.filter(value)
            isEmpty.value = ministryServiceAdapter.value!!.isEmpty()
        }
    }

    fun onStart() {
        // The screen title is the stored ministry's toString() text.
        screenTitle.value = sharedPreferences.getMinistry().toString()
        getServices()
    }
}
