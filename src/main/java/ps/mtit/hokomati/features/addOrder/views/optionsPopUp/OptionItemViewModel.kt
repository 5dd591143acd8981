/*
 * Holds the display state of one option row. onStart copies the option's name into LiveData, along
 * with whether its position equals the selected index, for the row binding. onClickItem forwards
 * the position to onSelectOptionListener when one is set.
 */
package ps.mtit.hokomati.features.addOrder.views.optionsPopUp

import androidx.lifecycle.MutableLiveData

import app.models.MainViewModel2

import ps.mtit.hokomati.features.addOrder.Options

class OptionItemViewModel(private val model: Options, private val selectedIndex: Int, private val position: Int) :
    app.models.MainViewModel2() {

    //region listener
    var onSelectOptionListener: SearchPopUpView.OnSelectOptionListener? = null
    //endregion

    val name: MutableLiveData<String> = MutableLiveData("")
    val isSelected: MutableLiveData<Boolean> = MutableLiveData(false)

    fun onClickItem() {
        this.onSelectOptionListener?.onSelectOption(position)
    }

    fun onStart() {
        name.value = model.name
        isSelected.value = selectedIndex == position
    }

}
