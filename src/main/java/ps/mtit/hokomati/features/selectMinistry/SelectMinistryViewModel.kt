/*
 * Fetches organizations from the network into a MinistryAdapter. It drives loading, empty and
 * error state through LiveData inherited from MainViewModel2. onStart sets the screen title and
 * starts the fetch. Search text changes filter the adapter in place and recompute emptiness.
 */
package ps.mtit.hokomati.features.selectMinistry

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import net.ixleza.ResponseCallback
import com.loopj.android.http.RequestParams
import app.models.MainViewModel2
import ps.mtit.hokomati.R
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse
import app.ui.TextChangeHandler

class SelectMinistryViewModel :
        MainViewModel2() {

    /**
     * Assigned in init and never cleared, which the `!!` dereferences below rely on.
     */
    val ministryAdapter: MutableLiveData<MinistryAdapter> = MutableLiveData()

    /**
     * Filters first, then recomputes isEmpty, so a query matching nothing sets isEmpty to true.
     */
    val onSearchTextChange: TextChangeHandler = object : TextChangeHandler {
        override fun onChange(value: String) {
            ministryAdapter.value!!.filter(value)
            isEmpty.value = ministryAdapter.value!!.isEmpty()
        }
    }

    init {
        ministryAdapter.value = MinistryAdapter()
    }

    private fun getOrganizations() {
        isLoading.value = true
        val params = RequestParams()

        // Asks for up to 1000 records starting at offset 0 in one request; no further pages are
        // fetched.
        params.put("skipCount", 0)
        params.put("maxResultCount", 1000)
        RequestManager.getWithParams(
            "https://admin.example/api/services/app/Organizations/GetAllOrganizations",
            params,
            object : ResponseCallback {
                override fun onSuccess(response: String) {
                    // A null parse result falls back to an empty AppResponse, and missing custom
                    // data falls back to a default MinistryList. Either way the adapter still
                    // receives a list rather than the callback throwing.
                    isLoading.value = false
                    val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                    ministryAdapter.value!!.setData((appResponse.getCustomDataAsObject(MinistryList::class) ?: MinistryList()).items)
                    isEmpty.value = ministryAdapter.value!!.isEmpty()
                }

                // Clears loading and posts the raw response text, which the activity shows as a
                // toast.
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }
            })

    }

    fun onStart() {
        screenTitleRes.value = R.string.menu_text_ministry
        getOrganizations()
    }

}
