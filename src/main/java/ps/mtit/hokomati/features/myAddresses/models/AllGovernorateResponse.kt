/*
 * Parsed Gson response with a list of governorate items and a totalCount.
 */
package ps.mtit.hokomati.features.myAddresses.models

import com.google.gson.annotations.SerializedName as FieldName

data class AllGovernorateResponse(
    @FieldName("items") val items: List<GovernorateItem>,
    @FieldName("totalCount") val totalCount: Int
)
