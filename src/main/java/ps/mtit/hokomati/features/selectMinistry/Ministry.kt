/*
 * Parcelable record for one ministry entry; every field has a default, so an empty instance can be
 * built.
 */
package ps.mtit.hokomati.features.selectMinistry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ministry(
    val organization: Organization = Organization(),
    val categoryName: String = "",
    val contactInfoTelephoneNo: String = "",
    val addressDescription: String = ""
) : Parcelable {
    /**
     * The adapter's filter and the item view model both use this organization name as the row
     * text.
     */
    override fun toString() = organization.name
}
