/*
 * Models an urgency choice as an id and display name; toString returns displayName for direct
 * display. The parcel constructor reads back id, then name, the same order writeToParcel writes
 * them.
 */
package ps.mtit.hokomati.features.addOrder

import android.os.Parcel
import android.os.Parcelable

data class Urgency(val id: Int = 0, val displayName: String = "") :
    Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun toString(): String {
        return displayName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<Urgency> {
        override fun createFromParcel(parcel: Parcel): Urgency {
            return Urgency(parcel)
        }

        override fun newArray(size: Int): Array<Urgency?> {
            return arrayOfNulls(size)
        }
    }

}
