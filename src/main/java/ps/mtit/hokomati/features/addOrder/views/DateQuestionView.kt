/*
 * Lets the user pick one date in a picker that the host opens, and reports the choice as a
 * dd/MM/yyyy answer. selectedDate holds the choice in epoch milliseconds. showData fills it first
 * from a default value and then from a saved answer, onDateSelected sets it from the picker, and
 * getRequestFormData and isValid read it. Dates are always formatted in UTC with English digits,
 * so the field and the answer show the same day whatever the device time zone is.
 */
package ps.mtit.hokomati.features.addOrder.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import app.databinding.SearchInputBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import ps.mtit.hokomati.features.addOrder.RequestFormData
import utils.DateUtils

class DateQuestionView : BaseQuestionView {
    private lateinit var viewBinding: SearchInputBinding

    /**
     * -1 means no date has been chosen; getRequestFormData, isValid and the click handler all
     * check for this value.
     */
    var selectedDate = -1L;

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    override fun getRequestFormData(): RequestFormData {
            val requestFormData = super.getRequestFormData()
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(selectedDate)
            val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            format.setTimeZone(TimeZone.getTimeZone("UTC"))
            // With no date chosen, the answer from the base form data is left unchanged.
            if (selectedDate != -1L) requestFormData.answer = format.format(calendar.time)
            return requestFormData
        }

    override fun init() {
        viewBinding = SearchInputBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Keeps the date picked in the dialog and shows it in the date field
    @Suppress("UNCHECKED_CAST")
    private val onDataPickerListener: MaterialPickerOnPositiveButtonClickListener<Long> =
        DatePickerPositiveButtonListener(this, 0) as MaterialPickerOnPositiveButtonClickListener<Long>

    companion object {
        @JvmStatic fun onDateSelected(questionView: DateQuestionView, selection: Long?) = with(questionView) {
            // A null selection becomes 0, the epoch. It counts as an answer because only -1 means
            // none, and it shows as 01/01/1970.
            selectedDate = selection ?: 0L

            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(selectedDate)
            val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            format.setTimeZone(TimeZone.getTimeZone("UTC"))
            viewBinding.searchInput.setText(format.format(calendar.time))
        }
    }

    override fun isValid(): Boolean {
        // hasAnswer is updated even while the view is hidden.
        hasAnswer = selectedDate != -1L
        if(visibility == VISIBLE) {
            // The condition reduces to isRequired, so an optional date always passes and a
            // required one passes only once a date is set.
            return if (isRequired || isRequired && selectedDate == -1L) selectedDate != -1L else true
        } else {
            return true
        }
    }

    override fun showData() {
        showError(false)
        val textInputLayoutDate = viewBinding.searchLayout

        textInputLayoutDate.isHelperTextEnabled = questionObject.question.hint.isNotEmpty()
        textInputLayoutDate.helperText = questionObject.question.hint

        if (questionObject.question.isHasDefaultValue) {

            val calendar = DateUtils.parseDate(questionObject.question.fieldDefaultValue.fieldValue)
            this.selectedDate = calendar.timeInMillis
            val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            viewBinding.searchInput.setText(format.format(calendar.time))
        }

        // This runs after the default value, so a saved answer takes its place.
        if (questionObject.questionAnswer.answer.isNotEmpty()) {
            val calendar = DateUtils.parseDate(questionObject.questionAnswer.answer)
            this.selectedDate = calendar.timeInMillis
            val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            viewBinding.searchInput.setText(format.format(calendar.time))
        }

        viewBinding.searchInput.setOnClickListener(View.OnClickListener  {
            showError(false)

            // The picker opens on the current choice or, if there is none, on the current time. If
            // no listener is set, the tap does nothing.
            onQuestionViewListener?.onClickDate(onDataPickerListener, if (selectedDate != -1L) selectedDate else System.currentTimeMillis())
        })
    }

    override fun showError(isShow: Boolean, error: String) {
        viewBinding.searchLayout.isErrorEnabled = isShow
        viewBinding.searchLayout.error = getErrorStr(isShow, error)
    }
}
