/*
 * Success-or-error callback pairs for session creation, the 3-D Secure enrollment check and
 * payment. PaymentController posts one of the two on the main thread.
 */
package ps.mtit.hokomati.utils.payment

import com.mastercard.gateway.android.sdk.GatewayMap

interface SessionCreateCallback {
    fun onSuccess(sessionId: String, apiVersion: String)
    fun onError(throwable: Throwable)
}

interface SessionEnrollmentCallback {
    fun onSuccess(response: GatewayMap)
    fun onError(throwable: Throwable)
}

interface PaymentCompleteCallback {
    fun onSuccess(result: String)
    fun onError(throwable: Throwable)
}
