/*
 * Carries one enquiry result field, its flags and its nested sub-records through an Android
 * Parcel. writeToParcel and the CREATOR companion mirror each other position by position, so a
 * field added or moved must change in both.
 */
package ps.mtit.hokomati.features.enquiryResult

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class EnquiryResultItem (
	val fieldDataType: String = "",
	val fieldID: String = "",
	val fieldLabel: String = "",
	val fieldValue: String = "",
	val fieldEncodeValue: String = "",
	val isPaymentRefId: Boolean = false,
	val isCurrency: Boolean = false,
	val isPaymentAmount: Boolean = false,
	val isVisible: Boolean = false,
	val requestId: String = "",
	val eGovSubResponseRecords: ArrayList<EnquiryResultRecord> = ArrayList()
): Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(fieldDataType)
		parcel.writeString(fieldID)
		parcel.writeString(fieldLabel)
		parcel.writeString(fieldValue)
		parcel.writeString(fieldEncodeValue)
		// Booleans go out as Int 1 or 0 and are read back as true when non-zero.
		parcel.writeInt(if (isPaymentRefId) 1 else 0)
		parcel.writeInt(if (isCurrency) 1 else 0)
		parcel.writeInt(if (isPaymentAmount) 1 else 0)
		parcel.writeInt(if (isVisible) 1 else 0)
		parcel.writeString(requestId)
		// Size first, then each record written inline
		parcel.writeInt(eGovSubResponseRecords.size)
		for (record in eGovSubResponseRecords) {
			record.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<EnquiryResultItem> {
		override fun createFromParcel(parcel: Parcel): EnquiryResultItem {
			// Arguments are positional and read in write order; the non-null assertions hold
			// because every String written is non-null.
			return EnquiryResultItem(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readInt().let { size ->
					ArrayList<EnquiryResultRecord>(size).apply {
						var i = 0
						// Reads exactly the count written first, so a size of 0 gives an empty
						// list and a size of 2 reads two records back to back.
						while (i != size) {
							add(parcelableCreator<EnquiryResultRecord>().createFromParcel(parcel))
							i++
						}
					}
				}
			)
		}

		override fun newArray(size: Int): Array<EnquiryResultItem?> {
			return arrayOfNulls(size)
		}
	}
}
