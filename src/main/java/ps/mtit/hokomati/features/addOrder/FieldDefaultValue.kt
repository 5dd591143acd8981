/*
 * Parcelable record pairing a field code with a value, plus Arabic, English and plain name text.
 */
package ps.mtit.hokomati.features.addOrder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FieldDefaultValue(
    val id: Int = 0,
    val nameAr: String = "",
    val nameEn: String = "",
    val name: String = "",
    val fieldCode: String = "",
    val fieldValue: String = ""
) : Parcelable
