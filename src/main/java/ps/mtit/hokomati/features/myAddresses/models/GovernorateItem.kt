/*
 * Pairs a governorate, parsed by Gson, with its country's Arabic name and exposes the governorate
 * name in the app's language.
 */
package ps.mtit.hokomati.features.myAddresses.models

import app.ui.helpers.AppPreferences
import com.google.gson.annotations.SerializedName

data class GovernorateItem(
    @SerializedName("countryNameAr") val countryNameAr: String,
    @SerializedName("governorate") val governorate: Governorate
) {
    /**
     * Recomputed on every read, so a language switch shows up without parsing again.
     */
    val localizedGovernorate: String?
        get() = if (AppPreferences.isArabic()) {
            governorate.nameAr
        } else governorate.nameEn
}
