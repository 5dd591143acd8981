package ps.mtit.hokomati.features.myAddresses.models

import serialization.FieldName

data class AllLocalityResponse(
    @FieldName("items") val items: List<LocalityItem>,
    @FieldName("totalCount") val totalCount: Int
)
