/*
 * Gson target holding the address items and a totalCount read separately from the list's own size.
 */
package ps.mtit.hokomati.features.myAddresses.models

import com.google.gson.annotations.SerializedName

data class MyAddressesResponse(
    @SerializedName("items") val items: List<AddressItem>,
    @SerializedName("totalCount") val totalCount: Int
)
