/*
 * Describes a secret question with its answers, flattened into a Parcel as id, name, date flag,
 * answer count, then each answer's fields inline.
 */
package ps.mtit.hokomati.features.register.step2

import android.os.Parcel
import android.os.Parcelable

data class SecretQuestion(
	val id: Int = 0,
	val displayName: String = "",
	val isDate: Boolean = false,
	val answerList: ArrayList<SecretAnswer> = ArrayList()
) : Parcelable {

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(displayName)
		// The boolean is stored as an int, 1 for true; the reader treats any non-zero value as
		// true.
		dest.writeInt(if (isDate) 1 else 0)
		// The count comes before the answers so the reader knows how many to read; two answers
		// write 2, then id and name twice.
		dest.writeInt(answerList.size)
		answerList.forEach {
			it.writeToParcel(dest, flags)
		}
	}

	override fun toString(): String {
		return displayName
	}

	companion object CREATOR : Parcelable.Creator<SecretQuestion> {
		override fun createFromParcel(parcel: Parcel): SecretQuestion {
			val id = parcel.readInt()
			val displayName = parcel.readString()
			val isDate = parcel.readInt() != 0
			val list = ArrayList<SecretAnswer>()

			val size = parcel.readInt()
			var i = 0
			while (i != size) {
				list.add(SecretAnswer.createFromParcel(parcel))
				i++
			}

			return SecretQuestion(id, displayName!!, isDate, list)
		}

		override fun newArray(size: Int): kotlin.Array<SecretQuestion?> = arrayOfNulls(size)
	}

}
