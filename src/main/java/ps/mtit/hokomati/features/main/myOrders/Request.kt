/*
 * Holds one service request as a parcelable value whose fields all have defaults, so it can be
 * built with no arguments, plus derived properties for display.
 */
package ps.mtit.hokomati.features.main.myOrders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ps.mtit.hokomati.features.selectService.Service
import utils.formatDate

@Parcelize
data class Request(
    var id : String = "",
    val code : String = "",
    val requestDate : String = "",
    val creatorUserId : Int = 0,
    val numberOfCopy : Int = 0,
    val servicePrice : Double = 0.0,
    val serviceId : Int = 0,
    val organizationId : Int = 0,
    val personId : Int = 0,
    val impactId : Int = 0,
    val urgencyId : Int = 0,
    val priorityId : Int = 0,
    val currencyId : Int = 0,
    val formId : Int = 0,
    val currentRequestWorkLogId : Int = 0,
    val currentRequestStatusId : Int = 0,
    val requestStatusId : Int = 0,
    val isVerified : Boolean = false,
    val isPushed : Boolean = false,
    val service: Service = Service(),

    val expectedDeliveryDate: String = "",

    // report fields
    val generatedReportId: String? = null,
): Parcelable{
    /**
     * Runs formatDate on requestDate at every read; nothing is cached.
     */
    val formatRequestDate: String
        get() = requestDate.formatDate()

    /**
     * True for any non-null generatedReportId, including an empty string.
     */
    val hasReport: Boolean
        get() = generatedReportId != null
}
