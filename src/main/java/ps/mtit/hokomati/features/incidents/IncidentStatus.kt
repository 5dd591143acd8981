/*
 * Maps each numeric incident status to a label string resource and a colour resource. fromInt
 * turns an id into its constant, and toIncidentTypeStatus pairs the resolved label with the
 * constant for the filter feature.
 */
package ps.mtit.hokomati.features.incidents

import android.content.Context

import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.filterIncidents.IncidentTypeStatus

enum class IncidentStatus(val value: Int, val text: Int, val color: Int) {
    /**
     * The fallback uses 0 for both resources.
     */
    TYPE_UNKNOWN(0, 0, 0),
    TYPE_CREATED(1, R.string.created, R.color.yellow),
    TYPE_ASSIGNED(2, R.string.assigned, R.color.green),
    TYPE_OPENED(3, R.string.opened, R.color.orange),
    TYPE_RESOLVED(4, R.string.resolved, R.color.blue),
    TYPE_CLOSED(5, R.string.closed, R.color.green2),
    TYPE_REOPENED(6, R.string.reopened, R.color.purple_500),
    TYPE_PENDING(7, R.string.pending, R.color.blueTxt2);

    fun toIncidentTypeStatus(context: Context): IncidentTypeStatus {
        return IncidentTypeStatus(context.getString(text), this)
    }

    companion object {
        fun fromInt(id: Int): IncidentStatus {
            // Ids with no match, such as 9, give TYPE_UNKNOWN instead of null.
            return values().find { it.value == id } ?: TYPE_UNKNOWN
        }
    }
}
