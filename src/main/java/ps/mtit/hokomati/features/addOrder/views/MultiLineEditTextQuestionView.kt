/*
 * Shows a text-input question of an order form and keeps the typed text in inputString. A
 * constructor inflates the layout via init, then showData attaches the text watcher and fills in a
 * default or saved answer. Each edit clears the error, updates inputString and reports the value
 * to questionValueSetListener under the question id. isValid and getRequestFormData both read
 * inputString, so they reflect the latest edit.
 */
package ps.mtit.hokomati.features.addOrder.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.databinding.TextInputFieldBaseBinding
import ps.mtit.hokomati.features.addOrder.RequestFormData
import ps.mtit.hokomati.features.addOrder.TextFormat

class MultiLineEditTextQuestionView : BaseQuestionView {
    var inputString: String = ""

    private lateinit var viewBinding: TextInputFieldBaseBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Runs on every edit, including the setText calls in showData, because showData attaches it
     * before making them.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            showError(false)
            inputString = charSequence.toString()
            questionValueSetListener?.onQuestionValueSet(questionObject.question.id, inputString)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * With format id 0 the length must lie within minLength..maxLength, where maxLength 0 means no
     * upper bound: minLength 3 with maxLength 0 accepts "abcd", while maxLength 5 rejects a
     * 6-character text. Any other format is checked by the format's own expression.
     */
    private fun validationForm(): Boolean {
        val textFormat: TextFormat = questionObject.question.textFormat
        return if (textFormat.id == 0) {
            questionObject.question.minLength <= inputString.length && (questionObject.question.maxLength == 0 || inputString.length <= questionObject.question.maxLength)
        } else {
            isNotValidByExpression = true
            textFormat.isValidByExpression(inputString)
        }
    }

    override fun getRequestFormData(): RequestFormData {
        val requestFormData = super.getRequestFormData()
        requestFormData.answer = inputString
        return requestFormData
    }

    override fun init() {
        viewBinding = TextInputFieldBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun isValid(): Boolean {
        // Recorded before the visibility check, so a hidden question still reports whether text
        // was entered.
        hasAnswer = inputString.isNotEmpty()
        return if (visibility == View.VISIBLE) {
            // Amounts to: not required and empty passes with no format check; otherwise the text
            // goes through validationForm.
            if (!isRequired && !(isRequired || inputString.isNotEmpty())) {
                true
            } else {
                validationForm()
            }
        } else {
            true
        }
    }

    override fun showData() {
        showError(false)
        viewBinding.inputLayout.isHelperTextEnabled = questionObject.question.hint!!.isNotEmpty()
        viewBinding.inputLayout.helperText = questionObject.question.hint
        viewBinding.inputField.addTextChangedListener(textWatcher)
        if(questionObject.question.isHasDefaultValue){
            val defaultVal = questionObject.question.fieldDefaultValue.fieldValue
            viewBinding.inputField.setText(defaultVal)
        }
        // Runs after the default is set, so a saved answer replaces the default in the field.
        if (questionObject.questionAnswer.answer!!.isNotEmpty()) {
            inputString = questionObject.questionAnswer.answerStr
            viewBinding.inputField.setText(inputString)
        }
    }

    override fun showError(isShow: Boolean, error: String) {
        viewBinding.inputLayout.isErrorEnabled = isShow
        viewBinding.inputLayout.error = getErrorStr(isShow, error)
    }
}
