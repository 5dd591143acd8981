/*
 * Shows a numeric field for the number of copies that accepts only digits, up to three characters.
 * Each edit clears the error, stores the raw text in inputString and its integer value in
 * numOfCopies, and reports the text to questionValueSetListener. showData restores an earlier
 * numOfCopies, then applies the input restrictions and attaches the watcher last.
 */
package ps.mtit.hokomati.features.addOrder.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.databinding.TextInputBinding2
import ps.mtit.hokomati.features.addOrder.RequestFormData

class NumCopiesQuestionView : BaseQuestionView {
    var inputString: String = ""
    var numOfCopies: Int = 0
    private lateinit var viewBinding: TextInputBinding2

    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private val textWatcher: TextWatcher = object : TextWatcher { // TextWatch listen to any changes in EditText
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            showError(false) // if error is enabled disable it
            inputString = charSequence.toString()
            // Text that does not parse, such as an empty field, counts as 0 copies.
            numOfCopies = inputString.toIntOrNull() ?: 0
            questionValueSetListener?.onQuestionValueSet(questionObject.question.id, inputString)
        }
        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Returns a new RequestFormData that does not carry the typed count.
     */
    override fun getRequestFormData(): RequestFormData {
        return RequestFormData()
    }

    override fun init() {
        viewBinding = TextInputBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    override fun isValid(): Boolean {
        return if (visibility == View.VISIBLE) {
            // Needs a positive number: "007" passes as 7, while "0" or an empty field fails. A
            // hidden view always passes.
            inputString.isNotEmpty() && (inputString.toIntOrNull()?:0) > 0
        } else {
            true
        }
    }

    override fun showData() {
        // Forced on, so this question is always required whatever the question data says.
        isRequired = true
        showError(false)
        viewBinding.inputLayout.isHelperTextEnabled = false
        viewBinding.inputLayout.helperText = ""

        // The restore happens before the watcher is attached, so it does not notify the listener,
        // and inputString is set here by hand to match.
        if (numOfCopies != 0) {
            inputString = numOfCopies.toString()
            viewBinding.input.setText(inputString)
        }
        // Three characters cap the count at 999.
        viewBinding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        viewBinding.input.keyListener = DigitsKeyListener.getInstance("0123456789")
        viewBinding.input.inputType = InputType.TYPE_CLASS_NUMBER
        viewBinding.input.setLines(1)
        viewBinding.input.addTextChangedListener(textWatcher)
    }

    override fun showError(isShow: Boolean, error: String) {
        viewBinding.inputLayout.isErrorEnabled = isShow
        viewBinding.inputLayout.error = getErrorStr(isShow, error)
    }
}
