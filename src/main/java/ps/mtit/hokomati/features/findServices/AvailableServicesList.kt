/*
 * Parcelable page of services plus a separate totalCount, flattened as the item count, then each
 * item's fields inline, then totalCount.
 */
package ps.mtit.hokomati.features.findServices

import android.os.Parcel
import android.os.Parcelable

data class AvailableServicesList(
    val items: ArrayList<AvailableServices> = arrayListOf(),
    val totalCount: Int = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // item count first, so that createFromParcel knows how many items to read
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(totalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableServicesList> {
        override fun createFromParcel(parcel: Parcel): AvailableServicesList {
            // Reads mirror the writes exactly: for two items the parcel holds 2, id, name, id,
            // name, totalCount, so totalCount is read only after all items.
            val size = parcel.readInt()
            // Capacity is presized to the count read above.
            val list = ArrayList<AvailableServices>(size)
            repeat(size) {
                list.add(AvailableServices.CREATOR.createFromParcel(parcel))
            }
            return AvailableServicesList(list, parcel.readInt())
        }

        override fun newArray(size: Int): Array<AvailableServicesList?> {
            return arrayOfNulls(size)
        }
    }
}
