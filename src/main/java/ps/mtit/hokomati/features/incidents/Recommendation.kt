/*
 * Parcelable record of a single recommendation, with a default for every field.
 */
package ps.mtit.hokomati.features.incidents

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Recommendation(
    val userName: String = "",
    val requestCode: String = "",
    val recommendation: RecommendationData = RecommendationData()
) : Parcelable
