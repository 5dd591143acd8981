/*
 * Parcelable holder for the chosen status filter; clearing stores an instance with a null status.
 */
package ps.mtit.hokomati.features.filterIncidents

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterIncidents(var status: IncidentTypeStatus? = null) : Parcelable
