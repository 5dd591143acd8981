package ps.mtit.hokomati.features.myAddresses.models

import app.ui.helpers.AppPreferences
import p2.b_2

data class LocalityItem(
    @b_2("governorateNameAr") val governorateNameAr: String,
    @b_2("locality") val locality: Locality
) {

    val localizedLocality: String?
        get() = if (AppPreferences.isArabic()) {
            locality.nameAr
        } else locality.nameEn
}
