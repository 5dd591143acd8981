/*
 * Shows a question whose answer is picked from a searchable pop-up list, keeping the chosen index
 * in selectedPosition against the current options list. showData loads the options, filtered by a
 * parent question's answer when there is one, restores a default or saved answer, and wires a
 * field click to open the search pop-up. The pop-up's callback records the pick, clears dependent
 * sibling questions and rebuilds them. getRequestFormData reads options[selectedPosition], relying
 * on the hasAnswer flag that isValid refreshes.
 */
package ps.mtit.hokomati.features.addOrder.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TextInputFormBinding
import ps.mtit.hokomati.features.addOrder.Options
import ps.mtit.hokomati.features.addOrder.RequestFormData
import ps.mtit.hokomati.features.addOrder.views.optionsPopUp.SearchPopUpView

class PopUpQuestionView : BaseQuestionView {

    private lateinit var viewBinding: TextInputFormBinding

    /**
     * Options currently offered; getOptions replaces this list on every showData, so
     * selectedPosition only has meaning against the latest list.
     */
    private var options: ArrayList<Options> = ArrayList()
    /**
     * Index into options, or -1 for no selection; a parent question resets it to -1 on its
     * dependent children when its own answer changes.
     */
    var selectedPosition = -1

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

    private val onSelectOptionListener: SearchPopUpView.OnSelectOptionListener =
        object : SearchPopUpView.OnSelectOptionListener {
            override fun onSelectOption(selectedPosition: Int) {
                showError(false)
                // Stored before notifying children, because their showData calls getOptions, which
                // reads this view's isValid and getRequestFormData to filter by the new answer.
                this@PopUpQuestionView.selectedPosition = selectedPosition
                notifyOtherQuestions()
                viewBinding.inputField.setText(options[this@PopUpQuestionView.selectedPosition].name)
            }
        }

    /**
     * Picks the option list. A top-level question (parentQuestionId 0), or one with no sibling
     * matching the parent id, gets all options. Otherwise it keeps only the options whose parentId
     * equals the parent PopUp or DropDown view's answer, or an empty list while that parent is
     * invalid. Example: a parent answered with code A keeps only options with parentId A.
     */
    private fun getOptions() {
        if (questionObject.question.parentQuestionId == 0) {
            options = questionObject.question.options
            return
        }
        // Only siblings in the same container are searched, so a parent question must sit in the
        // same ViewGroup to filter this one.
        val parent = parent as ViewGroup
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is PopUpQuestionView && child.questionObject.question.id == questionObject.question.parentQuestionId) {
                options = if (child.isValid()) {
                    val parentSelectedId = child.getRequestFormData().answer
                    val options = ArrayList<Options>()
                    for (option in questionObject.question.options) {
                        if (option.parentId.equals(parentSelectedId)) {
                            options.add(option)
                        }
                    }
                    ArrayList(options)
                } else {
                    ArrayList()
                }
                return
            }

            if (child is DropDownQuestionView && child.questionObject.question.id == questionObject.question.parentQuestionId) {
                options = if (child.isValid()) {
                    val parentSelectedId = child.getRequestFormData().answer
                    val options = ArrayList<Options>()
                    for (option in questionObject.question.options) {
                        if (option.parentId.equals(parentSelectedId)) {
                            options.add(option)
                        }
                    }
                    ArrayList(options)
                } else {
                    ArrayList()
                }
                return
            }
        }
        options = questionObject.question.options
    }

    /**
     * This function notify the other questions whose parent is this question that this question value is chosen
     */
    private fun notifyOtherQuestions() {
        // Each dependent child is cleared and its showData re-run, which filters its options
        // again; if the child then restores a default or saved answer, it notifies its own
        // children in turn.
        val parent = parent as ViewGroup

        var child: View
        for (i in 0 until parent.childCount) {
            child = parent.getChildAt(i)

            if (child is PopUpQuestionView && child.questionObject.question.parentQuestionId == questionObject.question.id) {
                child.selectedPosition = -1
                child.setSelectedTextext("")
                child.showData()
            } else if (child is DropDownQuestionView && child.questionObject.question.parentQuestionId == questionObject.question.id) {
                child.selectedPosition = -1
                child.setSelectedTextext("")
                child.showData()
            }
        }
    }

    override fun getRequestFormData(): RequestFormData {
        val requestFormData = super.getRequestFormData()
        // hasAnswer is set by isValid, so isValid must run first for the answer fields to match
        // the current selection.
        if (!hasAnswer) return requestFormData
        val selectedItem: Options = options[selectedPosition]
        requestFormData.answer = selectedItem.code
        requestFormData.answerDescriptionAr = selectedItem.nameAR
        requestFormData.answerDescriptionEn = selectedItem.nameEN
        return requestFormData
    }

    override fun init() {
        viewBinding = TextInputFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun isValid(): Boolean {
        hasAnswer = selectedPosition != -1
        // A hidden question always passes; a visible one passes when it is optional or something
        // is selected.
        return if (visibility == View.VISIBLE) !isRequired || selectedPosition != -1 else true
    }

    fun setSelectedTextext(selectedTextext: String) {
        viewBinding.inputField.setText(selectedTextext)
    }

    override fun showData() {
        showError(false)
        viewBinding.inputLayout.isHelperTextEnabled = questionObject.question.hint.isNotEmpty()
        viewBinding.inputLayout.helperText = questionObject.question.hint
        getOptions()

        // Set default value
        if (questionObject.question.isHasDefaultValue) {
            val defaultOptionValue = questionObject.question.fieldDefaultValue.fieldValue
            // indexOfFirst gives -1 when no option has the default code, and getOrNull(-1) then
            // leaves the field empty.
            selectedPosition = options.indexOfFirst { it.code == defaultOptionValue }
            notifyOtherQuestions()
            viewBinding.inputField.setText(options.getOrNull(selectedPosition)?.name ?: "")
        }

        // Answer
        val lastAnswerId = questionObject.questionAnswer.answer
        // A saved answer whose code is still among the current options overrides the default;
        // otherwise the default, or no selection, stands.
        val lastAnswerPosition = options.indexOfFirst { it.code == lastAnswerId }
        if (lastAnswerId.isNotEmpty() && lastAnswerPosition != -1) {
            selectedPosition = lastAnswerPosition
            notifyOtherQuestions()
            viewBinding.inputField.setText(questionObject.questionAnswer.answerStr)
        }

        // Opens the search pop-up through the listener with the current list and selection; the
        // pick comes back through onSelectOptionListener.
        viewBinding.inputField.setOnClickListener {
            showError(false)
            onQuestionViewListener?.onClickSearch(
                options,
                selectedPosition,
                onSelectOptionListener
            )
        }
    }

    override fun showError(isShow: Boolean, error: String) {
        viewBinding.inputLayout.isErrorEnabled = isShow
        viewBinding.inputLayout.error = getErrorStr(isShow, error)
    }
}
