/*
 * Callback pair for a request's text result: one method for success, one for failure.
 */
package net.ixleza

interface ResponseCallback {
    fun onSuccess(response: String)
    fun onFailure(response: String)
}
