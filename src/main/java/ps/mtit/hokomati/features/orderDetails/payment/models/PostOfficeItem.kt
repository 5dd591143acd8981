/*
 * One list entry that pairs a PostOffice with its governorate and locality names.
 */
package ps.mtit.hokomati.features.orderDetails.payment.models

import com.google.gson.annotations.SerializedName as JsonKey

data class PostOfficeItem(
    @JsonKey("governorateName")
    val governorateName: String,
    @JsonKey("localityName")
    val localityName: String,
    @JsonKey("postOffice")
    val postOffice: PostOffice
)
