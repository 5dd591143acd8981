/*
 * Describes one saved address of a person, linked by id to a governorate and a locality; Gson
 * parses it, and it moves between Android components as a Parcelable.
 */
package ps.mtit.hokomati.features.myAddresses.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class PersonAddress(
    @SerializedName("addressDescription") val addressDescription: String,
    @SerializedName("addressTitle") val addressTitle: String,
    @SerializedName("governorateId") val governorateId: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("localityId") val localityId: Int,
    @SerializedName("personId") val personId: Int,
    @SerializedName("postalCode") val postalCode: String
) : Parcelable
