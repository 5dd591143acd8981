/*
 * Drives the home screen by exposing adapters and visibility flags as LiveData and filling them
 * through a chain of requests that onStart begins. Each callback starts the next step: user info,
 * then active slides, then order counts by status, then either the latest orders or straight to
 * preferred services. A slides failure still lets the chain go on, but a failure in the status,
 * orders or services step shows the error and stops there. Adapters are created once in init and
 * only have their data replaced, so the non-null assertions in the callbacks depend on that init.
 */
package ps.mtit.hokomati.features.main.home

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.loopj.android.http.RequestParams

import app.models.MainViewModel2

import org.greenrobot.eventbus.EventBus as EventDispatcher

import app.ui.helpers.NavigationAction
import app.ui.helpers.AppPreferences as UserData

import net.ixleza.ResponseCallback

import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.main.myOrders.OrderAdapter
import ps.mtit.hokomati.features.main.myOrders.OrdersList
import ps.mtit.hokomati.features.shortcuts.ShortcutAdapter
import ps.mtit.hokomati.features.shortcuts.ShortcutList
import ps.mtit.hokomati.network.RequestManager
import ps.mtit.hokomati.network.model.AppResponse
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class HomeViewModel : MainViewModel2() {

    /**
     * Adapters sit in LiveData so the layout can bind them, and the same instance is kept for the
     * model's whole life.
     */
    val orderStatusAdapter = MutableLiveData<OrderStatusAdapter>()
    val orderAdapter = MutableLiveData<OrderAdapter>()
    val slideAdapter = MutableLiveData<SlideAdapter>()
    val shortcutAdapter = MutableLiveData<ShortcutAdapter>()

    /**
     * Every flag starts false in init, so each section stays hidden until its request returns
     * items.
     */
    val isShowSlides = MutableLiveData<Boolean>()
    val isShowOrders = MutableLiveData<Boolean>()
    val isShowShortcuts = MutableLiveData<Boolean>()
    /**
     * getUserInfo puts the user's id here as text, while placeHolder holds the fallback image
     * resource.
     */
    val userImage = MutableLiveData<String>()
    val placeHolder = MutableLiveData<Int>().apply { value = R.mipmap.ic_username }
    val fullName = MutableLiveData<String>()

    init {
        userImage.value = ""
        fullName.value = ""
        isShowOrders.value = false
        isShowShortcuts.value = false
        orderStatusAdapter.value = OrderStatusAdapter()
        orderAdapter.value = OrderAdapter()
        shortcutAdapter.value = ShortcutAdapter()
        slideAdapter.value = SlideAdapter()
        isShowSlides.value = false
    }


    private fun getActiveSlides() {
        isLoading.value = true
        RequestManager.getWithParams(
            "https://api.portal.example/api/services/app/Slides/GetActiveSlides?device=0",
            RequestParams(),
            object : ResponseCallback {
                override fun onSuccess(response: String) {
                    isLoading.value = false
                    // An empty body makes Gson return null, and that falls back to an empty
                    // AppResponse, so later steps see no data instead of throwing.
                    val appResponse =
                        Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                    // For example, three slides with one inactive leave two, so the slider is
                    // shown with two pages.
                    val slideList = parseSlidesFromResponse(appResponse)
                    slideAdapter.value?.setData(slideList)
                    isShowSlides.value = slideList.isNotEmpty()

                    getAllRequestsByStatus()

                }

                // Order statuses load whether slides succeed or fail, so a slider error does not
                // block the rest of the screen.
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                    getAllRequestsByStatus()
                }
            }
        )
    }


    /**
     * Requests the user's order counts grouped by status, keyed by the stored personId.
     */
    private fun getAllRequestsByStatus() {
        isLoading.value = true
        val params = RequestParams().apply {
            put("personId", UserData.getPersonId())
        }
        RequestManager.getWithParams(
            "https://api.portal.example/api/services/app/Requests/GetAllRequestsByStatus",
            params,
            object : ResponseCallback {

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    val appResponse =
                        Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                    val orderStatues =
                        appResponse.getCustomDataAsObject(HomeStatus::class) ?: HomeStatus()
                    // With no statuses, the orders call is skipped and the flow goes straight to
                    // shortcuts. Otherwise the status row is filled and orders are fetched, which
                    // then lead on to shortcuts.
                    if (orderStatues.isOrderStatusEmpty()) {
                        isOrdersEmpty.value = orderStatues.isOrderStatusEmpty()
                        isShowOrders.value = false
                        orderStatusAdapter.value!!.setData(arrayListOf())
                        getPreferredServices()

                    } else {
                        isShowOrders.value = true
                        orderStatusAdapter.value!!.setData(orderStatues.getOrderStatues())
                        getOrders()
                    }
                }

                // No later step runs after this failure, so orders and shortcuts stay hidden.
                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }
            })
    }

    /**
     * skipCount 0 with maxResultCount 2 asks for at most two orders, starting from the first.
     */
    private fun getOrders() {
        isLoading.value = true
        val params = RequestParams().apply {
            put("personId", UserData.getPersonId())
            put("maxResultCount", 2)
            put("skipCount", 0)
        }
        RequestManager.getWithParams(
            "https://api.portal.example/api/services/app/Requests/GetAllRequests",
            params,
            object : ResponseCallback {

                override fun onSuccess(response: String) {
                    isLoading.value = false
                    val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                    val ordersList =
                        appResponse.getCustomDataAsObject(OrdersList::class) ?: OrdersList()
                    orderAdapter.value!!.setData(ordersList.items)
                    // The empty flag and the shown flag are set as opposites, so exactly one of
                    // the empty state and the list is visible.
                    isOrdersEmpty.value = ordersList.items.isEmpty()
                    isShowOrders.value = ordersList.items.isNotEmpty()
                    getPreferredServices()
                }

                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }
            })
    }

    /**
     * Loads up to five preferred services from offset 0 as shortcuts. onActivityResult also calls
     * this to refresh the list after editing.
     */
    private fun getPreferredServices() {
        isLoading.value = true
        val params = RequestParams().apply {
            put("personId", UserData.getPersonId())
            put("maxResultCount", 5)
            put("skipCount", 0)
        }
        RequestManager.getWithParams(
            "https://api.portal.example/api/services/app/PreferredServices/GetAll",
            params,
            object : ResponseCallback {
                override fun onSuccess(response: String) {
                    isLoading.value = false
                    val appResponse = Gson().fromJson(response, AppResponse::class.java) ?: AppResponse()
                    val shortCutList =
                        appResponse.getCustomDataAsObject(ShortcutList::class) ?: ShortcutList()
                    shortcutAdapter.value!!.setData(shortCutList.items)
                    isShortcutsEmpty.value = shortCutList.items.isEmpty()
                    isShowShortcuts.value = shortCutList.items.isNotEmpty()
                }

                override fun onFailure(response: String) {
                    isLoading.value = false
                    showErrorMessage.value = response
                }
            })
    }

    /**
     * Calls the inherited overload that takes a callback. Only on success does it read the stored
     * user and start the slide chain, so nothing else on the home screen loads if this fails.
     */
    private fun getUserInfo() {
        getUserInfo(object : ResponseCallback {
            override fun onSuccess(response: String) {
                val user = UserData.getAppUser()

                fullName.value = user.getFullName()
                userImage.value = user.id.toString()

                getActiveSlides()
            }

            override fun onFailure(response: String) {
            }
        })
    }

    /**
     * The caller always gets a list: it is empty when result is null or cannot be read as slide
     * wrappers, and any exception is printed and swallowed.
     */
    private fun parseSlidesFromResponse(appResponse: AppResponse): List<Slide> {
        try {
            val result = appResponse.result ?: return emptyList()
            // The raw result is serialized again to be read as slide wrappers
            val slidesWrapper =
                Gson().fromJson(Gson().toJson(result), Array<SlideWrapper>::class.java)
            // Each wrapper is unwrapped to its slide, and inactive slides are dropped.
            return slidesWrapper.map { it.slide }.filter { it.isActive }
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }


    /**
     * Only request code 1515 reloads shortcuts. resultCode and data are ignored, so coming back
     * without changes still refetches.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1515)
            getPreferredServices()
    }

    fun onClickEditShortCutBtn() {
        doAction.value = NavigationAction.GO_TO_EDIT_SHORTCUTS
    }

    /**
     * Each call restarts the whole load chain from user info.
     */
    fun onStart() {
        getUserInfo()
    }

    /**
     * Opening the orders screen is posted on the shared event bus rather than through doAction, so
     * an ActionEvent listener handles it.
     */
    fun onClickShowOrdersBtn() {
        EventDispatcher.getDefault()
            .post(ActionEvent(NavigationAction.GO_TO_MY_ORDERS))
    }

}
