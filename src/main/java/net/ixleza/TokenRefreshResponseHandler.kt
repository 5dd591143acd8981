/*
 * Processes a token refresh response. It builds a TokenResponse from the stored auth state's
 * refresh request and the response JSON, saves it through AppAuthUtil.updateAuthState, then
 * signals callback.onSuccess. A JSON parse error records an AuthorizationException in the auth
 * state and signals failure. An HTTP failure signals failure with the same fixed 401-prefixed
 * message.
 */
package net.ixleza

import com.loopj.android.http.TextHttpResponseHandler

import cz.msebera.android.httpclient.Header

import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenResponse

import org.json.JSONException
import org.json.JSONObject

import ps.mtit.hokomati.utils.sso.AppAuthUtil

import net.openid.appauth.Preconditions as Checks

class TokenRefreshResponseHandler(private val callback: ResponseCallback) :
    TextHttpResponseHandler() {

    override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseString: String?) {
        try {
            // A missing saved auth state throws NullPointerException here, and that exception is
            // not caught by the JSONException handler.
            val authSession = AppAuthUtil.loadAuthState()!!

            AppAuthUtil.updateAuthState(
                TokenResponse.Builder(authSession.createTokenRefreshRequest()).apply {
                    // A null body throws NullPointerException and an empty body fails the check,
                    // before any JSON parsing.
                    Checks.checkNotEmpty(responseString!!, "json cannot be null or empty")
                    fromResponseJson(JSONObject(responseString))
                }.build(), null)

            // The empty string only signals that a new token is stored.
            callback.onSuccess("") // after getting new token
        } catch (je: JSONException) {
            val ex = AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR, je)
            // Passing a null response with the exception records the failed refresh in the stored
            // auth state.
            AppAuthUtil.updateAuthState(null, ex)
            callback.onFailure("401 هناك خطأ ما")
        }
    }

    override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?) {
        callback.onFailure("401 هناك خطأ ما")
    }
}
