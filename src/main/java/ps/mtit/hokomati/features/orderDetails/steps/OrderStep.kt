/*
 * Carries one step of an order's history as a parcelable record and derives display values from
 * it. The same status integer can be read both as an incident status and as a request-type status,
 * and the caller chooses which one applies.
 */
package ps.mtit.hokomati.features.orderDetails.steps

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import ps.mtit.hokomati.features.incidents.IncidentStatus
import ps.mtit.hokomati.features.main.home.RequestTypeStatus
import utils.DateUtils

@Keep
@Parcelize
data class OrderStep(
    val id: Int = 0,
    val status: Int = 0,
    val displayName: String? = "",
    val createdDate: String? = "",
    val createdBy: String? = "",
    val createdByName: String? = "",
    val filePath: String?
): Parcelable {
    val incidentStatus : IncidentStatus
        get() = IncidentStatus.fromInt(status)

    val requestTypeStatus : RequestTypeStatus
        get() = RequestTypeStatus.fromInt(status)

    val formatCreatedDate : String
        get() {
            val dateString = createdDate
            // A null createdDate and a null result from DateUtils.formatDate both fall through to
            // an empty string, so callers never get null.
            if (dateString != null) {
                val formattedDate = DateUtils.formatDate(dateString)
                if (formattedDate != null) return formattedDate
            }

            return ""
        }


    val createdByStr : String
        get() {


            return ""
        }

}
