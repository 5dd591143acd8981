/*
 * A post office record that Gson maps from the JSON keys in each annotation. Unlike the payment
 * models here, it has no Parcelable support.
 */
package ps.mtit.hokomati.features.orderDetails.payment.models

import com.google.gson.annotations.SerializedName as JsonKey

data class PostOffice(
    @JsonKey("addressDescription")
    val addressDescription: String,
    @JsonKey("governorateId")
    val governorateId: Int,
    @JsonKey("id")
    val id: Int,
    @JsonKey("localityId")
    val localityId: Int,
    @JsonKey("name")
    val name: String,
    @JsonKey("nameAr")
    val nameAr: String,
    @JsonKey("nameEn")
    val nameEn: String,
    @JsonKey("postalCode")
    val postalCode: String
)
