/*
 * setup has to run before viewBinding is read, or the lateinit throws. It inflates
 * view_date_picker into this view, then hides the platform DatePicker's internal day column,
 * looked up by its framework id name.
 */
package ps.mtit.hokomati.utils.custom.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.DatePickerBindingBase
import ps.mtit.hokomati.R

// Card-expiry picker: the view_date_picker spinner with the day column hidden.
class YearMonthView(context: Context) : LinearLayout(context) {
    lateinit var viewBinding: DatePickerBindingBase

    fun setup() {
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_date_picker, this, true)
        // When that internal view isn't found, the ?. call skips the hide and the day column stays
        // visible.
        viewBinding.datePicker.findViewById<android.view.View>(resources.getIdentifier("day", "id", "android"))?.visibility = GONE
    }
}
