/*
 * Holds one selectable option with Arabic and English names and moves it between Android
 * components through a Parcel. The secondary constructor reads fields in the order writeToParcel
 * writes them, and CREATOR routes to it. toString returns the localized name.
 */
package ps.mtit.hokomati.features.addOrder

import android.os.Parcel
import android.os.Parcelable
import app.ui.helpers.isArabic

data class Options(
    val id: Int = 0,
    val parentId: String = "",
    val code: String = "",
    val nameAR: String = "",
    val nameEN: String = "",
): Parcelable{
    /**
     * This is evaluated on each read from isArabic() and is not a constructor property, so equals
     * and copy ignore it.
     */
    val name get() = if (isArabic()) nameAR else nameEN

    /**
     * The reads must match writeToParcel's order; a null string read throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun toString(): String {
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(parentId)
        parcel.writeString(code)
        parcel.writeString(nameAR)
        parcel.writeString(nameEN)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Options> {
        override fun createFromParcel(parcel: Parcel): Options {
            return Options(parcel)
        }

        override fun newArray(size: Int): Array<Options?> {
            return arrayOfNulls(size)
        }
    }
}
