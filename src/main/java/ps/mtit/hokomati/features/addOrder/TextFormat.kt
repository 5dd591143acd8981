/*
 * Holds a localized text-validation rule: a regular expression plus Arabic and English names and
 * error messages, picked at read time by the shared-preferences language check. It is Parcelable
 * so it can be passed between Android components, and its parcel constructor rebuilds it from the
 * fields that writeToParcel writes.
 */
package ps.mtit.hokomati.features.addOrder

import android.os.Parcel
import android.os.Parcelable
import app.ui.helpers.isArabic
import app.ui.helpers.sharedPreferences
import java.util.regex.Matcher
import java.util.regex.Pattern

data class TextFormat(val id: Int = 0, val nameAR: String = "", val nameEN: String = "", val errorMessageAR: String = "", val errorMessageEN: String= "",val errorMessage: String = "", val expression: String = "") :
    Parcelable {

    val error : String get() = if (sharedPreferences.isArabic()) errorMessageAR else errorMessageEN

    val name: String get() = if (sharedPreferences.isArabic()) nameAR else nameEN

    /**
     * Fields are read in the exact order writeToParcel writes them, and a null string in the
     * parcel throws here because of the !! checks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!! ) {

    }

    /**
     * Null or empty text always fails; otherwise the whole text must match expression, because
     * matches() rejects partial hits.
     */
    fun isValidByExpression(text: String?): Boolean {

        if (text == null || text.isEmpty()) {
            return false
        }

        return try {
            val pattern: Pattern = Pattern.compile(expression)
            val matcher: Matcher = pattern.matcher(text)
            matcher.matches()
        } catch (e: Exception) {
            e.printStackTrace()
            text.isNotEmpty()
        }
    }

    /**
     * String conversion shows the name for the current language rather than the data-class field
     * dump.
     */
    override fun toString(): String {
        return name
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nameAR)
        parcel.writeString(nameEN)
        parcel.writeString(errorMessageAR)
        parcel.writeString(errorMessageEN)
        parcel.writeString(errorMessage)
        parcel.writeString(expression)
    }

    companion object CREATOR : Parcelable.Creator<TextFormat> {
        override fun createFromParcel(parcel: Parcel): TextFormat {
            return TextFormat(parcel)
        }

        override fun newArray(size: Int): Array<TextFormat?> {
            return arrayOfNulls(size)
        }
    }
}
