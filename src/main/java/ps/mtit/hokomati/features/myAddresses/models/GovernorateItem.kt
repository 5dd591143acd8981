package ps.mtit.hokomati.features.myAddresses.models

import app.ui.helpers.AppPreferences
import p2.b_2

data class GovernorateItem(
    @b_2("countryNameAr") val countryNameAr: String,
    @b_2("governorate") val governorate: Governorate
) {
    val localizedGovernorate: String?
        get() = if (AppPreferences.isArabic()) {
            governorate.nameAr
        } else governorate.nameEn
}
