package ps.mtit.hokomati.features.myAddresses.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import p2.b_2

@Parcelize
data class PersonAddress(
    @b_2("addressDescription") val addressDescription: String,
    @b_2("addressTitle") val addressTitle: String,
    @b_2("governorateId") val governorateId: Int,
    @b_2("id") val id: Int,
    @b_2("localityId") val localityId: Int,
    @b_2("personId") val personId: Int,
    @b_2("postalCode") val postalCode: String
) : Parcelable
