/*
 * Callbacks a sign-in screen implements: onUserAuthorize delivers the AppAuth AuthState, and the
 * others report registration, verification and logout or switch loading, wait and error views.
 */
package ps.mtit.hokomati.utils.sso

import net.openid.appauth.AuthState

interface IAppAuthWebViewListener {
    fun onUserAuthorize(authState: AuthState)
    fun onUserRegister()
    fun onUserAccountVerification()
    fun onESchoolUserAccountVerification()
    fun showUnAuth()
    fun showLoadingLayout()
    fun hideLoadingLayout()
    fun showSSOWaitLayout(isShow: Boolean)
    fun showConnectionErrorLayout(error: String?)
    fun hideConnectionErrorLayout()
    fun onLogoutFinish()
}
