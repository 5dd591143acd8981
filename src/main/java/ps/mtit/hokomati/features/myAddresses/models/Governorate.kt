/*
 * Holds a governorate parsed by Gson: its id, countryId, universalCode, and its name with nameAr
 * and nameEn variants.
 */
package ps.mtit.hokomati.features.myAddresses.models

import com.google.gson.annotations.SerializedName as FieldName

data class Governorate(
    @FieldName("countryId") val countryId: Int,
    @FieldName("id") val id: Int,
    @FieldName("name") val name: String,
    @FieldName("nameAr") val nameAr: String,
    @FieldName("nameEn") val nameEn: String,
    @FieldName("universalCode") val universalCode: String,
)
