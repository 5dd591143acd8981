/*
 * A parcelable status entry with a raw integer code and a count. getRequestTypeStatus maps that
 * code through RequestTypeStatus.fromInt.
 */
package ps.mtit.hokomati.features.main.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestStatus(

    val requestStatusEnum :Int=0 ,
    val count :Int=0

    ):Parcelable{

    fun getRequestTypeStatus(): RequestTypeStatus {
        return RequestTypeStatus.fromInt(requestStatusEnum)
    }

}
