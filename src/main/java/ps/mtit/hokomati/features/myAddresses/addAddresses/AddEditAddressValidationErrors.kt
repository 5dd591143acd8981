package ps.mtit.hokomati.features.myAddresses.addAddresses

import androidx.annotation.StringRes

enum class AddEditAddressValidationErrors(@StringRes val stringRes: Int) {
    ADDRESS_TITLE_REQUIRED(2132017696),
    GOVERNORATE_REQUIRED(2132017696),
    LOCALITY_REQUIRED(2132017696),
    POSTAL_CODE_REQUIRED(2132017696),
    POSTAL_CODE_INVALID(2132017407),
    ADDRESS_DESCRIPTION_EXCEEDS_MAX_LENGTH(2132017472)

}
