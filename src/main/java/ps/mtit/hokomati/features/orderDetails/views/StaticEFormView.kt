/*
 * Builds a read-only vertical list of an e-form's answered questions by appending title, value,
 * spacer and attachment views in order. setEForm clears the views and the shared
 * dependencyFieldValues map, then walks sections, containers and columns, passing each column's
 * questions to processQuestionsWithDependencies. That method first shows questions with no
 * dependency, then repeatedly shows dependent questions whose parent answer, stored by
 * setupQuestionItem, equals the expected value. setupQuestionItem picks a renderer by question
 * type and, for simple questions, by data type; most simple answers end up as plain text.
 */
package ps.mtit.hokomati.features.orderDetails.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import extensions.dpToPx
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.EForm
import ps.mtit.hokomati.features.addOrder.QuestionDataType
import ps.mtit.hokomati.features.addOrder.QuestionObject
import ps.mtit.hokomati.features.addOrder.QuestionType

class StaticEFormView : LinearLayout {
    /**
     * Shared layout params for every child except spacers: full width, with height wrapping the
     * content.
     */
    private val lp = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
    )
    /**
     * Answer of each shown question, keyed by question id; it is filled as questions are shown and
     * read when deciding whether dependent questions appear. Only setEForm clears it, so it
     * carries across all columns and sections of one form.
     */
    private val dependencyFieldValues = mutableMapOf<Int, String>()

    constructor(context: Context) : super(context, null, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs,
        0
    ) {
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
     * Stacks children vertically with 16dp side padding and no top or bottom padding.
     */
    private fun init() {
        orientation = VERTICAL
        val padding = context.dpToPx(16f)
        setPadding(padding, 0, padding, 0)
    }

    private fun addAttachmentView(questionObject: QuestionObject) {
        val attachmentView = ShowAttachmentView(context)
        attachmentView.setQuestionObject(questionObject)
        addView(attachmentView, lp)
    }

    private fun addCheckBox(questionObject: QuestionObject) {
        addTextView(questionObject.questionAnswer.answerStr)
    }

    private fun addDataTableView(questionObject: QuestionObject) {
        // For each row in questionFields, repeats the table question's name and a 16dp gap, then
        // adds a title and answer line per field in that row; a table with two rows of three
        // fields thus adds the question name twice and six title/value pairs.
        questionObject.question.questionFields.forEach { questionFields->
            addQuestionTitleTextView(questionObject.question.name)
            addSpaceView(16F)
            questionFields.forEach {
                addQuestionTitleTextView(it.name)
                addTextView(it.questionAnswerInfo.answerStr)
            }
        }
    }

    private fun addDateView(questionObject: QuestionObject) {
        addTextView(questionObject.questionAnswer.answerStr)
    }

    private fun addDropDownView(questionObject: QuestionObject) {
        addTextView(questionObject.questionAnswer.answerStr)
    }

    private fun addMultipleLinesEditText(questionObject: QuestionObject) {
        addTextView(questionObject.questionAnswer.answerStr)
    }

    private fun addQuestionTitleTextView(questionName: String) {
        val title = TextView(context)
        title.text = questionName
        title.setTextColor(ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null))
        title.typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
        title.textSize = 14F
        val padding = context.dpToPx(4f)
        // Bottom padding is twice the top: with 4dp, that is 4dp above and 8dp below.
        title.setPadding(0, padding, 0, 2 * padding)
        title.textAlignment = TEXT_ALIGNMENT_VIEW_START
        addView(title, lp)
    }

    private fun addRadioButton(questionObject: QuestionObject) {
        addTextView(questionObject.questionAnswer.answerStr)
    }

    private fun addSingleDecimalEditText(questionObject: QuestionObject) {
        addTextView(questionObject.questionAnswer.answerStr)
    }

    private fun addSingleEditText(questionObject: QuestionObject) {
        addTextView(questionObject.questionAnswer.answerStr)
    }

    private fun addSingleNumberEditText(questionObject: QuestionObject) {
        addTextView(questionObject.questionAnswer.answerStr)
    }

    /**
     * Adds an empty Space whose height is margin in dp converted to pixels.
     */
    private fun addSpaceView(margin: Float) {
        val space = Space(context)
        addView(
            space,
            LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                context.dpToPx(margin)
            )
        )
    }

    private fun addTextView(str: String) {
        val value = TextView(context)
        value.text = str
        value.textSize = 12F
        value.typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
        value.setTextColor(ResourcesCompat.getColor(context.resources, R.color.color_80959FA5, null))
        value.textAlignment = TEXT_ALIGNMENT_VIEW_START
        addView(value, lp)
    }

    private fun addTitleTextView(str: String) {
        if (str.isEmpty())
            return
        val title = TextView(context)
        title.text = str
        title.textSize = 18f
        title.typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
        title.setTextColor(ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null))
        title.textAlignment = TEXT_ALIGNMENT_VIEW_START
        this.addView(title, lp)
    }

    private fun handleSimpleQuestionDateType(questionObject: QuestionObject) {
        addQuestionTitleTextView(questionObject.question.name)
        // Data types with no renderer below add only the title, with no answer text.
        when (questionObject.question.questionDataType) {
            QuestionDataType.DATA_TYPE_CHECK_BOX ->
                addCheckBox(questionObject)
            QuestionDataType.DATA_TYPE_DATE ->
                addDateView(questionObject)
            QuestionDataType.DATA_TYPE_DECIMAL_NUM ->
                addSingleDecimalEditText(questionObject)
            QuestionDataType.DATA_TYPE_DROP_DOWN ->
                addDropDownView(questionObject)
            QuestionDataType.DATA_TYPE_INT_NUM ->
                addSingleNumberEditText(questionObject)
            QuestionDataType.DATA_TYPE_MULTIPLE_CHOICE_RADIO ->
                addRadioButton(questionObject)
            QuestionDataType.DATA_TYPE_MULTIPLE_LINES ->
                addMultipleLinesEditText(questionObject)
            QuestionDataType.DATA_TYPE_SINGLE_LINE ->
                addSingleEditText(questionObject)
            QuestionDataType.DATA_TYPE_NET_PROMOTER_SCORE,
            QuestionDataType.DATA_TYPE_STAR_RATING,
            QuestionDataType.DATA_TYPE_SLIDER_SCALE,
            QuestionDataType.DATA_TYPE_UNKNOWN -> {

            }
        }
    }

    private fun processQuestionsWithDependencies(questionList: ArrayList<QuestionObject>) {
        val processed = mutableSetOf<Int>()
        // A copy, so removals do not touch the caller's list.
        var remaining = questionList.toMutableList()

        // Initial pass: show all independent questions and buffer those with dependency
        remaining.removeAll {
            if (!it.question.hasDependency) {
                setupQuestionItem(it)
                addSpaceView(8f)
                processed.add(it.question.id)
                true
            } else {
                false
            }
        }

        // Loop until all dependent questions are either shown or all dependencies are resolved
        var maxIterations = remaining.size * 2 // Safety limit
        while (remaining.isNotEmpty() && maxIterations > 0) {
            val toProcess = mutableListOf<QuestionObject>()

            for (question in remaining) {
                if (shouldShowQuestion(question)) {
                    setupQuestionItem(question)
                    addSpaceView(8f)
                    processed.add(question.question.id)
                    toProcess.add(question)
                }
            }

            remaining.removeAll(toProcess)
            maxIterations--
        }
    }

    private fun setupQuestionItem(questionObject: QuestionObject) {
        // The stored value is answer, while the text views display answerStr.
        val answerStr = questionObject.questionAnswer.answer

        // Store the value if this is a potential dependency field
        updateDependencyFieldValue(questionObject.question.id, answerStr)

        // Types without a branch add no view, but their answer is already recorded above, so
        // dependent questions can still match it.
        when (questionObject.question.questionType) {
            QuestionType.TYPE_SIMPLE ->
                handleSimpleQuestionDateType(questionObject)
            QuestionType.TYPE_TABLE -> {
                addDataTableView(questionObject)
            }
            QuestionType.TYPE_ATTACHMENT ->
                addAttachmentView(questionObject)
            QuestionType.TYPE_MATRIX,
            QuestionType.TYPE_RUBRIC_MATRIX,
            QuestionType.TYPE_RANKING,
            QuestionType.TYPE_RATING,
            QuestionType.TYPE_SUB_FORM,
            QuestionType.TYPE_UNKNOWN -> {

            }
        }
    }

    // Helper method to determine if a question should be displayed based on dependencies
    private fun shouldShowQuestion(questionObject: QuestionObject): Boolean {
        val question = questionObject.question

        // If no dependency, always show
        if (!question.hasDependency) {
            return true
        }

        // Get dependency field ID and expected value
        val dependencyFieldId = question.dependencyFieldId
        val dependencyFieldValue = question.dependencyFieldValue

        // Check if the dependency field has been processed
        val actualValue = dependencyFieldValues[dependencyFieldId] ?: ""

        return actualValue == dependencyFieldValue
    }

    // Helper method to update dependency field values
    private fun updateDependencyFieldValue(questionId: Int, value: String) {
        dependencyFieldValues[questionId] = value
    }

    // Helper method to get dependency field value
    fun getDependencyValue(fieldId: Int): String {
        // Ids never stored give an empty string.
        return dependencyFieldValues[fieldId] ?: ""
    }

    fun setEForm(eForm: EForm) {
        // Clear existing content before adding new
        removeAllViews()
        // Clearing here keeps answers from a previous form from satisfying dependencies in the new
        // one.
        dependencyFieldValues.clear()

        // With no sections, the view is left empty, without even a spacer.
        if (eForm.sections.isNotEmpty()) {
            addSpaceView(16f)
            for (section in eForm.sections) {
                for (container in section.containers) {
                    for (column in container.columns) {
                        // Pass all questions at once for dependency processing
                        processQuestionsWithDependencies(column.questionList)
                    }
                }
                addSpaceView(8f)
            }
        }
    }

    // Method to update dependency values externally
    fun updateDependencyValue(fieldId: Int, value: String) {
        updateDependencyFieldValue(fieldId, value)
    }
}
