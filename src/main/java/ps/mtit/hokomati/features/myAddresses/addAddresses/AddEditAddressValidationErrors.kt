/*
 * Lists the ways the add/edit address form can fail validation. Each case carries the string
 * resource to show the user.
 */
package ps.mtit.hokomati.features.myAddresses.addAddresses

import androidx.annotation.StringRes
import ps.mtit.hokomati.R

enum class AddEditAddressValidationErrors(@StringRes val stringRes: Int) {
    /**
     * The four required-field cases share one message and differ only by the field they mark.
     */
    ADDRESS_TITLE_REQUIRED(R.string.error_field_required),
    GOVERNORATE_REQUIRED(R.string.error_field_required),
    LOCALITY_REQUIRED(R.string.error_field_required),
    POSTAL_CODE_REQUIRED(R.string.error_field_required),
    POSTAL_CODE_INVALID(R.string.hint_invalid_postal_code),
    ADDRESS_DESCRIPTION_EXCEEDS_MAX_LENGTH(R.string.address_description_max_length)

}
