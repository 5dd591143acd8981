/*
 * A dropdown entry that pairs a display name with an incident status. toString returns only the
 * name, so adapters show that as the row text.
 */
package ps.mtit.hokomati.features.filterIncidents

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ps.mtit.hokomati.features.incidents.IncidentStatus

@Parcelize
data class IncidentTypeStatus(
    var name: String = "",
    var status: IncidentStatus = IncidentStatus.TYPE_UNKNOWN
) : Parcelable {

    override fun toString(): String {
        return name
    }
}
