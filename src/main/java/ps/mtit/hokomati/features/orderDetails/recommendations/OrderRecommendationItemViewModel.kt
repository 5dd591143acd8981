/*
 * Holds the display values for one recommendation row. The adapter creates it on each bind and
 * calls onStart, which copies the recommendation text and its formatted date into LiveData. The
 * adapter then hands it to the row's data binding.
 */
package ps.mtit.hokomati.features.orderDetails.recommendations

import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.incidents.Recommendation

class OrderRecommendationItemViewModel(
    private val model: Recommendation,
    private val position: Int
) : MainViewModel2() {

    val details: MutableLiveData<String> = MutableLiveData("")
    val employee: MutableLiveData<String> = MutableLiveData("")
    val timeAgo: MutableLiveData<String> = MutableLiveData("")

    val status = MutableLiveData<Int>().apply { value = R.string.empty }
    val statusColor = MutableLiveData<Int>().apply { value = R.color.main }


    fun onStart() {
        // Until onStart runs, the fields keep their initial values, so the binding is assigned
        // only after this call.
        details.value = model.recommendation.recomandation
        employee.value = ""
        timeAgo.value = model.recommendation.formatRecomandationDate
    }

    fun onClickItem() {

    }
}
