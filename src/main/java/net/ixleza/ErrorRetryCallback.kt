/*
 * Used after a token refresh: on success it re-posts the stored JSON payload to url with the
 * original callback. On failure it reports the original code, message and cause through
 * handleError, and the refresh response text is ignored.
 */
package net.ixleza

import ps.mtit.hokomati.network.RequestManager

class ErrorRetryCallback(
    private val url: String,
    private val payload: String,
    private val callback: ResponseCallback,
    private val code: Int,
    private val message: String?,
    private val cause: Throwable?) :
    ResponseCallback {

    override fun onSuccess(response: String) {
        RequestManager.postJson(url, payload, callback)
    }

    override fun onFailure(response: String) {
        RequestManager.handleError(code, message.orEmpty(), callback, cause)
    }
}
