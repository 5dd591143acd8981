/*
 * Declares a recorder taking an origin, a name, an optional Bundle, two flags and a timestamp.
 */
package app.measurement

import android.os.Bundle

interface EventRecorder {
    fun recordEvent(origin: String, name: String, params: Bundle?, b: Boolean, b2: Boolean, timestamp: Long)
}
