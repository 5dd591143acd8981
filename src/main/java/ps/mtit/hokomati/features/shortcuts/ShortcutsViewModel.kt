/*
 * Keeps the current person's preferred services as shortcuts, loaded 20 at a time into a
 * ShortcutAdapter, and adds or deletes them on the server through RequestManager. Paging state
 * lives in skipCount, the offset of the last page requested, and in isHasMorePages: the load-more
 * listener moves the offset forward, and the refresh listener resets both and loads again from
 * zero. A successful add or delete triggers that refresh, so the list is rebuilt from its first
 * page. Shortcut events from the list either save the chosen service and post a navigation action
 * on doAction, or start a delete.
 */
package ps.mtit.hokomati.features.shortcuts

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.models.MainViewModel2
import app.ui.helpers.NavigationAction.GO_TO_ADD_ORDER
import app.ui.helpers.NavigationAction.GO_TO_CLICK_SHORTCUT
import app.ui.helpers.NavigationAction.GO_TO_DELETE_SHORTCUT
import app.ui.helpers.NavigationAction.GO_TO_ENQUIRY
import app.ui.helpers.getPersonId
import app.ui.helpers.saveMinistryService
import app.ui.helpers.sharedPreferences
import app.ui.LoadMoreListener
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import net.ixleza.ResponseCallback
import org.json.JSONArray
import org.json.JSONObject
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.selectService.MinistryService
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class ShortcutsViewModel : MainViewModel2() {

    /**
     * The adapter gets its value at construction, and the !! dereferences below rely on it never
     * being set to null.
     */
    val shortcutAdapter = MutableLiveData<ShortcutAdapter>().apply { value = ShortcutAdapter() }
    val isShowShortcuts = MutableLiveData<Boolean>().apply { value = false }
    var isRefreshing = MutableLiveData<Boolean>().apply { value = false }

    /**
     * This is the offset sent as skipCount with each fetch. For example, after two load-more calls
     * it is 40, which asks for items 41 to 60.
     */
    var skipCount = 0

    var isHasMorePages = false

    fun getMOnLoadMoreListener() = mOnLoadMoreListener

    private val mOnLoadMoreListener = object : LoadMoreListener {
        // The page argument is ignored: the offset comes only from skipCount, and nothing is
        // fetched once the last success reported no further pages.
        override fun onLoadMore(page: Int) {
            if (isHasMorePages) {
                skipCount += 20
                getPreferredServices()
            }
        }
    }

    val mOnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        // Resetting before the fetch makes the success branch see skipCount == 0, so it replaces
        // the list instead of appending to it.
        isHasMorePages = false
        skipCount = 0
        getPreferredServices()
    }

    private fun addPreferredServices(ja: JSONArray) {
        isLoading.value = true
        var params = JSONObject()
        params.put("serviceIds", ja)
        params.put("personId", sharedPreferences.getPersonId())
        RequestManager.postJsonObject(
            "https://admin.portal.example/api/services/app/PreferredServices/AddServices",
            params,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    var appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                    showErrorMessageRes.value = R.string.shortcut_added_success
                    // Triggering a refresh reloads from the first page, so the newly added
                    // shortcuts appear even if earlier pages were already loaded.
                    mOnRefreshListener.onRefresh()
                }
            })
    }

    private fun deletePreferredService(shortcut: Shortcut) {
        isLoading.value = true
        RequestManager.delete(
            "https://admin.portal.example/api/services/app/PreferredServices/Delete?id=" + shortcut.preferredService.id,
            object : ResponseCallback {
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    var appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                    showErrorMessageRes.value = R.string.delete_shortcut_success
                    // The list reloads from zero after a delete, so offsets of later pages do not
                    // shift past the removed item.
                    mOnRefreshListener.onRefresh()
                }
            })
    }

    private fun getPreferredServices() {
        isLoading.value = true
        isRefreshing.value = true
        val params = RequestParams()
        params.put("personId", sharedPreferences.getPersonId())
        params.put("maxResultCount", 20)
        params.put("skipCount", skipCount)
        RequestManager.getWithParams("https://admin.portal.example/api/services/app/PreferredServices/GetAll", params, object : ResponseCallback {
            override fun onFailure(response: String) {
                // This undoes the step made by onLoadMore, so the next scroll asks for the same
                // page again. For example, a failed fetch at offset 40 sets it back to 20, while a
                // failed first load stays at 0.
                if (skipCount > 0) skipCount -= 20
                isLoading.value = false
                isRefreshing.value = false
                showErrorMessage.value = response
            }

            override fun onSuccess(response: String) {
                isLoading.value = false
                isRefreshing.value = false
                val appResponse = Gson().fromJson(response, AppResponse::class.java)
                    ?: AppResponse()
                val shortcutList = appResponse
                    .getCustomDataAsObject(ShortcutList::class)
                    ?: ShortcutList()


                // Only a first page replaces the data and updates the empty and visible flags.
                // Later pages are appended and leave those flags as they were.
                if (skipCount == 0) {
                    shortcutAdapter.value!!.setData(shortcutList.items)

                    val isListEmpty = shortcutList.items.isEmpty()
                    isShortcutsEmpty.value = isListEmpty
                    isShowShortcuts.value = !isListEmpty
                } else {
                    shortcutAdapter.value!!.appendData(shortcutList.items)
                }

                // For example, with totalCount 45, pages of 20 and 20 give itemCount 40, which is
                // below 45, so more pages remain. After the third page itemCount is 45, and the
                // flag turns false.
                isHasMorePages = shortcutAdapter.value!!.itemCount < shortcutList.totalCount
            }
        })
    }

    // ----------------------------------------- Actions ----------------------------------------------------

    fun onActionEvent(event: ActionEvent) {
        val data = event.data
        // Only events carrying a Shortcut are handled. Any other payload is ignored.
        if (data != null && data is Shortcut) {
            when (event.action) {
                GO_TO_CLICK_SHORTCUT -> {
                    val ministryService = MinistryService(data)
                    sharedPreferences.saveMinistryService(ministryService)

                    // An enquiry service with no form goes straight to the enquiry result. Every
                    // other service goes to the add-order flow, which reads the service saved just
                    // above.
                    if (ministryService.isEnquiryService() && ministryService.service.hasForm.not()) {
                        doAction.value = GO_TO_ENQUIRY
                    } else {
                        doAction.value = GO_TO_ADD_ORDER
                    }
                }
                GO_TO_DELETE_SHORTCUT -> deletePreferredService(data)
                else -> {}
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the picker's result for code 1007 that comes back with RESULT_OK is used. The
        // selected_services extra must hold JSON array text, and an empty or missing extra adds
        // nothing.
        if (requestCode == 1007 && resultCode == Activity.RESULT_OK && data != null) {
            val selectedServices = data.getStringExtra("selected_services")
            if (selectedServices?.isNotEmpty() == true) {
                val selectedServicesJa = JSONArray(selectedServices)
                addPreferredServices(selectedServicesJa)
            }
        }
    }

    fun onStart() {
        screenTitleRes.value = R.string.shortcuts
        // This screen shows a delete button on each shortcut, and the flag is set before the first
        // load fills the adapter.
        shortcutAdapter.value!!.isShowDeleteBtn = true
        getPreferredServices()
    }
}
