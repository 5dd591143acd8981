/*
 * Parcelable data holder tying an id and order id to a list of questions.
 */
package ps.mtit.hokomati.features.addOrder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Column(
    val id: Int = 0,
    val orderId: Int = 0,
    val questionList: ArrayList<QuestionObject> = ArrayList()
) : Parcelable
