/*
 * Parcelable page of incidents plus a total count, both defaulting to empty.
 */
package ps.mtit.hokomati.features.incidents

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class IncidentList(
    val items: ArrayList<Incident> = arrayListOf(),
    val totalCount: Int = 0
) : Parcelable
