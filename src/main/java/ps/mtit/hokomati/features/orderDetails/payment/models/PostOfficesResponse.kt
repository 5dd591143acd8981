package ps.mtit.hokomati.features.orderDetails.payment.models

import json.JsonKey

data class PostOfficesResponse(
    @JsonKey("items")
    val items: List<PostOfficeItem>,
    @JsonKey("totalCount")
    val totalCount: Int
)
