/*
 * Holds shared screen state as LiveData flags for titles, connectivity, root status, loading and
 * empty lists, plus event streams for navigation, success and errors. The non-empty click handlers
 * only emit a NavigationAction for the observing view to act on. Each request method sets
 * isLoading to true, then gives RequestManager a response handler built with this model, leaving
 * the rest to that handler. Open members let subclasses replace the network, back, SSO, sign-in,
 * loading and retry behaviour.
 */
package app.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.messaging.FirebaseMessaging

import app.callbacks.LogoutResponseHandler
import app.livedata.EventLiveData
import app.tasks.EmailTextWatcher
import app.ui.helpers.AppPreferences
import app.ui.helpers.NavigationAction
import app.binding.MultiTypeHolder
import app.support.TaggedHolder

import net.ixleza.ResponseCallback

import ps.mtit.hokomati.network.RequestManager

open class MainViewModel2 : ViewModel() {
    val screenTitleRes: MutableLiveData<Int> = MutableLiveData(0)
    val screenTitle: MutableLiveData<String> = MutableLiveData("")
    val isNoInternet: MutableLiveData<Boolean> = MutableLiveData(false)
    val isDeviceRooted: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Read once from shared preferences when the model is created. A later change to the stored
     * flag shows here only if the value is set again.
     */
    val isUserLoggedIn: MutableLiveData<Boolean> =
        MutableLiveData(AppPreferences.sharedPreferences.getBoolean("APP_USER_IS_LOGGED", false))
    val isEmpty: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isOrdersEmpty: MutableLiveData<Boolean> = MutableLiveData(false)
    val isShortcutsEmpty: MutableLiveData<Boolean> = MutableLiveData(false)
    val isIncidentsEmpty: MutableLiveData<Boolean> = MutableLiveData(false)

    val doAction: EventLiveData<NavigationAction> = EventLiveData()
    val isSuccessResponse: EventLiveData<Boolean> = EventLiveData()
    val showErrorMessage: EventLiveData<String> = EventLiveData()
    val showErrorMessageRes: EventLiveData<Int> = EventLiveData()

    open fun onNetworkEvent(connected: Boolean) {
        // postValue lets this run on any thread. The handlers below assign value directly, which
        // must happen on the main thread.
        isNoInternet.postValue(!connected)
    }

    open fun onClickBackBtn() {
        doAction.value = NavigationAction.GO_TO_BACK
    }

    open fun onClickSSOBtn() {
        doAction.value = NavigationAction.GO_TO_SSO
    }

    open fun onClickLoading() {}

    open fun onClickTryAgainBtn() {}

    open fun onClickSignInBtn() {
        doAction.value = NavigationAction.GO_TO_LOGIN
    }

    fun onClickAddNewOrderBtn() {
        doAction.value = NavigationAction.GO_TO_SELECT_MINISTRY
    }

    fun onClickAddNewIncidentBtn() {
        doAction.value = NavigationAction.GO_TO_ADD_INCIDENT
    }

    fun onClickAddShortcutsBtn() {
        doAction.value = NavigationAction.GO_TO_EDIT_SHORTCUTS
    }

    fun onClickMyAddressesBtn() {
        doAction.value = NavigationAction.GO_TO_SHOW_ADDRESSES
    }

    /**
     * Sets isLoading before the request, and hands the flag and this model to
     * LogoutResponseHandler.
     */
    fun logout(showErrorMessage: Boolean = true) {
        isLoading.value = true
        RequestManager.get(
            "https://auth.example/api/TokenAuth/LogOut",
            LogoutResponseHandler(this, showErrorMessage)
        )
    }

    fun getFCMToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { }
    }

    fun getPasswordComplexitySetting() {
        isLoading.value = true
        RequestManager.get(
            "https://auth.example/api/services/app/Profile/GetPasswordComplexitySetting",
            EmailTextWatcher(
                this, 21
            )
        )
    }

    fun getPersonInfo() {
        isLoading.value = true
        RequestManager.get(
            "https://auth.example/api/services/app/Profile/GetPersonInfo",
            MultiTypeHolder(this, 14)
        )
    }

    /**
     * The caller's callback is not given to RequestManager directly. It is wrapped in a
     * TaggedHolder together with tag 4 and this model.
     */
    fun getUserInfo(responseHandler: ResponseCallback) {
        isLoading.value = true
        RequestManager.get(
            "https://auth.example/api/services/app/Citizen/GetCurrentUserInfo",
            TaggedHolder(4, this, responseHandler)
        )
    }
}
