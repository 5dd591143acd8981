/*
 * Holds the four integer ids of a preferred service and flattens them into a Parcel, so it can
 * travel in an Intent or Bundle on its own or inline inside a Shortcut.
 */
package ps.mtit.hokomati.features.shortcuts

import android.os.Parcel
import android.os.Parcelable

data class PreferredService(val id: Int = 0,
                            val serviceId: Int = 0,
                            val personId: Int = 0,
                            val ministryId: Int = 0) : Parcelable {
    /**
     * Writes the ids in declared order. createFromParcel reads them back by position in that same
     * order, so reordering either side would silently swap fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeInt(serviceId)
            writeInt(personId)
            writeInt(ministryId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreferredService> {
        override fun createFromParcel(parcel: Parcel): PreferredService {
            return PreferredService(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<PreferredService?> {
            return arrayOfNulls(size)
        }
    }

}
