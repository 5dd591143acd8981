/*
 * Shows a single-choice question as a horizontal radio group built from the question's options,
 * with each button carrying its option id and its Options object as tag. showData builds the
 * buttons and restores a default or saved answer. User taps update checkedBox and selectedOption
 * and report the chosen code to questionValueSetListener. getRequestFormData fills the answer from
 * selectedOption once isValid has set hasAnswer.
 */
package ps.mtit.hokomati.features.addOrder.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import app.databinding.RadioGroupBinding
import ps.mtit.hokomati.features.addOrder.Options
import ps.mtit.hokomati.features.addOrder.RequestFormData

class RadioButtonQuestionView : BaseQuestionView {

    private lateinit var viewBinding: RadioGroupBinding

    /**
     * Holds the checked option's id, which is also the button's view id, or -1 when nothing is
     * chosen.
     */
    private var checkedBox: Int = -1
    private var selectedOption = Options()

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
        // hasAnswer comes from isValid, so isValid should run before this for the result to
        // reflect checkedBox.
        if (!hasAnswer) return requestFormData
        with(requestFormData) {
            answer = selectedOption.code
            answerDescriptionAr = selectedOption.nameAR
            answerDescriptionEn = selectedOption.nameEN
        }
        return requestFormData
    }

    override fun init() {
        viewBinding = RadioGroupBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun isValid(): Boolean {
        hasAnswer = checkedBox != -1
        return if (visibility == View.VISIBLE) !isRequired || checkedBox != -1 else true
    }

    override fun showData() {
        showError(false)
        val options = questionObject.question.options
        viewBinding.optionGroup.orientation = RadioGroup.HORIZONTAL
        // When the group already holds one button per option, the method returns here, so the
        // buttons are built once and the default and saved-answer steps below are skipped on later
        // calls.
        if (options.size == viewBinding.optionGroup.childCount) return
        for (option in options) {
            val radioButton = MaterialRadioButton(context)
            radioButton.id = option.id
            radioButton.text = option.name
            radioButton.tag=option
            radioButton.setOnCheckedChangeListener(mOnCheckedChangeListener)
            viewBinding.optionGroup.addView(radioButton)
        }
        // Set default value
        if (questionObject.question.isHasDefaultValue) {
            val defaultOptionValue = questionObject.question.fieldDefaultValue.fieldValue
            val selectedOption = options.find { it.code == defaultOptionValue }
            // Inside run, id and this refer to the matched option; the qualified name is needed
            // because the local selectedOption shadows the field.
            selectedOption?.run {
                checkedBox = id
                this@RadioButtonQuestionView.selectedOption = this
                viewBinding.optionGroup.check(id)
            }
        }

        // Answer by user before
        val lastAnswerId = questionObject.questionAnswer.answer
        // The saved answer is applied after the default, so it wins when both match.
        if (lastAnswerId.isNotEmpty()) {
            options.find { it.code == lastAnswerId }?.run {
                checkedBox = id
                selectedOption = this
                viewBinding.optionGroup.check(id)
            }
        }
    }

    private val mOnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && buttonView.isPressed && isChecked) {
                showError(false)
                checkedBox = buttonView.id
                selectedOption=buttonView.tag as Options
                questionValueSetListener?.onQuestionValueSet(
                    questionObject.question.id,
                    selectedOption.code
                )
            }
        }

    override fun showError(isShow: Boolean, error: String) {
        viewBinding.titleView.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        viewBinding.titleView.text = getErrorStr(isShow, error)
    }
}
