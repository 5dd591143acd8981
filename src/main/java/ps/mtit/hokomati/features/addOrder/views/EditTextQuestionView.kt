/*
 * Shows a form question as a text field whose current text is mirrored in inputString. showData
 * attaches textWatcher, which on every edit clears the error, updates inputString and reports it
 * through questionValueSetListener; showData then applies the default value and any stored answer.
 * isValid checks inputString either against the question's length limits or against its text
 * format's expression, and getRequestFormData sends inputString as the answer. The setUp methods
 * only switch the keyboard type and line count.
 */
package ps.mtit.hokomati.features.addOrder.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputEditText
import app.databinding.TextInputBinding2
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.RequestFormData

class EditTextQuestionView : BaseQuestionView {

    private lateinit var viewBinding: TextInputBinding2
    var inputString: String = ""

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

    override fun init() {
        viewBinding = TextInputBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    val editText: TextInputEditText
        get() {
            return viewBinding.input
        }

    override fun showData() {
        showError(false)
        viewBinding.inputLayout.isHelperTextEnabled = questionObject.question.hint.isNotEmpty()
        viewBinding.inputLayout.helperText = questionObject.question.hint
        // The watcher is added before the texts below are set, so a default value also reaches
        // inputString and the listener through onTextChanged.
        viewBinding.input.addTextChangedListener(textWatcher)
        if (questionObject.question.isHasDefaultValue) {
            viewBinding.input.setText(questionObject.question.fieldDefaultValue.fieldValue)
        }
        // A stored answer overrides the default. The caret goes to the start, the field takes
        // focus, and the value is reported once more explicitly.
        if (questionObject.questionAnswer.answer.isNotEmpty()) {
            inputString = questionObject.questionAnswer.answerStr
            viewBinding.input.setText(inputString)
            viewBinding.input.setSelection(0)
            viewBinding.input.requestFocus()
            questionValueSetListener?.onQuestionValueSet(questionObject.question.id, inputString)
        }
    }

    private fun validationForm(): Boolean {
        // Format id 0 means plain length checks; any other format is validated by its expression.
        questionObject.question.textFormat.let { format ->
            if (format.id == 0) {
                val length = inputString.length
                val minLength = questionObject.question.minLength
                val maxLength = questionObject.question.maxLength
                // A limit of 0 turns its check off. The upper check fails when maxLength is at
                // least 1 and below the length: with maxLength 5, a length of 7 fails because 5 is
                // in 1..6, while a length of 5 passes because 1..4 excludes 5. The '*' in each
                // message becomes the limit.
                if (minLength > 0 && length < minLength) {
                    errorMsg = context.getString(R.string.formMinValidation)
                        .replace("*", minLength.toString())
                    return false
                } else if (maxLength in 1..(length - 1)) {
                    errorMsg = context.getString(R.string.formMaxValidation)
                        .replace("*", maxLength.toString())
                    return false
                }
                return true
            } else {
                // Set to true whenever this branch runs, whatever the result.
                isNotValidByExpression = true
                return format.isValidByExpression(inputString)
            }
        }
    }

    override fun isValid(): Boolean {
        // hasAnswer is refreshed as a side effect. A visible optional field passes when empty and
        // otherwise must pass validationForm. A required one relies on validationForm alone, so an
        // empty field fails only through minLength or the expression. Hidden fields always pass.
        hasAnswer = inputString.isNotEmpty()
        return if (visibility == VISIBLE) {
            return if (!isRequired) {
                !(inputString.isNotEmpty() && !validationForm())
            } else {
                validationForm()
            }

        } else
            true
    }

    override fun showError(isShow: Boolean, error: String) {
        viewBinding.inputLayout.isErrorEnabled = isShow
        viewBinding.inputLayout.error = getErrorStr(isShow, error)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            showError(false)
            inputString = s.toString()
            questionValueSetListener?.onQuestionValueSet(
                questionObject.question.id,
                inputString
            )
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Input type and raw input type get the same flags, and setLines fixes the height at one line.
     */
    fun setUpSingleDecimalEditText() {
        viewBinding.input.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        viewBinding.input.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        viewBinding.input.setLines(1)
    }

    fun setUpSingleLineEditText() {
        viewBinding.input.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        viewBinding.input.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        viewBinding.input.setLines(1)
    }

    fun setUpSingleNumberEditText() {
        viewBinding.input.setInputType(InputType.TYPE_CLASS_NUMBER)
        viewBinding.input.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        viewBinding.input.setLines(1)
    }

    override fun getRequestFormData(): RequestFormData {
        val requestFormData = super.getRequestFormData()
        // Unlike the dropdown, the answer is set even when inputString is empty.
        requestFormData.answer = inputString
        return requestFormData
    }

}
