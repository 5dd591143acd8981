/*
 * Holds a single nullable result string, which is null when absent.
 */
package ps.mtit.hokomati.features.orderDetails

data class Base64Response(
    val result: String? = null
)
