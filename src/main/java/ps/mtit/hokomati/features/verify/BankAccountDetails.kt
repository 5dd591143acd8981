/*
 * Parcelable holder of a bank-based identity check: identity, bank, account and mobile number.
 */
package ps.mtit.hokomati.features.verify

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccountDetails(
    val identityType: Int,
    val identityNo: String,
    val bankId :  Int,
    val bankAccountNo : String,
    val mobileNo: String
): Parcelable
