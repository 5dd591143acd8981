/*
 * Shows one row of a data table inside a form, as a column of sub-questions with a delete button.
 * showData fills the binding's buttonContainer: a spacer, then for each field a title, a view
 * chosen by the field's data type and a spacer, then a closing spacer. isValid and
 * getRequestFormData then walk that container's children and act only on the BaseQuestionView
 * ones, so titles and spacers are skipped. The inherited questionObject, index and both listeners
 * must be set before showData, because each child copies onQuestionViewListener when it is
 * created.
 */
package ps.mtit.hokomati.features.addOrder.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.databinding.ButtonBarBindingBase
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.QuestionDataType
import ps.mtit.hokomati.features.addOrder.QuestionObject
import ps.mtit.hokomati.features.addOrder.RequestFormData
import ps.mtit.hokomati.features.addOrder.interfaces.OnDeleteDataTableItemListener
import app.util.AppUtils

class DataTableItemQuestionView : BaseQuestionView {
    /**
     * Every constructor calls init, so the binding is inflated whichever constructor the layout
     * system uses.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Inflated in init and attached to this view: buttonContainer holds every generated child,
     * titleView carries the row error, and primaryButton deletes the row.
     */
    private lateinit var viewBinding: ButtonBarBindingBase
    /**
     * Selects which stored row of questionFields is shown; a negative value shows the blank fields
     * template instead.
     */
    var index = -1

    override fun init() {
        viewBinding = ButtonBarBindingBase.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A hidden row always counts as valid. The row is invalid if any child question is invalid or
     * if there are no question views at all, which happens when every field has a type that adds
     * no view.
     */
    override fun isValid(): Boolean {
        if (visibility == View.VISIBLE) {
            var valid = true
            var questionsCount = 0
            for (i in 0 until viewBinding.buttonContainer.childCount) {
                val baseQuestionView = viewBinding.buttonContainer.getChildAt(i)

                if (baseQuestionView is BaseQuestionView) {
                    questionsCount++

                    valid = valid && baseQuestionView.isValid()

                    // Runs for every child, even after valid is already false, so all failing
                    // required children show their errors at once. Example: three children with
                    // the second invalid and required gives a false result and an error on the
                    // second child only.
                    baseQuestionView.showError(!baseQuestionView.isValid() && baseQuestionView.isRequired)

                }
            }
            return valid && questionsCount != 0
        } else {
            return true
        }
    }

    /**
     * Clears any old error first. For two fields the container ends up with eight children: space,
     * title, view, space, title, view, space, space.
     */
    override fun showData() {
        showError(false)

        addSpaceView(8f)

        // A valid index selects the stored row of fields; otherwise the blank field template is used
        if (index >= 0 && questionObject.question.questionFields.isNotEmpty()) {
            questionObject.question.questionFields[index].forEach {
                setupQuestionItem(QuestionObject(question = it, questionAnswer = it.questionAnswerInfo))

                addSpaceView(8f)
            }
        } else {
            questionObject.question.fields.forEach {
                setupQuestionItem(QuestionObject(question = it, questionAnswer = it.questionAnswerInfo))

                addSpaceView(8f)
            }
        }

        addSpaceView(8f)

        // Passes this row so the listener can identify which row to remove; with no listener set,
        // the click does nothing.
        viewBinding.primaryButton.setOnClickListener {
            onDeleteDataTableItemListener?.onDeleteDataTableItem(this)
        }


    }

    /**
     * Adds one entry per question child, in container order, to dataTableFields. A row with no
     * question views returns an empty list.
     */
    override fun getRequestFormData(): RequestFormData {
            val requestFormData = RequestFormData()

            for (i in 0 until viewBinding.buttonContainer.childCount) {
                val baseQuestionView = viewBinding.buttonContainer.getChildAt(i)

                if (baseQuestionView is BaseQuestionView) {
                    requestFormData.dataTableFields.add(baseQuestionView.getRequestFormData())
                }
            }

            return requestFormData
        }

    override fun showError(isShow: Boolean, error: String) {
        // INVISIBLE rather than GONE keeps the title's space reserved, so showing or hiding the
        // error does not shift the rows below.
        viewBinding.titleView.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        viewBinding.titleView.error = getErrorStr(isShow, error)
    }

    /**
     * The title is always added, even for data types that add no question view.
     */
    private fun setupQuestionItem(questionObject: QuestionObject) {
        addQuestionTitleTextView(questionObject.question.name)

        handleSimpleQuestionDateType(questionObject)
    }

    var onDeleteDataTableItemListener: OnDeleteDataTableItemListener? = null
    /**
     * One params object shared by every title and question child; spacers build their own params
     * because their height is fixed.
     */
    private val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * Star rating, net promoter score, slider scale and unknown types add nothing to the
     * container.
     */
    private fun handleSimpleQuestionDateType(questionObject: QuestionObject) {
        when (questionObject.question.questionDataType) {
            QuestionDataType.DATA_TYPE_MULTIPLE_CHOICE_RADIO -> addRadioButton(questionObject)

            // Long option lists are shown in a popup instead of a drop-down
            QuestionDataType.DATA_TYPE_DROP_DOWN -> if (questionObject.question.options.size <= 10) {
                addDropDownView(questionObject)
            } else {
                addPopupView(questionObject)
            }

            QuestionDataType.DATA_TYPE_CHECK_BOX -> addCheckBox(questionObject)

            QuestionDataType.DATA_TYPE_STAR_RATING, QuestionDataType.DATA_TYPE_NET_PROMOTER_SCORE, QuestionDataType.DATA_TYPE_SLIDER_SCALE, QuestionDataType.DATA_TYPE_UNKNOWN -> {
            }

            QuestionDataType.DATA_TYPE_SINGLE_LINE -> addSingleEditText(questionObject)

            QuestionDataType.DATA_TYPE_MULTIPLE_LINES -> addMultipleLinesEditText(questionObject)

            QuestionDataType.DATA_TYPE_INT_NUM -> addSingleNumberEditText(questionObject)

            QuestionDataType.DATA_TYPE_DECIMAL_NUM -> addSingleDecimalEditText(questionObject)

            QuestionDataType.DATA_TYPE_DATE -> addDateView(questionObject)
        }
    }

    /**
     * The input-type setup runs after showData, once the child has its question data.
     */
    private fun addSingleEditText(questionObject: QuestionObject) {
        val editTextQuestionView = EditTextQuestionView(context)
        editTextQuestionView.setQuestionObjectData(questionObject)
        editTextQuestionView.onQuestionViewListener = onQuestionViewListener
        editTextQuestionView.showData()
        editTextQuestionView.setUpSingleLineEditText()

        viewBinding.buttonContainer.addView(editTextQuestionView, layoutParams)
    }

    private fun addMultipleLinesEditText(questionObject: QuestionObject) {
        val editTextQuestionView = MultiLineEditTextQuestionView(context)
        editTextQuestionView.setQuestionObjectData(questionObject)
        editTextQuestionView.onQuestionViewListener = onQuestionViewListener
        editTextQuestionView.showData()

        viewBinding.buttonContainer.addView(editTextQuestionView, layoutParams)
    }

    /**
     * Same order as the single-line case, with numeric input set up after showData.
     */
    private fun addSingleNumberEditText(questionObject: QuestionObject) {
        val editTextQuestionView = EditTextQuestionView(context)
        editTextQuestionView.setQuestionObjectData(questionObject)
        editTextQuestionView.onQuestionViewListener = onQuestionViewListener
        editTextQuestionView.showData()
        editTextQuestionView.setUpSingleNumberEditText()

        viewBinding.buttonContainer.addView(editTextQuestionView, layoutParams)
    }

    /**
     * Same order as the single-line case, with decimal input set up after showData.
     */
    private fun addSingleDecimalEditText(questionObject: QuestionObject) {
        val editTextQuestionView = EditTextQuestionView(context)
        editTextQuestionView.setQuestionObjectData(questionObject)
        editTextQuestionView.onQuestionViewListener = onQuestionViewListener
        editTextQuestionView.showData()
        editTextQuestionView.setUpSingleDecimalEditText()

        viewBinding.buttonContainer.addView(editTextQuestionView, layoutParams)
    }

    private fun addDateView(questionObject: QuestionObject) {
        val dateQuestionView = DateQuestionView(context)
        dateQuestionView.setQuestionObjectData(questionObject)
        dateQuestionView.onQuestionViewListener = onQuestionViewListener
        dateQuestionView.showData()

        viewBinding.buttonContainer.addView(dateQuestionView, layoutParams)
    }

    /**
     * Unlike the text, date, check box and radio views, this child is added to the container
     * before showData is called.
     */
    private fun addPopupView(questionObject: QuestionObject) {
        val popUpQuestionView = PopUpQuestionView(context)
        popUpQuestionView.setQuestionObjectData(questionObject)
        popUpQuestionView.onQuestionViewListener = onQuestionViewListener

        viewBinding.buttonContainer.addView(popUpQuestionView, layoutParams)

        popUpQuestionView.showData()
    }

    /**
     * Added to the container before showData, as the popup is.
     */
    private fun addDropDownView(questionObject: QuestionObject) {
        val dropDownQuestionView = DropDownQuestionView(context)
        dropDownQuestionView.setQuestionObjectData(questionObject)
        dropDownQuestionView.onQuestionViewListener = onQuestionViewListener

        viewBinding.buttonContainer.addView(dropDownQuestionView, layoutParams)

        dropDownQuestionView.showData()
    }

    private fun addCheckBox(questionObject: QuestionObject) {
        val checkBoxQuestionView = CheckBoxQuestionView(context)
        checkBoxQuestionView.setQuestionObjectData(questionObject)
        checkBoxQuestionView.onQuestionViewListener = onQuestionViewListener

        checkBoxQuestionView.showData()

        viewBinding.buttonContainer.addView(checkBoxQuestionView, layoutParams)
    }

    private fun addRadioButton(questionObject: QuestionObject) {
        val radioButtonQuestionView = RadioButtonQuestionView(context)
        radioButtonQuestionView.setQuestionObjectData(questionObject)
        radioButtonQuestionView.onQuestionViewListener = onQuestionViewListener
        radioButtonQuestionView.showData()

        viewBinding.buttonContainer.addView(radioButtonQuestionView, layoutParams)
    }

    /**
     * The question title gets 4dp of top padding and twice that below, to separate it from its
     * input.
     */
    private fun addQuestionTitleTextView(questionName: String) {
        val questionTitleTextView = TextView(context)
        questionTitleTextView.text = questionName
        questionTitleTextView.setTextColor(
            ResourcesCompat.getColor(context.resources, R.color.colorBlack, null)
        )
        questionTitleTextView.textSize = 14f
        questionTitleTextView.typeface = ResourcesCompat.getFont(context, R.font.arial_bold)
        val padding = AppUtils.dpToPx(context, 4f)
        questionTitleTextView.setPadding(0, padding, 0, padding * 2)
        questionTitleTextView.textAlignment = TEXT_ALIGNMENT_VIEW_START

        viewBinding.buttonContainer.addView(questionTitleTextView, layoutParams)
    }

    private fun addTitleTextView(titleStr: String) {
        // An empty title adds no view at all.
        if (titleStr.isEmpty()) {
            return
        }
        val titleTextView = TextView(context)
        titleTextView.text = titleStr
        titleTextView.textSize = 18f
        titleTextView.typeface = ResourcesCompat.getFont(context, R.font.arial_bold)
        titleTextView.setTextColor(
            ResourcesCompat.getColor(context.resources, R.color.colorBlack, null)
        )
        titleTextView.textAlignment = TEXT_ALIGNMENT_VIEW_START

        viewBinding.buttonContainer.addView(titleTextView, layoutParams)
    }

    private fun addTextView(titleStr: String) {
        val textView = TextView(context)
        textView.text = titleStr
        textView.textSize = 12f
        textView.typeface = ResourcesCompat.getFont(context, R.font.arial_medium)
        textView.setTextColor(
            ResourcesCompat.getColor(context.resources, R.color.colorDarkGrey, null)
        )
        textView.textAlignment = TEXT_ALIGNMENT_VIEW_START

        viewBinding.buttonContainer.addView(textView, layoutParams)
    }

    /**
     * The height is converted from dp to pixels, so an 8dp spacer keeps the same physical size on
     * every screen density.
     */
    private fun addSpaceView(heightInDp: Float) {
        val space = Space(context)
        val height = AppUtils.dpToPx(context, heightInDp)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            height
        )

        viewBinding.buttonContainer.addView(space, layoutParams)
    }
}
