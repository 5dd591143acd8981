/*
 * Wraps the list of post office entries with the totalCount sent alongside it.
 */
package ps.mtit.hokomati.features.orderDetails.payment.models

import com.google.gson.annotations.SerializedName as JsonKey

data class PostOfficesResponse(
    @JsonKey("items")
    val items: List<PostOfficeItem>,
    @JsonKey("totalCount")
    val totalCount: Int
)
