/*
 * Parcelable bill inquiry data; each field defaults to zero or an empty string.
 */
package ps.mtit.hokomati.features.orderDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillInquiry(
    val feesAmount: Double = 0.0,
    val dueDate: String = "",
    val inqRefNo: String = "",
) : Parcelable
