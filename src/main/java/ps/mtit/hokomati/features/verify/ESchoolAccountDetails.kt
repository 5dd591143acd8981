/*
 * Parcelable holder of an e-school account check: document type, identity, account type and phone.
 */
package ps.mtit.hokomati.features.verify

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ESchoolAccountDetails(
    val documentType: Int,
    val identityNo: String,
    val accountType: Int,
    val phoneNumber: String
): Parcelable
