/*
 * Handles text HTTP responses for one request. Successful bodies, with null treated as empty, go
 * to RequestManager.dispatchResponse. On a 401 failure, the handler asks
 * RequestManager.refreshToken to refresh and passes it a retry object that can repeat the request.
 * Any other failure goes to handleError. mode decides the payload type. MODE_GET expects
 * RequestParams and retries with RetryRequest, while any other mode expects a String body and uses
 * ErrorRetryCallback.
 */
package net.ixleza

import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler

import core.RetryRequest

import cz.msebera.android.httpclient.Header

import java.io.Serializable

import ps.mtit.hokomati.network.RequestManager

class AuthAwareResponseHandler(
    private val url: String,
    private val callback: ResponseCallback,
    private val payload: Serializable,
    private val mode: Int) :
    TextHttpResponseHandler() {
    /**
     * The handler is tagged with the request URL.
     */
    init { tag = url }

    override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseString: String?) {
        when (mode) {
            MODE_GET -> RequestManager.dispatchResponse(responseString.orEmpty(), callback)
            else -> RequestManager.dispatchResponse(responseString.orEmpty(), callback)
        }
    }

    override fun onFailure(
        statusCode: Int,
        headers: Array<out Header>?,
        responseString: String?,
        throwable: Throwable?) {
        when (mode) {
            MODE_GET -> {
                if (statusCode == 401) {
                    // The cast throws ClassCastException if a MODE_GET handler was built with a
                    // payload that is not a RequestParams.
                    RequestManager.refreshToken(
                        RetryRequest(
                            url,
                            payload as RequestParams,
                            callback))
                } else {
                    RequestManager.handleError(statusCode, responseString.orEmpty(), callback, throwable)
                }
            }

            else -> {
                if (statusCode == 401) {
                    // In this branch the payload must be a String, which ErrorRetryCallback later
                    // re-posts as JSON along with the original failure details.
                    RequestManager.refreshToken(
                        ErrorRetryCallback(
                            url,
                            payload as String,
                            callback,
                            statusCode,
                            responseString,
                            throwable))
                } else {
                    RequestManager.handleError(statusCode, responseString.orEmpty(), callback, throwable)
                }
            }
        }
    }

    companion object {
        /**
         * Any mode other than 0 takes the String-payload path.
         */
        private const val MODE_GET = 0
    }
}
