/*
 * Loads orders in pages of 20 and feeds them to a single OrderAdapter. The offset, skipCount, is
 * reset to 0 by onStart and by pull-to-refresh, and raised by 20 on load-more. getOrders sends it
 * with the current filter; the response replaces the adapter's data at offset 0 and is appended
 * otherwise. After each success, isHasMorePages compares the adapter's row count with the server's
 * totalCount to decide whether load-more may fetch again.
 */
package ps.mtit.hokomati.features.main.myOrders

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.models.MainViewModel2
import net.ixleza.ResponseCallback
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import app.ui.helpers.NavigationAction
import app.ui.helpers.getFilterOrders
import app.ui.helpers.getPersonId
import app.ui.helpers.putObject
import app.ui.LoadMoreListener
import ps.mtit.hokomati.features.filterOrders.FilterOrders
import ps.mtit.hokomati.features.main.home.RequestTypeStatus
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse

class MyOrdersViewModel : MainViewModel2() {
    val mOnLoadMoreListener = object : LoadMoreListener {
        // The page number from the scroll listener is not used; the offset comes from skipCount,
        // so 0 becomes 20 for the second request.
        override fun onLoadMore(page: Int) {
            if (isHasMorePages) {
                skipCount += 20
                getOrders()
            }
        }
    }
    
    val mOnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        isHasMorePages = false
        skipCount = 0
        getOrders()
    }
    val orderAdapter: MutableLiveData<OrderAdapter> = MutableLiveData<OrderAdapter>().apply { value = OrderAdapter() }
    var isRefreshing: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    var isHasMorePages: Boolean = false
    var skipCount = 0
    /**
     * onStart replaces this from the stored filter. Its null parts, an unknown status and an empty
     * code are left out of the request.
     */
    var filterOrders: FilterOrders = FilterOrders()

    private fun getOrders() {
        isLoading.value = true
        val requestParams = RequestParams().apply {
            put("personId", getPersonId())
            put("maxResultCount", 20)
            put("skipCount", skipCount)

            with(filterOrders.status) {
                // A null status also passes this test, but the let below then adds nothing.
                if (this?.status != RequestTypeStatus.TYPE_UNKNOWN)
                    this?.let { put("requestStatusFilter", it.status.value) }
            }

            with(filterOrders.ministry) {
                if (this != null)
                    put("organizationId", this.organization.id)
            }

            with(filterOrders.ministryService) {
                if (this != null)
                    put("ServiceId", this.service.id)
            }

            with(filterOrders.requestCode) {
                if (this != null && length > 0)
                    put("codeFilter", this)
            }
        }

        RequestManager.getWithParams("https://api.backend.example/api/services/app/Requests/GetAllRequests", requestParams, object : ResponseCallback {
            override fun onFailure(response: String) {
                // This undoes the load-more step so the next attempt asks for the same offset. For
                // example, a failed request at 40 leaves skipCount at 20, and the next load-more
                // asks for 40 again.
                if (skipCount > 0) skipCount -= 20
                isLoading.value = false
                isRefreshing.value = false
                showErrorMessage.value = response
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                isRefreshing.value = false
                // A null from parsing or from getCustomDataAsObject falls back to an empty object,
                // so a blank first-page response clears the list instead of throwing.
                val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                val list = appResponse.getCustomDataAsObject(OrdersList::class) as OrdersList? ?: OrdersList()
                if (skipCount == 0) {
                    orderAdapter.value!!.setData(list.items)
                    isOrdersEmpty.value = list.items.isEmpty()
                } else {
                    orderAdapter.value!!.appendData(list.items)
                }
                // For example, 40 rows shown against a totalCount of 45 keeps paging on, and at 45
                // it stops.
                isHasMorePages = orderAdapter.value!!.itemCount < list.totalCount
            }
        })
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1212 is the request code the fragment uses to open the filter screen; any other result
        // is ignored.
        if (requestCode == 1212
            && resultCode == Activity.RESULT_OK
        )
            onStart()
    }

    fun onClickFilterOrdersBtn() {
        doAction.value = NavigationAction.GO_TO_FILTER_ORDERS
    }

    fun onStart() {
        filterOrders = getFilterOrders()
        // The stored filter is read once, then replaced by an empty one
        putObject(FilterOrders(), "FILTER_ORDERS")
        isHasMorePages = false
        skipCount = 0
        getOrders()
    }
}
