/*
 * Merchant server settings as enum constants, each carrying a nullable string.
 */
package ps.mtit.hokomati.utils.payment

enum class PaymentConfig(val value: String?) {
    MERCHANT_URL("https://payments.example"),
    MERCHANT_ID("TESTMERCHANT"),
    REGION("MTF")
}
