/*
 * Holds one organization's localized names, descriptions, registration and location text, plus
 * four integer ids, so it can be passed between Android components as a Parcelable. writeToParcel
 * writes the fields in one fixed order. The Parcel constructor reads them back in that same order.
 * CREATOR is the hook Android calls to rebuild instances from a Parcel.
 */
package ps.mtit.hokomati.features.selectMinistry

import android.os.Parcel
import android.os.Parcelable

data class Organization(
        val name: String = "",
        val nameAr: String = "",
        val nameEn: String = "",
        val description: String = "",
        val descriptionAr: String = "",
        val descriptionEn: String = "",
        val abbreviationName: String = "",
        val registrationNumber: String = "",
        val locationDescription: String = "",
        val categoryId: Int = 0,
        val contactInfoId: Int = 0,
        val addressId: Int = 0,
        val id: Int = 0
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, nine strings and then four
     * ints. Reordering or adding a property means changing both methods together. Each `!!` throws
     * if the string read back is null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
    )

    /**
     * The ints go after all the strings, matching the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(nameAr)
        parcel.writeString(nameEn)
        parcel.writeString(description)
        parcel.writeString(descriptionAr)
        parcel.writeString(descriptionEn)
        parcel.writeString(abbreviationName)
        parcel.writeString(registrationNumber)
        parcel.writeString(locationDescription)
        parcel.writeInt(categoryId)
        parcel.writeInt(contactInfoId)
        parcel.writeInt(addressId)
        parcel.writeInt(id)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Organization> {
            override fun createFromParcel(parcel: Parcel): Organization {
                return Organization(parcel)
            }

            override fun newArray(size: Int): Array<Organization?> {
                return arrayOfNulls(size)
            }
        }
    }
}
