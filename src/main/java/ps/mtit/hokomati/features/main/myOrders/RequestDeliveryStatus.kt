/*
 * Holds one delivery-status record of a request, filled by Gson from the annotated keys and passed
 * between Android components as a Parcelable. The integer status picks an OrderRequestStatus by
 * ordinal position, and toOrderStep uses that constant's string resource to turn the record into
 * an OrderStep for display. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package ps.mtit.hokomati.features.main.myOrders

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ps.mtit.hokomati.features.orderDetails.steps.OrderStep
import com.google.gson.annotations.SerializedName

data class RequestDeliveryStatus(
    @SerializedName("createdBy")
    val createdBy: String?,
    @SerializedName("createdByName")
    val createdByName: String?,
    @SerializedName("createdDate")
    val createdDate: String?,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("filePath")
    val filePath: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: Int

    ) : Parcelable {
    fun getStatusValue(): OrderRequestStatus {
        // The status value is an index into the enum's declared order, so status 2 gives the third
        // constant; a status below zero or at least the number of constants throws
        // ArrayIndexOutOfBoundsException.
        return enumValues<OrderRequestStatus>()[status]
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestDeliveryStatus> =
            object : Parcelable.Creator<RequestDeliveryStatus> {
                override fun createFromParcel(source: Parcel): RequestDeliveryStatus =
                    RequestDeliveryStatus(source)

                override fun newArray(size: Int): Array<RequestDeliveryStatus?> = arrayOfNulls(size)
            }

        /**
         * The status value fills both of the first two OrderStep arguments. The title comes from
         * context.getString on the enum's resource id, so the index rule of getStatusValue applies
         * here too.
         */
        fun toOrderStep(context: Context, requestDeliveryStatus: RequestDeliveryStatus): OrderStep {

            return OrderStep(
                requestDeliveryStatus.status,
                requestDeliveryStatus.status,
                context.getString(requestDeliveryStatus.getStatusValue().title),
                requestDeliveryStatus.createdDate,
                requestDeliveryStatus.createdBy,
                requestDeliveryStatus.createdByName,
                requestDeliveryStatus.filePath
            )
        }
    }

    /**
     * Reads five nullable strings and then two ints, the exact order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(createdBy)
        writeString(createdByName)
        writeString(createdDate)
        writeString(displayName)
        writeString(filePath)
        writeInt(id)
        writeInt(status)
    }
}
