/*
 * A selectable answer with id and display name, parcelled as an int then a string; SecretQuestion
 * writes and reads these records inline for its answer list.
 */
package ps.mtit.hokomati.features.register.step2

import android.os.Parcel
import android.os.Parcelable

data class SecretAnswer(
	val id: Int = 0,
	val displayName: String = ""
) : Parcelable {

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(displayName)
	}

	override fun toString(): String {
		return displayName
	}

	companion object CREATOR : Parcelable.Creator<SecretAnswer> {
		/**
		 * Read order matches writeToParcel: id, then displayName.
		 */
		override fun createFromParcel(parcel: Parcel) = SecretAnswer(
			parcel.readInt(),
			parcel.readString()!!
		)

		override fun newArray(size: Int): kotlin.Array<SecretAnswer?> = arrayOfNulls(size)
	}

}
