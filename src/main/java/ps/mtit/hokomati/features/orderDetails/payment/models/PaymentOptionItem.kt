/*
 * Holds a request's payment and delivery choices and parcels them so they can pass between Android
 * components. Each nullable id is written as a 0/1 presence flag, followed by the value only when
 * it is present. Creator reads the flag first to rebuild either null or the number, and
 * shouldDeliver travels as 1 or 0.
 */
package ps.mtit.hokomati.features.orderDetails.payment.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentOptionItem(
    val requestId: String? = null,
    val myAddressId: Int? = null,
    val postOfficeId: Int? = null,
    val shouldDeliver: Boolean,
    val deliveryLocationId: Int,
    val paymentOption: Int
) : Parcelable {

    // 1 selects the user's address, 2 the post office; anything else yields 0
    val actualDeliveryLocationId: Int? get() = when(deliveryLocationId){
        1 -> myAddressId
        2 -> postOfficeId
        else -> 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
        // For example, myAddressId 7 writes 1 then 7, while null writes only 0, so the reader must
        // check the flag before reading a value.
        if(myAddressId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(myAddressId)
        }
        if(postOfficeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(postOfficeId)
        }
        dest.writeInt(if(shouldDeliver) 1 else 0)
        dest.writeInt(deliveryLocationId)
        dest.writeInt(paymentOption)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PaymentOptionItem> {
        override fun createFromParcel(parcel: Parcel): PaymentOptionItem = PaymentOptionItem(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<PaymentOptionItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionItem> = Creator()
    }
}
