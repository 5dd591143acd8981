/*
 * Holds one notification record. Every field has a default, so an instance can be built with no
 * arguments. Parceling writes the fields in declaration order and stores isRead as the int 1 or 0.
 * The constructor reads them back in that order.
 */
package ps.mtit.hokomati.features.main.notifications

import android.os.Parcel
import android.os.Parcelable

data class NotificationItem(
    val id: Int = 0,
    val requestStatusEnum: Int = 0,
    val notificationType: Int = 0,
    val requestId: String = "",
    val personId: Int = 0,
    var title: String = "",
    var body: String = "",
    var isRead: Boolean = false
) : Parcelable {

    /**
     * Computed again on each read from the raw notificationType; codes with no matching constant
     * come back as TYPE_NOTIFICATION_UNKNOWN.
     */
    val notificationTypeEnum: NotificationTypeEnum
        get() {
            return NotificationTypeEnum.fromValue(notificationType)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationItem> =
            object : Parcelable.Creator<NotificationItem> {
                override fun createFromParcel(source: Parcel): NotificationItem =
                    NotificationItem(source)

                override fun newArray(size: Int): Array<NotificationItem?> = arrayOfNulls(size)
            }

    }

    /**
     * Each !! throws if the parcel holds a null string at that position. The last int is treated
     * as true for any nonzero value.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(requestStatusEnum)
        writeInt(notificationType)
        writeString(requestId)
        writeInt(personId)
        writeString(title)
        writeString(body)
        writeInt((if (isRead) 1 else 0))
    }
}
