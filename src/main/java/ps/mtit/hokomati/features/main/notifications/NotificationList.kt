/*
 * Holds one page of notifications with unread and total counters. As a Parcelable, it writes the
 * two counters, then the item count, then each item through NotificationItem's own parceling.
 */
package ps.mtit.hokomati.features.main.notifications

import android.os.Parcel
import android.os.Parcelable

data class NotificationList(
    var unreadCount: Int = 0,
    var totalCount: Int = 0,
    var items: ArrayList<NotificationItem> = arrayListOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationList> =
            object : Parcelable.Creator<NotificationList> {
                override fun createFromParcel(source: Parcel): NotificationList =
                    NotificationList(source)

                override fun newArray(size: Int): Array<NotificationList?> = arrayOfNulls(size)
            }
    }

    // Items are read as a count followed by each item's own parcel data
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt().let { size ->
            ArrayList<NotificationItem>(size).apply {
                // Each createFromParcel call moves the shared parcel position forward, so the
                // items must be read one after another, straight after the count.
                repeat(size) { add(NotificationItem.CREATOR.createFromParcel(source)) }
            }
        }
    )

    override fun describeContents() = 0

    /**
     * Writes unreadCount, totalCount, the size and then the items, matching the order the
     * constructor reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(unreadCount)
        writeInt(totalCount)
        writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
