/*
 * Exposes one shortcut's service name, ministry name and delete-button visibility as LiveData for
 * a list row. Row clicks become ActionEvent objects carrying the model and position, which are
 * handed to d.b().e.
 */
package ps.mtit.hokomati.features.shortcuts

import U2.d
import androidx.lifecycle.MutableLiveData
import app.models.MainViewModel2
import com.google.android.gms.internal.measurement.d2_2
import app.ui.helpers.NavigationAction
import ps.mtit.hokomati.utils.eventBusModel.ActionEvent

class ShortcutItemViewModel(private val model: Shortcut,
                            private val position: Int) : MainViewModel2() {

    val name: MutableLiveData<String> = d2_2.k("")
    val ministry: MutableLiveData<String> = d2_2.k("")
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
        d.b().e(ActionEvent(NavigationAction.GO_TO_DELETE_SHORTCUT, model, position))
    }

    fun onClickItem() {
        d.b().e(ActionEvent(NavigationAction.GO_TO_CLICK_SHORTCUT, model, position))
    }

}
