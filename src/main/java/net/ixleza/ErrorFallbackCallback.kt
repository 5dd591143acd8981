/*
 * Used after a token refresh: on success it reissues the request as RequestManager.delete on url
 * with the original callback. On failure it reports the original status code, reason and cause
 * through handleError, and the refresh's own response text is ignored.
 */
package net.ixleza

import ps.mtit.hokomati.network.RequestManager

class ErrorFallbackCallback(
    private val url: String,
    private val callback: ResponseCallback,
    private val code: Int,
    private val reason: String?,
    private val cause: Throwable?) :
    ResponseCallback {
    override fun onSuccess(response: String) {
        RequestManager.delete(url, callback)
    }

    override fun onFailure(response: String) {
        RequestManager.handleError(code, reason.orEmpty(), callback, cause)
    }
}
