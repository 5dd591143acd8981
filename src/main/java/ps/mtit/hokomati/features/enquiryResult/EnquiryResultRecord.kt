/*
 * Holds one enquiry result's response fields. It derives from them the encoded payment values and
 * the pay and request flags, which keep their defaults until handleData runs.
 */
package ps.mtit.hokomati.features.enquiryResult

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnquiryResultRecord(
    val eGovResponseFields: ArrayList<EnquiryResultItem> = ArrayList(),
    var enqueryRequestsId: String = "",
    var isShowFromOrderDetails: Boolean = false,
    var requestId: String = "",
    var currencyVal: String = "",
    var paymentAmountVal: String = "",
    var paymentRefIdVal: String = "",
    var isAbleToPay: Boolean = false,
    var isHasRequest: Boolean = false
) : Parcelable {

    // Collects the payment fields from the response and decides whether payment is possible
    fun handleData() {
        var currency : Boolean = false
        var paymentAmount : Boolean = false
        var paymentRefId : Boolean = false

        for (item in eGovResponseFields) {
            if (item.isCurrency) {
                currencyVal = item.fieldEncodeValue
                currency = true
            }

            // An amount whose plain value is exactly "0" is ignored, so a zero charge never makes
            // the record payable, and the encoded value is the one kept.
            if (item.isPaymentAmount && item.fieldValue != "0") {
                paymentAmountVal = item.fieldEncodeValue
                paymentAmount = true
            }

            if (item.isPaymentRefId) {
                paymentRefIdVal = item.fieldEncodeValue
                paymentRefId = true
            }

            // If several items carry a request id, the last one wins.
            if (item.requestId.isNotEmpty()) {
                isHasRequest = true
                requestId = item.requestId
            }
        }

        // Example: if currency, a non-zero amount and a reference id are found and no request id
        // is set, this gives true unless the record was opened from order details.
        isAbleToPay = currency && paymentAmount && paymentRefId && !isHasRequest
        isAbleToPay = isAbleToPay && !isShowFromOrderDetails
        isHasRequest = (isHasRequest && !isShowFromOrderDetails)
    }

}
