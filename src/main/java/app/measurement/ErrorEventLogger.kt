/*
 * Declares one callback that takes two nullable strings and a nullable Bundle.
 */
package app.measurement

import android.os.Bundle

interface ErrorEventLogger {
    fun logErrorEvent(str: String?, str2: String?, bundle: Bundle?)
}
