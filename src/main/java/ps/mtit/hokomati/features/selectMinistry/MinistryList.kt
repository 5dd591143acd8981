/*
 * Parcelable holder for a list of Ministry items and a total count.
 */
package ps.mtit.hokomati.features.selectMinistry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MinistryList(
    val items: ArrayList<Ministry> = arrayListOf(),
    val totalCount: Int = 0
) : Parcelable
