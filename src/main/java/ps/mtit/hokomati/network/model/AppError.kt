/*
 * Holds a response's error fields, with defaults, so a missing value stays false, zero or empty.
 */
package ps.mtit.hokomati.network.model

data class AppError(
    val isValid: Boolean = false,
    val numberOfSeconds: Int = 0,
    val id: Int = 0,
    val code: Int = 0,
    val canLogin:Boolean = false,
    val message: String = "",
    val details: String = "",
    val validationErrors: Any? = null
){
    /**
     * True unless code is in 400 through 600, so the default 0 counts as success.
     */
    val isSuccessHttpCode: Boolean get() = code !in 400..600
}
