/*
 * Implementers receive each event's data as an Android Bundle through onEvent.
 */
package analytics

import android.os.Bundle

interface EventReceiver {
    fun onEvent(bundle: Bundle)
}
