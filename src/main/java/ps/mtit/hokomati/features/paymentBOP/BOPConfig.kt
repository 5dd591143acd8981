/*
 * Declares the redirect URI string constant for the payment feature.
 */
package ps.mtit.hokomati.features.paymentBOP

const val ReDirectURL = "com.example.mobile:/payment"
