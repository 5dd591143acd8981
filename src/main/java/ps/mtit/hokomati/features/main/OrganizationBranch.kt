/*
 * Holds one organization branch, with a default for every field, and flattens it into an Android
 * Parcel so it can be passed between components. writeToParcel writes seven values in a fixed
 * order, and Creator reads them back in that same order.
 */
package ps.mtit.hokomati.features.main

import android.os.Parcel
import android.os.Parcelable

data class OrganizationBranch(
    val description: String = "",
    val governorateId: Int = 0,
    val id: Int = 0,
    val isActive: Boolean = false,
    val localityId: Int = 0,
    val name: String = "",
    val postalCode: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(governorateId)
        parcel.writeInt(id)
        // The flag travels as an int, true as 1 and false as 0; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(localityId)
        parcel.writeString(name)
        parcel.writeString(postalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrganizationBranch> {
        override fun createFromParcel(parcel: Parcel): OrganizationBranch {
            // These arguments follow the write order in writeToParcel, so reordering either side
            // without the other shifts every later field.
            return OrganizationBranch(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrganizationBranch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrganizationBranch> = Creator()
    }

}
