/*
 * Holds an office's id, code and display name, parcelled as an int then two strings; toString
 * returns the display name for list display.
 */
package ps.mtit.hokomati.features.register.step1.model

import android.os.Parcel
import android.os.Parcelable

data class MOIOffice(
	val id: Int = 0,
	val code: String = "",
	val displayName: String = ""
) : Parcelable {

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(code)
		dest.writeString(displayName)
	}

	override fun toString(): String {
		return displayName
	}

	companion object CREATOR : Parcelable.Creator<MOIOffice> {
		/**
		 * Fields are read back in the order writeToParcel wrote them: id, code, displayName.
		 */
		override fun createFromParcel(parcel: Parcel) = MOIOffice(
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!
		)

		override fun newArray(size: Int): kotlin.Array<MOIOffice?> = arrayOfNulls(size)
	}

}
