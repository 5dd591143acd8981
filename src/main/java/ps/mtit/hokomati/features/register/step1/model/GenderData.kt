/*
 * Wraps a Gender with a resource-derived title and parcels both; toString returns the title for
 * display in pickers.
 */
package ps.mtit.hokomati.features.register.step1.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.ui.helpers.Gender

data class GenderData(val type: Gender = Gender.MALE,
                      var title: String = "")
    : Parcelable {

    /**
     * Sets title from the gender's text resource and returns this instance for chaining.
     */
    fun setTitleStr(context: Context): GenderData {
        title = context.getString(type.text)
        return this
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Name is written before title; createFromParcel reads in the same order and restores the
        // enum via valueOf.
        dest.writeString(type.name)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<GenderData> {
        override fun createFromParcel(parcel: Parcel) = GenderData(
                Gender.valueOf(parcel.readString()!!),
                parcel.readString()!!)
        override fun newArray(size: Int): Array<GenderData?> = arrayOfNulls(size)
    }

    override fun toString() = title
}
