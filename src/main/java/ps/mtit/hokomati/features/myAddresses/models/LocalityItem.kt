/*
 * Wraps a parsed locality with its governorate's Arabic name.
 */
package ps.mtit.hokomati.features.myAddresses.models

import app.ui.helpers.AppPreferences
import com.google.gson.annotations.SerializedName

data class LocalityItem(
    @SerializedName("governorateNameAr") val governorateNameAr: String,
    @SerializedName("locality") val locality: Locality
) {

    /**
     * Returns nameAr when Arabic is set and nameEn otherwise, so every other language falls back
     * to English.
     */
    val localizedLocality: String?
        get() = if (AppPreferences.isArabic()) {
            locality.nameAr
        } else locality.nameEn
}
