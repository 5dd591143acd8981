/*
 * Parcelable service entry, written as id then name and read back in that same order.
 */
package ps.mtit.hokomati.features.findServices

import android.os.Parcel
import android.os.Parcelable

data class AvailableServices(
    val id: Int = 0,
    val name: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableServices> {
        override fun createFromParcel(parcel: Parcel): AvailableServices {
            // name is a non-null String, so a parcel written by writeToParcel holds a string here
            // and the assertion holds.
            return AvailableServices(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AvailableServices?> {
            return arrayOfNulls(size)
        }
    }
}
