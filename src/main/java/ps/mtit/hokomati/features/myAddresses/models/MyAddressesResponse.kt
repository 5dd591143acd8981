package ps.mtit.hokomati.features.myAddresses.models

import p2.b_2

data class MyAddressesResponse(
    @b_2("items") val items: List<AddressItem>,
    @b_2("totalCount") val totalCount: Int
)
