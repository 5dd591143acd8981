/*
 * A parcelable pair of a request status and its count. It can be built from a RequestStatus by
 * mapping its integer code.
 */
package ps.mtit.hokomati.features.main.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderStatus(

    val status :RequestTypeStatus = RequestTypeStatus.TYPE_UNKNOWN,
    val count :Int = 0


    ):Parcelable{

    constructor(requestStatus: RequestStatus) : this(
        requestStatus.getRequestTypeStatus(),
        requestStatus.count
    )

}
