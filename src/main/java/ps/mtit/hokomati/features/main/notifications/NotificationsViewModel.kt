/*
 * Loads the user's notifications from the server page by page and feeds them to a single
 * NotificationsAdapter held in LiveData, which the layout reads. Paging state is skipCount plus
 * isHasMorePages. onStart and swipe-refresh reset to the first page, and load-more advances by 20
 * only when the last response reported more rows. A click picks the order or incident to open,
 * signals doAction and then marks the notification read on the server. A delete removes the row
 * only after the server confirms. isLoading, doAction, showErrorMessage and showErrorMessageRes
 * are inherited from MainViewModel2 and observed by the fragment.
 */
package ps.mtit.hokomati.features.main.notifications

import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.models.MainViewModel2
import app.ui.LoadMoreListener
import app.ui.helpers.NavigationAction
import app.ui.helpers.getPersonId
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import net.ixleza.ResponseCallback
import org.json.JSONObject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.incidents.Incident
import ps.mtit.hokomati.features.main.myOrders.Order
import ps.mtit.hokomati.features.main.myOrders.Request
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse

class NotificationsViewModel : MainViewModel2() {


    /**
     * Created once together with the view model, so the rows survive recreation of the fragment's
     * view. The !! reads below rely on this value never being cleared.
     */
    val notificationsAdapter = MutableLiveData<NotificationsAdapter>().apply {
        value = NotificationsAdapter()
    }
    var isNotificationsEmpty = MutableLiveData<Boolean>().apply {
        value = false
    }
    var isRefreshing = MutableLiveData(false)
    /**
     * Set only after a successful load, so a load-more request before the first response does
     * nothing.
     */
    var isHasMorePages = false

    /**
     * Offset sent to the server; it stays a multiple of the page size of 20.
     */
    var skipCount = 0

    /**
     * order and incident hold the target of the last clicked notification for the fragment to read
     * when it navigates.
     */
    var order: Order = Order()
    var incident=Incident()


    private fun getNotifications() {
        isLoading.value = true
        val params = RequestParams()
        params.put("personId", getPersonId(),)
        // The page size must match the step of 20 in mOnLoadMoreListener, or pages would overlap
        // or skip rows.
        params.put("maxResultCount", 20)
        params.put("skipCount", skipCount)

        RequestManager.getWithParams(
            url = "https://portal.example/api/services/app/Notification/GetAllRequestNotification",
            params = params,


            object : ResponseCallback {
                override fun onSuccess(response: String) {
                    isLoading.value = false
                    isRefreshing.value = false

                    // A null parse result becomes an empty AppResponse, and missing custom data
                    // becomes an empty NotificationList, so the load ends with an empty page
                    // instead of a crash.
                    val appResponse = Gson().fromJson(response, AppResponse::class.java
                    ) ?: AppResponse()
                    var result = appResponse.getCustomDataAsObject(NotificationList::class)

                    if (result == null) {
                        result = NotificationList()
                    }

                    // The first page replaces the rows and sets the empty-state flag. Later pages
                    // only append and leave the flag unchanged.
                    if (skipCount == 0) {
                        notificationsAdapter.value!!.setData(result.items)
                        isNotificationsEmpty.value = result.items.isEmpty()
                    } else {
                        notificationsAdapter.value!!.appendData(result.items)
                    }

                    // For example, with totalCount 45: after page one 20 < 45, after page two 40 <
                    // 45, and after page three 45 is not less than 45, so loading stops.
                    isHasMorePages = notificationsAdapter.value!!.itemCount < result.totalCount
                }

                override fun onFailure(response: String) {
                    isLoading.value = false
                    isRefreshing.value = false
                    if (skipCount > 0) {
                        skipCount -= 20
                    }

                    showErrorMessage.value = response
                }
            }
        )
    }

    /**
     * Either callback of the reload clears isRefreshing, which stops the swipe spinner.
     */
    val mOnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        isHasMorePages = false
        skipCount = 0
        getNotifications()
    }

    val mOnLoadMoreListener = object : LoadMoreListener{
        // The offset comes from skipCount, not from page.
        override fun onLoadMore(page: Int) {
            if (isHasMorePages) {
                skipCount += 20
                getNotifications()
            }
        }
    }

    fun onStart() {
        isHasMorePages = false
        skipCount = 0
        getNotifications()
    }

    fun onClickAddOrderBtn() {
    }

    fun onClickOnNotification(
        data: NotificationItem,
        position: Int,
    ) {
        val request = Request(id = data.requestId)
        // Navigation happens before the read check, so read notifications still open. Types other
        // than request or incident open nothing but are still marked read.
        if (data.notificationTypeEnum == NotificationTypeEnum.TYPE_NOTIFICATION_REQUEST) {
            order = Order(request = request)
            doAction.value = NavigationAction.GO_TO_ORDER_DETAILS
        }else if(data.notificationTypeEnum==NotificationTypeEnum.TYPE_NOTIFICATION_INCIDENT){
            incident = Incident(incident = request)
            doAction.value=NavigationAction.GO_TO_INCIDENT_DETAILS
        }

        if (data.isRead) {
            return
        }

        // The row changes only if the server accepts. On failure it stays unread, and the next
        // click sends the request again.
        val requestParams = JSONObject()
        requestParams.put("id", data.id)
        RequestManager.postJsonObject(
            "https://portal.example/api/services/app/Notification/SetRequestNotificationAsRead",
            requestParams,
            object : ResponseCallback {
                override fun onSuccess(response: String) {
                    notificationsAdapter.value!!.makeItemRead(position)

                }

                override fun onFailure(response: String) {
                    // do nothing.
                }
            }
        )
    }

    /**
     * The row is removed only after the server confirms. The success text goes out on the
     * showErrorMessageRes stream, which the fragment shows as a toast.
     */
    fun onClickDeleteNotification(data: NotificationItem, position: Int) {
        isLoading.value = true
        RequestManager.delete(
            url = "https://portal.example/api/services/app/Notification/DeleteRequestNotification?Id=" + data.id,
            object : ResponseCallback {
                override fun onSuccess(response: String) {
                    isLoading.value = false
                    notificationsAdapter.value!!.removeItem(position)
                    showErrorMessageRes.value=R.string.message_delete_order_success


                }
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }
            }
        )

    }

}
