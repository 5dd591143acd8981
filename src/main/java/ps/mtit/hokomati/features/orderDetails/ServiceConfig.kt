/*
 * Parcelable merchant ID and password pair that can travel inside an Intent or Bundle.
 */
package ps.mtit.hokomati.features.orderDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceConfig(val merchantId: String = "",
                         val merchantPassword: String = "") : Parcelable
