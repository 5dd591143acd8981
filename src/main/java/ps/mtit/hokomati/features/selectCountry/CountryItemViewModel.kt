/*
 * Per-row view model: onStart copies the country's name, flag emoji and formatted dialing code
 * into LiveData for the row layout, and a click posts a GO_TO_BACK event that carries the country
 * and its row position.
 */
package ps.mtit.hokomati.features.selectCountry

import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import app.ui.helpers.NavigationAction
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent
import app.models.MainViewModel2

class CountryItemViewModel(
    private val model: CountryInfo,
    private val position: Int
) : MainViewModel2() {
    val name: MutableLiveData<String> = MutableLiveData("")
    val flag: MutableLiveData<String> = MutableLiveData("")
    val code: MutableLiveData<String> = MutableLiveData("")

    fun onClickItem() {
        EventBus.getDefault()
            .post(ActionEvent(NavigationAction.GO_TO_BACK, model, position))
    }

    /**
     * The fields start empty, so this must run before the row is bound; the adapter calls it right
     * after construction.
     */
    fun onStart() {
        name.value = model.name
        flag.value = model.emoji
        code.value = model.code
    }

}
