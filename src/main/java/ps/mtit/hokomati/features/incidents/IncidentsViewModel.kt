/*
 * Loads the current person's incidents in pages of 20 into a shared IncidentsAdapter. onStart
 * resets paging, reads the stored filter and fetches the first page. The refresh listener resets
 * paging without reading the filter again. The load-more listener moves the offset forward only
 * while more pages are known to exist. Each response replaces or extends the adapter, depending on
 * skipCount.
 */
package ps.mtit.hokomati.features.incidents

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import net.ixleza.ResponseCallback
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import app.ui.helpers.getPersonId
import app.ui.helpers.gson
import app.ui.helpers.putObject
import app.ui.helpers.sharedPreferences
import app.models.MainViewModel2
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.filterIncidents.FilterIncidents
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse
import app.ui.LoadMoreListener

class IncidentsViewModel : MainViewModel2() {

    /**
     * This is false after every reset, so load-more does nothing until a response shows that items
     * remain.
     */
    var isHasMorePages = false

    var skipCount = 0

    private var latestRequest = 0

    var filterIncidents: FilterIncidents = FilterIncidents()

    val incidentsAdapter = MutableLiveData<IncidentsAdapter>().apply { value = IncidentsAdapter() }

    var isRefreshing = MutableLiveData<Boolean>().apply { value = false }

    private fun getIncidents() {

        val requestId = ++latestRequest
        isLoading.value = true

        val params = RequestParams()

        with(sharedPreferences) {
            params.put("personId", getPersonId())
            params.put("maxResultCount", 20)
            params.put("skipCount", skipCount)

            // The status parameter is sent only when a status is set and that status is not
            // TYPE_UNKNOWN.
            filterIncidents.status?.run {
                if (status != IncidentStatus.TYPE_UNKNOWN) {
                    params.put("incidentStatusFilter", status.value)
                }
            }
        }

        RequestManager.getWithParams("https://api.example/api/services/app/Incidents/GetMyIncidents",
            params,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    if (requestId != latestRequest) return
                    if (skipCount > 0) skipCount -= 20
                    isLoading.value = false
                    isRefreshing.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {
                    if (requestId != latestRequest) return
                    isLoading.value = false
                    isRefreshing.value = false
                    // If either step yields null, an empty IncidentList is used, so a bad body
                    // shows as an empty list.
                    var incidentList = ((Gson().fromJson(response, AppResponse::class.java)
                        ?: AppResponse())
                        .getCustomDataAsObject(IncidentList::class) as IncidentList?)
                        ?: IncidentList()

                    // A skipCount of 0 means a first page or a reset, so the rows are replaced and
                    // the empty state is updated. Later pages are appended.
                    if (skipCount == 0) {
                        incidentsAdapter.value!!.setData(incidentList.items)
                        isIncidentsEmpty.value = incidentList.items.isEmpty()
                    } else {
                        incidentsAdapter.value!!.appendData(incidentList.items)
                    }
                    // Example: with a total of 45, the adapter holds 40 rows after two pages; 40 <
                    // 45, so one more load is allowed. After the third page it holds 45 and paging
                    // stops.
                    isHasMorePages =
                        incidentsAdapter.value!!.itemCount < incidentList.totalCount
                }
            })
    }

    val mOnLoadMoreListener: LoadMoreListener = object : LoadMoreListener {
        override fun onLoadMore(page: Int) {
            if (isHasMorePages && isLoading.value != true) {
                // The offset grows by the page size before the request, so the success handler
                // sees a non-zero skipCount and appends.
                skipCount += 20
                getIncidents()
            }
        }
    }


    val mOnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener {
            isHasMorePages = false
            skipCount = 0
            getIncidents()
        }


    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 1919 -> {
                onStart()
            }
            requestCode == 1717 && resultCode == Activity.RESULT_OK -> {
                onStart()
            }
        }
    }

    fun onStart() {
        screenTitleRes.value = R.string.my_incidents

        // The saved filter is used once, then the stored one is reset.
        with(sharedPreferences) {
            filterIncidents = getString("FILTER_INCIDENTS", null)?.let {
                try {
                    gson.fromJson(it, FilterIncidents::class.java)
                } catch (e: Exception) {
                    null
                }
            } ?: FilterIncidents()
            putObject(FilterIncidents(), "FILTER_INCIDENTS")
        }

        isHasMorePages = false
        skipCount = 0
        getIncidents()
    }
}
