/*
 * Pairs a branch with its governorate and locality names and parcels them together.
 */
package ps.mtit.hokomati.features.main

import android.os.Parcel
import android.os.Parcelable

data class ReceivingAddressDto(
    val governorateName: String = "",
    val localityName: String = "",
    val organizationBranch: OrganizationBranch = OrganizationBranch()
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(governorateName)
        parcel.writeString(localityName)
        // The branch's fields go inline into the same Parcel, after the two names, with no wrapper
        // or marker of their own.
        organizationBranch.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReceivingAddressDto> {
        override fun createFromParcel(parcel: Parcel): ReceivingAddressDto {
            // The names must be read before the branch, because OrganizationBranch.CREATOR reads
            // straight from the current position.
            return ReceivingAddressDto(
                parcel.readString()!!,
                parcel.readString()!!,
                OrganizationBranch.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReceivingAddressDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceivingAddressDto> = Creator()
    }

}
