package ps.mtit.hokomati.features.myAddresses.models

import p2.b_2

data class Locality(
    @b_2("governorateId") val governorateId: Int,
    @b_2("id") val id: Int,
    @b_2("name") val name: String,
    @b_2("nameAr") val nameAr: String,
    @b_2("nameEn") val nameEn: String,
    @b_2("universalCode") val universalCode: String
)
