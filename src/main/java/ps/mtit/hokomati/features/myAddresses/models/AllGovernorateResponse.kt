package ps.mtit.hokomati.features.myAddresses.models

import serialization.FieldName

data class AllGovernorateResponse(
    @FieldName("items") val items: List<GovernorateItem>,
    @FieldName("totalCount") val totalCount: Int
)
