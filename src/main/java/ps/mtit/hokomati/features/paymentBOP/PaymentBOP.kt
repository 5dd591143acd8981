/*
 * Parcelable holder for one order ID, empty by default, for Intent extras.
 */
package ps.mtit.hokomati.features.paymentBOP

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentBOP(
    var orderID: String = ""
) : Parcelable
