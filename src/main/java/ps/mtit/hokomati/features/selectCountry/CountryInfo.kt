/*
 * Parcelable country record holding a name, a two-letter code and a dialing code, plus display
 * strings derived from them. Equality and hashing use all three fields, and toString returns only
 * the name.
 */
package ps.mtit.hokomati.features.selectCountry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryInfo(
    var name: String = "Palestine",
    var countryCode: String = "PS",
    var phone: String = "970"
) : Parcelable {
    /**
     * Example: phone "970" gives "(+970)".
     */
    val code: String
        get() = "(+$phone)"

    // Turns the two-letter country code into its regional indicator flag
    val emoji: String
        get() {
            // Shifts each letter from 'A' onto the regional indicator block starting at U+1F1E6;
            // "PS" gives P → U+1F1F5 and S → U+1F1F8. The countryCode must have at least two
            // characters, and they must be uppercase letters to land in that block.
            val firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6
            val secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6
            return String(Character.toChars(firstLetter)) +
                    String(Character.toChars(secondLetter))
        }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryInfo) return false

        if (name != other.name) return false
        if (countryCode != other.countryCode) return false
        if (phone != other.phone) return false

        return true
    }

    override fun toString(): String = name
}
