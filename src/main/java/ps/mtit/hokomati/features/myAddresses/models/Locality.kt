/*
 * Holds one locality as Gson maps it from JSON, including its parent governorate's id, with each
 * field read from the JSON key of the same name.
 */
package ps.mtit.hokomati.features.myAddresses.models

import com.google.gson.annotations.SerializedName

data class Locality(
    @SerializedName("governorateId") val governorateId: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("nameAr") val nameAr: String,
    @SerializedName("nameEn") val nameEn: String,
    @SerializedName("universalCode") val universalCode: String
)
