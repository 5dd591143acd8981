/*
 * Two delivery choices: the user's own address or a post office.
 */
package ps.mtit.hokomati.features.orderDetails.payment.models

enum class DeliveryOptions {
    MY_ADDRESS, POST_OFFICE
}
