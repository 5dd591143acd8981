/*
 * Parcelable page of orders holding the items and totalCount, both empty by default.
 */
package ps.mtit.hokomati.features.main.myOrders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrdersList(
    val items: ArrayList<Order> = ArrayList(),
    val totalCount: Int = 0,
) : Parcelable
