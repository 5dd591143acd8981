/*
 * Callbacks through which a question view hands file picking, date picking and option searching to
 * its host. Each call passes a listener that receives the chosen result.
 */
package ps.mtit.hokomati.features.addOrder.interfaces

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import ps.mtit.hokomati.features.addOrder.Options
import ps.mtit.hokomati.features.addOrder.views.optionsPopUp.SearchPopUpView

interface OnQuestionViewListener {
    fun onClickUploadFile(onSelectFileListener: OnSelectFileListener, allowedExtensions: String)
    /**
     * selectedDate is a Long, the same type the Material date picker listener reports.
     */
    fun onClickDate(
        onDataPickerListener: MaterialPickerOnPositiveButtonClickListener<Long>,
        selectedDate: Long
    )
    /**
     * selectedIndex marks the currently chosen entry in options.
     */
    fun onClickSearch(
        options: ArrayList<Options>,
        selectedIndex: Int,
        onSelectOptionListener: SearchPopUpView.OnSelectOptionListener
    )
}
