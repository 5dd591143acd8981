/*
 * Serves as the view model behind the SSO web screen. Its listener object turns AppAuthWebView
 * callbacks into LiveData updates: navigation requests in doAction, loading and wait flags, and
 * error text. A network-available event calls onStart, which posts a freshly configured
 * AppAuthWebViewData for the web view binding.
 */
package ps.mtit.hokomati.features.ssoWeb

import androidx.lifecycle.MutableLiveData
import app.ui.helpers.NavigationAction
import app.models.MainViewModel2
import net.openid.appauth.AuthState
import ps.mtit.hokomati.utils.sso.AppAuthWebViewData
import ps.mtit.hokomati.utils.sso.IAppAuthWebViewListener

class SSOWebViewModel : MainViewModel2() {

    /**
     * Starts false and switches to true once the user authorizes.
     */
    val isShowSSOWait: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    val appAuthWebViewData: MutableLiveData<AppAuthWebViewData> = MutableLiveData()
    val appAuthWebViewListener: IAppAuthWebViewListener = object : IAppAuthWebViewListener {
        override fun showUnAuth() {
        }

        override fun onUserAccountVerification() {
            doAction.value = NavigationAction.VERIFY_USING_BANK_ACCOUNT

        }

        override fun onESchoolUserAccountVerification() {
            doAction.value = NavigationAction.VERIFY_USING_ESCHOOL
        }

        override fun onUserRegister() {
            doAction.value = NavigationAction.GO_TO_REGISTER
        }

        override fun showLoadingLayout() {
           isLoading.value = true
        }

        override fun hideLoadingLayout() {
            isLoading.value = false
        }

        override fun showSSOWaitLayout(isShow: Boolean) {
              isShowSSOWait.value = isShow
        }


        override fun onUserAuthorize(authState: AuthState) {
            // The wait layout is shown while getPersonInfo runs.
            isShowSSOWait.value = true
            getPersonInfo()
        }

        override fun showConnectionErrorLayout(error: String?) {
            // A null error becomes an empty string, so observers always receive a non-null String.
            showErrorMessage.value = error ?: ""
        }

        override fun hideConnectionErrorLayout() {
        }

        override fun onLogoutFinish() {
        }

    }


    override fun onNetworkEvent(isAvailable: Boolean) {
        super.onNetworkEvent(isAvailable)
        // With no network, this calls onDestroy, which has an empty body. With a network, each
        // call to onStart posts a new data object.
        when (!isAvailable) {
            true -> onDestroy()
            false -> onStart()
        }
    }

    fun onStart() {
        // postValue lets this run off the main thread, because LiveData applies the value on the
        // main thread.
        isLoading.postValue(true)
        // Every string starts empty and both flags start false. The setDefault calls then fill in
        // the client credentials, scope, endpoints, redirect URI and response type.
        val data = AppAuthWebViewData("", "", "", "", "", "", "", "", "", "", "", false, false)
        data.setDefaultClientId()
        data.setDefaultClientSecret()
        data.setDefaultScope()
        data.setDefaultAuthorizationEndpointUri()
        data.setDefaultRedirectLoginUri()
        data.setDefaultTokenEndpointUri()
        data.setDefaultResponseType()
        appAuthWebViewData.postValue(data)
    }


    fun onClickSSOWaitView() {
        //do nothing
    }


    fun onDestroy() {

    }
}
