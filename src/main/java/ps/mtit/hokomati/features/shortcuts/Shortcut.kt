/*
 * Describes one saved service shortcut, with its display names, form details and PreferredService
 * ids, and makes it Parcelable. Writing and reading mirror each other field by field, and the
 * PreferredService is appended inline rather than written as a separate Parcelable.
 */
package ps.mtit.hokomati.features.shortcuts

import android.os.Parcel
import android.os.Parcelable

data class Shortcut(val serviceName: String = "",
                    val personFullName: String = "",
                    val ministryName: String = "",
                    val serviceTypeId: Int = 0,
                    val hasForm: Boolean = false,
                    val formId: Int = 0,
                    val preferredService: PreferredService = PreferredService(0, 0, 0, 0)) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(serviceName)
            writeString(personFullName)
            writeString(ministryName)
            writeInt(serviceTypeId)
            // hasForm is stored as the int 1 or 0 and read back with != 0, so true becomes 1 and
            // comes back true.
            writeInt(if (hasForm) 1 else 0)
            writeInt(formId)
            preferredService.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Shortcut> {
        /**
         * The !! on each string relies on writeToParcel having written non-null text, which the
         * non-null String fields guarantee.
         */
        override fun createFromParcel(parcel: Parcel): Shortcut {
            return Shortcut(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                PreferredService.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Shortcut?> {
            return arrayOfNulls(size)
        }
    }
}
