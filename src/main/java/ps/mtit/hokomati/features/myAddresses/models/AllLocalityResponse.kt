/*
 * Parsed Gson response with a list of locality items and a totalCount.
 */
package ps.mtit.hokomati.features.myAddresses.models

import com.google.gson.annotations.SerializedName as FieldName

data class AllLocalityResponse(
    @FieldName("items") val items: List<LocalityItem>,
    @FieldName("totalCount") val totalCount: Int
)
