/*
 * Holds a parcelable list of request statuses and converts it for order-status display.
 */
package ps.mtit.hokomati.features.main.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeStatus(val dataList: ArrayList<RequestStatus> = arrayListOf()) : Parcelable {

    fun getOrderStatues(): ArrayList<OrderStatus> {
        val list = arrayListOf<OrderStatus>()
        dataList.forEach {
            list.add(OrderStatus(it))
        }
        return list
    }

    fun isOrderStatusEmpty(): Boolean {

        // True when all counts add up to zero or the list is empty, for example counts 0 and 0.
        return dataList.sumBy { it.count } == 0
    }

}
