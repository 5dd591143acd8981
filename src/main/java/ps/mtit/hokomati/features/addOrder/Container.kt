/*
 * Parcelable grouping of Column entries for an order, with a column number and Arabic and English
 * display names.
 */
package ps.mtit.hokomati.features.addOrder

import android.os.Parcelable
import app.ui.helpers.AppPreferences
import kotlinx.parcelize.Parcelize

@Parcelize
data class Container(
    val id: Int = 0,
    val columnNo: Int = 0,
    val orderId: Int = 0,
    val nameAR: String = "",
    val nameEN: String = "",
    val columns: ArrayList<Column> = ArrayList()
) : Parcelable {

    /**
     * Reads the language preference at each call and returns nameAR or nameEN, even if the chosen
     * one is empty.
     */
    fun getName():String {
        return if (AppPreferences.isArabic()) nameAR else nameEN
    }
}
