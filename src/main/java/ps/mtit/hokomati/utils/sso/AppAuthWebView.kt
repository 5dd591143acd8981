/*
 * Builds one AppAuth authorization request per instance, clears cookies, and loads the request as
 * a URL in the given WebView. Navigations are intercepted: the redirect URI ends the flow, three
 * account paths are handed to the listener, and everything else loads normally. A redirect is
 * checked for an error or a state mismatch and stored through AppAuthUtil. On success its code is
 * posted with the client credentials to the token endpoint, and the merged AuthState goes to
 * onUserAuthorize.
 */
package ps.mtit.hokomati.utils.sso

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.json.JSONException
import ps.mtit.hokomati.network.RequestManager

// OAuth authorization-code flow inside an embedded WebView: the redirect is caught and the code
// is exchanged at the token endpoint; the AuthState is kept through AppAuthUtil.
class AppAuthWebView private constructor(
    private val webView: WebView,
    private val data: AppAuthWebViewData,
    private val listener: IAppAuthWebViewListener
) {
    /**
     * The builder generates a random state, nonce and PKCE code verifier. Setting the verifier or
     * nonce to null drops it from the request when its data flag is off. The state is kept for the
     * check in onRedirect.
     */
    private val request = AuthorizationRequest.Builder(
        AuthorizationServiceConfiguration(Uri.parse(data.authorizationEndpointUri), Uri.parse(data.tokenEndpointUri)),
        data.clientId, data.responseType, Uri.parse(data.redirectLoginUri)
    ).setScope(data.scope).apply {
        if (!data.generateCodeVerifier) setCodeVerifier(null)
        if (!data.isNonceAdded) setNonce(null)
    }.build()

    @SuppressLint("SetJavaScriptEnabled")
    fun load() {
        // Removing all cookies first means a sign-in session left in the WebView from earlier is
        // not reused.
        CookieManager.getInstance().removeAllCookies(null)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading a matched URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, req: WebResourceRequest) = handle(req.url)

            // Set only by a main-frame error and reset when the next page starts. This stops the
            // failed page's own onPageFinished from hiding the error layout again.
            private var mainFrameFailed = false

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                mainFrameFailed = false
                listener.showLoadingLayout()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                listener.hideLoadingLayout()
                if (!mainFrameFailed) listener.hideConnectionErrorLayout()
            }

            override fun onReceivedError(view: WebView, req: WebResourceRequest, error: WebResourceError) {
                // Errors for images, scripts and other sub-resources are ignored; only a failure
                // of the page itself shows the error layout.
                if (req.isForMainFrame) {
                    mainFrameFailed = true
                    listener.showConnectionErrorLayout(error.description?.toString())
                }
            }
        }
        webView.loadUrl(request.toUri().toString())
    }

    private fun handle(uri: Uri): Boolean {
        val url = uri.toString()
        // The first match wins, so a URL under the redirect URI always goes to onRedirect. The
        // account paths are matched ignoring case, and the redirect prefix is not.
        when {
            url.startsWith(data.redirectLoginUri) -> onRedirect(uri)
            url.contains("/Account/ESchoolAccountVerification", true) -> listener.onESchoolUserAccountVerification()
            url.contains("/Account/AccountVerification", true) -> listener.onUserAccountVerification()
            url.contains("/Account/Register", true) -> listener.onUserRegister()
            else -> return false
        }
        return true
    }

    private fun onRedirect(uri: Uri) {
        // An error query parameter means the request was refused. Otherwise the builder reads the
        // code and state from the redirect URI.
        val response = if (uri.getQueryParameter("error") != null) null
            else AuthorizationResponse.Builder(request).fromUri(uri).build()
        val ex = when {
            response == null -> AuthorizationException.fromOAuthRedirect(uri)
            // A returned state that differs from the one generated for this request is rejected.
            response.state != request.state -> AuthorizationException.AuthorizationRequestErrors.STATE_MISMATCH
            else -> null
        }
        if (ex != null) {
            // The failure is still stored, replacing any earlier AuthState with one that holds
            // only the exception.
            AppAuthUtil.saveAuthResponse(null, ex)
            listener.showUnAuth()
            return
        }
        AppAuthUtil.saveAuthResponse(response, null)
        listener.showSSOWaitLayout(true)
        // response is non-null here, since a null response always produced an exception above.
        exchangeCode(response!!.createTokenExchangeRequest())
    }

    private fun exchangeCode(tokenRequest: TokenRequest) {
        // The token request's own parameters are extended with client_id and client_secret and
        // sent in the form body.
        val params = RequestParams(tokenRequest.requestParameters)
        params.put("client_id", data.clientId)
        params.put("client_secret", data.clientSecret)
        // Clears the headers of the shared RequestManager client, so they are also gone for later
        // requests, not only for this token call.
        RequestManager.asyncHttpClient.removeAllHeaders()
        RequestManager.asyncHttpClient.post(data.tokenEndpointUri, params, object : TextHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseString: String?) {
                try {
                    // Merged into the AuthState that onRedirect stored, so the state then holds
                    // both the authorization and the token response.
                    AppAuthUtil.updateAuthState(TokenResponse.Builder(tokenRequest).fromResponseJsonString(responseString.orEmpty()).build(), null)
                } catch (e: JSONException) {
                    // A reply that isn't valid token JSON is recorded as a deserialization error
                    // and then shown through onFailure, the same way as a network failure.
                    AppAuthUtil.updateAuthState(null, AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR, e))
                    onFailure(statusCode, headers, responseString, e)
                    return
                }
                // The state is present because updateAuthState has just saved it.
                listener.onUserAuthorize(AppAuthUtil.loadAuthState()!!)
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?) {
                listener.showSSOWaitLayout(false)
                // The server's body is preferred. Without one the throwable's message is shown, or
                // null if neither exists.
                listener.showConnectionErrorLayout(responseString ?: throwable?.localizedMessage)
            }
        })
    }

    class Builder {
        private var webView: WebView? = null
        private var data: AppAuthWebViewData? = null
        private var listener: IAppAuthWebViewListener? = null

        fun setWebView(webView: WebView) = apply { this.webView = webView }
        fun setAppAuthWebViewData(data: AppAuthWebViewData) = apply { this.data = data }
        fun setListener(listener: IAppAuthWebViewListener) = apply { this.listener = listener }
        /**
         * If any setter was never called, build throws a NullPointerException.
         */
        fun build() = AppAuthWebView(webView!!, data!!, listener!!)
    }
}
