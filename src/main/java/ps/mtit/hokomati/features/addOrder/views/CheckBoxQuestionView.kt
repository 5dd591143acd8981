/*
 * Shows a form question's options as checkboxes and keeps the checked ones in `selectedItems`,
 * keyed by option id. `showData` builds the boxes, then pre-checks the default value and any saved
 * answer. User taps update the map and push codes to the value listener. `isValid` sets
 * `hasAnswer`, which `getRequestFormData` reads, so validate before building form data.
 */
package ps.mtit.hokomati.features.addOrder.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.collection.ArrayMap
import app.databinding.LinearItemBinding
import com.google.android.material.checkbox.MaterialCheckBox
import ps.mtit.hokomati.features.addOrder.Options
import ps.mtit.hokomati.features.addOrder.RequestFormData

class CheckBoxQuestionView : BaseQuestionView {
    private lateinit var viewBinding: LinearItemBinding
    /**
     * Keys are checkbox view ids, which are set to option ids, so a duplicate check of one option
     * keeps a single entry.
     */
    private val selectedItems = ArrayMap<Int, Options>()

    private val mOnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            handleCheckChange(
                this,
                buttonView,
                isChecked
            )
        }

    private fun handleCheckChange(
        view: CheckBoxQuestionView, buttonView: CompoundButton?, isChecked: Boolean
    ) {
        buttonView?.let {
            // Setting `isChecked` in code also fires this listener, but `isPressed` is false then,
            // so only user taps change the map.
            if (it.isPressed) {
                if (isChecked && !view.selectedItems.containsKey(it.id)) {
                    view.selectedItems[it.id] = it.tag as Options
                } else if (!isChecked && view.selectedItems.containsKey(it.id)) {
                    view.selectedItems.remove(it.id)
                }
            }
        }

        // Fires once per selected option with the same question id, so with two options checked
        // the listener gets two calls, each with one code.
        for ((key, value) in view.selectedItems.entries) {
            view.questionValueSetListener?.onQuestionValueSet(
                view.questionObject.question.id, value.code
            )
        }

        view.showError(false)
    }


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    override fun isValid(): Boolean {
        hasAnswer = selectedItems.isNotEmpty()

        if (visibility == View.VISIBLE) {
            // A visible required question needs a selection. Any other case returns true, e.g. an
            // optional question with nothing checked.
            if (isRequired || (!isRequired && selectedItems.isNotEmpty())) {
                return selectedItems.isNotEmpty()
            }
        }
        return true
    }

    override fun getRequestFormData(): RequestFormData {
        val requestFormData = super.getRequestFormData()

        if (!hasAnswer) {
            return requestFormData
        }

        // `joinToString` uses ", " by default, so codes A and B become "A, B". `showData` splits
        // on "," and trims, which reads this form back.
        requestFormData.answer = selectedItems.values.joinToString(
            transform = { options -> options.code }
        )

        requestFormData.answerDescriptionAr = selectedItems.values.joinToString(
            transform = { options -> options.nameAR }
        )

        requestFormData.answerDescriptionEn = selectedItems.values.joinToString(transform = { o ->
            o.nameEN
        })
        return requestFormData
    }

    override fun init() {
        viewBinding = LinearItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun showData() {
        showError(false)

        val options = questionObject.question.options

        // Boxes are added only when the child count differs from the option count, so repeated
        // calls do not duplicate them. The default and answer are applied only in that pass too.
        if (options.size != viewBinding.layoutRoot.childCount) {
            for (option in questionObject.question.options) {
                val checkBox = MaterialCheckBox(context)

                checkBox.id = option.id
                checkBox.text = option.name
                checkBox.tag = option
                checkBox.setOnCheckedChangeListener(mOnCheckedChangeListener)
                viewBinding.layoutRoot.addView(checkBox)
            }

            // Default Value
            if (questionObject.question.isHasDefaultValue) {
                val defaultValue =
                    questionObject.question.fieldDefaultValue.fieldValue

                options.firstOrNull { it.code == defaultValue }?.let {
                    selectedItems[it.id] = it
                    check(viewBinding.layoutRoot, it.id)
                }
            }

            // Answer
            val answer = questionObject.questionAnswer.answer

            // An empty answer gives one empty token, which selects an option only if its code is
            // empty.
            val answers = answer.split(",")

            for (s in answers) {
                options.firstOrNull { it.code == s.trim() }?.let {
                    selectedItems[it.id] = it

                    check(viewBinding.layoutRoot, it.id)
                }
            }
        }
    }

    /**
     * Checks the first `MaterialCheckBox` whose id matches and stops. Children of other types are
     * skipped.
     */
    private fun check(layout: LinearLayout, @IdRes checkId: Int) {
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)

            if (child.id == checkId) {
                if (child is MaterialCheckBox) {
                    child.isChecked = true
                    return
                }
            }
        }
    }

    override fun showError(isShow: Boolean, error: String) {
        // `INVISIBLE` keeps the title's space, so the layout does not shift when the error shows.
        viewBinding.tvTitle.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        viewBinding.tvTitle.text = getErrorStr(isShow, error)
    }

}
