/*
 * Carries one delivery location that Gson fills from the named JSON keys, and makes it Parcelable
 * so it can pass between Android components. writeToParcel writes the six fields in constructor
 * order, and Creator reads them back in that same order. CREATOR is exposed as a static field for
 * Android to find.
 */
package ps.mtit.hokomati.features.orderDetails.payment.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonKey

data class DeliveryLocationItem(
    @JsonKey("description")
    val description: String,
    @JsonKey("feesInILs")
    val feesInILs: Double,
    @JsonKey("id")
    val id: Int,
    @JsonKey("name")
    val name: String,
    @JsonKey("nameAr")
    val nameAr: String,
    @JsonKey("nameEn")
    val nameEn: String
) : Parcelable {

    /**
     * A Parcel holds values by position, not by name, so any change to field order or type here
     * must be matched in Creator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeDouble(feesInILs)
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(nameAr)
        dest.writeString(nameEn)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DeliveryLocationItem> {
        override fun createFromParcel(parcel: Parcel): DeliveryLocationItem = DeliveryLocationItem(
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DeliveryLocationItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryLocationItem> = Creator()
    }
}
