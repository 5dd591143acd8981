/*
 * Each public request runs its network work on a new background thread. It then posts either the
 * result or the thrown exception to the main looper, so the callbacks run on the main thread. All
 * requests share one eagerly created instance and its merchantUrl, to which each path is appended,
 * so merchantUrl has to be set before the first call. call sends JSON and parses the reply into a
 * GatewayMap, and success demands a SUCCESS result for session creation and payment.
 */
package ps.mtit.hokomati.utils.payment

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.mastercard.gateway.android.sdk.GatewayMap
import java.net.HttpURLConnection
import java.net.URL

// Client of the merchant server that creates gateway sessions, checks 3-D Secure and pays.
class PaymentController private constructor() {
    /**
     * If this is null the address starts with the text null. URL rejects that as malformed, so the
     * request ends in onError.
     */
    var merchantUrl: String? = null

    fun createSession(callback: SessionCreateCallback) =
        execute({ fetchResult() }, { callback.onSuccess(it.first, it.second) }, callback::onError)

    /**
     * Only an ERROR result fails here. Any other value, SUCCESS or not, reaches onSuccess with the
     * full response for the caller to inspect.
     */
    fun check3DSecureEnrollment(sessionId: String, amount: String, currency: String, threeDSecureId: String, callback: SessionEnrollmentCallback) =
        execute({
            val body = GatewayMap().set("apiOperation", "CHECK_3DS_ENROLLMENT").set("session.id", sessionId)
                .set("order.amount", amount).set("order.currency", currency)
                .set("3DSecure.authenticationRedirect.responseUrl", "$merchantUrl/3DSecureResult.php?3DSecureId=$threeDSecureId")
            val response = call("/3DSecure.php?3DSecureId=$threeDSecureId", "PUT", body)
            if ("ERROR".equals(response.get("gatewayResponse.result") as String?, true))
                throw RuntimeException("Check 3DS Enrollment Error: " + response.get("gatewayResponse.error.explanation"))
            response
        }, callback::onSuccess, callback::onError)

    fun processPayment(sessionId: String, orderId: String, transactionId: String, amount: String, currency: String, threeDSecureId: String, callback: PaymentCompleteCallback) =
        execute({
            val body = GatewayMap().set("apiOperation", "PAY").set("session.id", sessionId)
                .set("order.amount", amount).set("order.currency", currency)
                .set("sourceOfFunds.type", "CARD").set("transaction.source", "INTERNET")
            // An empty id leaves 3DSecureId out of the body.
            if (threeDSecureId.isNotEmpty()) body.set("3DSecureId", threeDSecureId)
            val response = call("/transaction.php?order=$orderId&transaction=$transactionId", "PUT", body)
            // A non-SUCCESS result throws here before the receipt is read. A missing receipt then
            // makes the String cast throw. Both cases end in onError.
            success(response)
            response.get("gatewayResponse.transaction.receipt") as String // the payment reference for MEPS
        }, callback::onSuccess, callback::onError)

    /**
     * Blocks on the network, so it has to run off the main thread, as createSession does through
     * execute. A missing session id or apiVersion makes its cast throw.
     */
    fun fetchResult(): Pair<String, String> {
        val response = call("/session.php", "POST", null)
        success(response)
        return Pair(response.get("gatewayResponse.session.id") as String, response.get("apiVersion") as String)
    }

    /**
     * Compares ignoring case, so success also passes. A null result never equals SUCCESS, so the
     * !! below can't fail.
     */
    private fun success(response: GatewayMap): String {
        val result = response.get("gatewayResponse.result") as String?
        if (!"SUCCESS".equals(result, true)) throw RuntimeException("Gateway result: $result")
        return result!!
    }

    private fun call(path: String, method: String, body: GatewayMap?): GatewayMap {
        val connection = URL(merchantUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // The JSON content type is sent even without a body, as for the session POST.
        connection.setRequestProperty("Content-Type", "application/json")
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        // Any status other than 200, including other 2xx codes, counts as failure. The error
        // stream is closed and the connection dropped before throwing.
        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            val code = connection.responseCode
            connection.errorStream?.close()
            connection.disconnect()
            throw RuntimeException("HTTP " + code)
        }
        // The whole reply body is read as text and parsed into a GatewayMap.
        val response = GatewayMap(connection.inputStream.bufferedReader().use { it.readText() })
        // A reply without a gatewayResponse key counts as unreadable.
        if (!response.containsKey("gatewayResponse")) throw RuntimeException("Could not read gateway response")
        return response
    }

    /**
     * The Handler is bound to the main looper up front, so results land on the main thread
     * whichever thread calls execute. Each call starts its own unpooled thread, and only Exception
     * subclasses are caught and routed to onError.
     */
    private fun <T> execute(work: () -> T, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        Thread {
            try {
                val result = work()
                handler.post { onSuccess(result) }
            } catch (e: Exception) {
                handler.post { onError(e) }
            }
        }.start()
    }

    companion object {
        private val instance = PaymentController()

        @JvmStatic
        fun getInstance() = instance
    }
}
