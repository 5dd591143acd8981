/*
 * Turns an HTTP reply into a ResponseCallback result. Success goes to
 * RequestManager.dispatchResponse, a 401 goes to a token refresh, and any other failure goes to
 * handleError.
 */
package net.ixleza

import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import ps.mtit.hokomati.network.RequestManager

class DeleteResponseHandler(private val url: String, private val callback: ResponseCallback) : TextHttpResponseHandler() {
    /**
     * A null body is passed on as an empty string.
     */
    override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseString: String?) =
        RequestManager.dispatchResponse(responseString.orEmpty(), callback)

    override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?) {
        // The refresh callback is given the url and the original failure details.
        if (statusCode == 401) RequestManager.refreshToken(ErrorFallbackCallback(url, callback, statusCode, responseString, throwable))
        else RequestManager.handleError(statusCode, responseString.orEmpty(), callback, throwable)
    }
}
