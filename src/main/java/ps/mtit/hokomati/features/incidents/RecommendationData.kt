/*
 * Parcelable recommendation record for one user and request. formatRecomandationDate is not
 * stored; it reruns formatDate on recomandationDate at every read.
 */
package ps.mtit.hokomati.features.incidents

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import utils.formatDate

@Parcelize
data class RecommendationData(
    val recomandation: String = "",
    val recomandationDate: String = "",
    val userId: Int = 0,
    val requestId: String = "",
    val id: Int = 0
): Parcelable {


    val formatRecomandationDate: String
        get() = recomandationDate.formatDate()

}
