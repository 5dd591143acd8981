/*
 * Parcelable form made of sections, with Arabic and English names, a welcome-page flag and an
 * enquiry flag that stays mutable.
 */
package ps.mtit.hokomati.features.addOrder

import android.os.Parcelable
import app.ui.helpers.AppPreferences
import kotlinx.parcelize.Parcelize

@Parcelize
data class EForm(
    val id: Int= 0,
    val nameAR: String="",
    val nameEN: String="",
    val includeWelcomePage:Boolean=false,
    val sections: ArrayList<Section> = ArrayList(),
    var isEnquiryService:Boolean = false
) : Parcelable {

    /**
     * Picks nameAR or nameEN from the current language preference at each call.
     */
    fun getName():String {
        return if (AppPreferences.isArabic()) nameAR else nameEN
    }
}
