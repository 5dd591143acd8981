/*
 * Exposes one shortcut's service name, ministry name and delete-button visibility as LiveData for
 * a list row. Row clicks become ActionEvent objects carrying the model and position, which are
 * handed to EventBus.getDefault().post.
 */
package ps.mtit.hokomati.features.shortcuts

import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2
import app.ui.helpers.NavigationAction
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class ShortcutItemViewModel(private val model: Shortcut,
                            private val position: Int) : MainViewModel2() {

    val name: MutableLiveData<String> = MutableLiveData("")
    val ministry: MutableLiveData<String> = MutableLiveData("")
    val isShowDeleteBtn = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Copies the model into the LiveData fields. The adapter calls it right after construction and
     * passes in its own isShowDeleteBtn flag.
     */
    fun onStart(isShowDelete: Boolean = false) {
        name.value = model.serviceName
        ministry.value = model.ministryName
        isShowDeleteBtn.value = isShowDelete
    }

    fun onClickDeleteItem() {
        EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_DELETE_SHORTCUT, model, position))
    }

    fun onClickItem() {
        EventBus.getDefault().post(ActionEvent(NavigationAction.GO_TO_CLICK_SHORTCUT, model, position))
    }

}
