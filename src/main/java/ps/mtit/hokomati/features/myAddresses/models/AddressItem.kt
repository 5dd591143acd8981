/*
 * Holds an address entry parsed by Gson and passed between screens as a Parcelable.
 */
package ps.mtit.hokomati.features.myAddresses.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as FieldName

@Parcelize
data class AddressItem(
    @FieldName("governorateName") val governorateName: String,
    @FieldName("localityName") val localityName: String,
    @FieldName("personAddress") val personAddress: PersonAddress?,
    @FieldName("personName") val personName: String?
) : Parcelable {

    /**
     * Gives the address title, or an empty string when no title can be reached, so text built from
     * toString never shows "null".
     */
    override fun toString() = personAddress?.addressTitle ?: ""

}
