/*
 * Holds a parcelable enquiry response: fault and status fields, a request id, and records whose
 * fields can hold further sub-records. setEnqueryRequestsId copies the top-level id and
 * isShowFromOrderDetails flag down into the records. The copies are made at call time. If the id,
 * the flag or the record lists change afterwards, the method must run again.
 */
package ps.mtit.hokomati.features.enquiryResult

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EnquiryResult(
    val faultCode: String = "",
    val statusId: String = "",
    val faultDesc: String = "",
    val enqueryRequestsId: String = "",
    val eGovResponseRecords: ArrayList<EnquiryResultRecord> = arrayListOf(),
    var isShowFromOrderDetails: Boolean = false
) : Parcelable {
    // Copies the request id and the display flag onto every record and every sub-record.
    fun setEnqueryRequestsId() {
        eGovResponseRecords.forEach { firstRecord ->
            firstRecord.enqueryRequestsId = enqueryRequestsId
            firstRecord.isShowFromOrderDetails = isShowFromOrderDetails
            // Only sub-records one level down are reached; records nested inside a sub-record's
            // own fields keep whatever id and flag they already had.
            firstRecord.eGovResponseFields.forEach { responseFields: EnquiryResultItem ->
                responseFields.eGovSubResponseRecords
                    .forEach { secondRecord: EnquiryResultRecord ->
                        secondRecord.enqueryRequestsId = enqueryRequestsId
                        secondRecord.isShowFromOrderDetails = isShowFromOrderDetails
                    }
            }
        }
    }
}
