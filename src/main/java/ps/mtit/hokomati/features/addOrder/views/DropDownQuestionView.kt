/*
 * Shows a form question as a dropdown field and keeps the chosen option as an index,
 * selectedPosition, into the options list, with -1 meaning nothing is chosen. showData fills the
 * list with either all of the question's options or, for a dependent question, only those whose
 * parentId matches the answer of the sibling view that is its parent. Picking an option, or
 * restoring a default or earlier answer, calls notifyOtherQuestions, which makes each dependent
 * sibling clear itself and re-run showData, so choices cascade down the chain. Both lookups cast
 * parent to ViewGroup, so showData needs questionObject set and the view attached to its
 * container. isValid must run before getRequestFormData because isValid sets hasAnswer.
 */
package ps.mtit.hokomati.features.addOrder.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.databinding.DropdownFieldBaseBinding
import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.Options
import ps.mtit.hokomati.features.addOrder.RequestFormData

class DropDownQuestionView: BaseQuestionView {

    private lateinit var viewBinding: DropdownFieldBaseBinding

    /**
     * Set before notifyOtherQuestions is called, because dependent siblings read it through
     * isValid and getRequestFormData while they rebuild their options.
     */
    var selectedPosition: Int = -1
    /**
     * getOptions replaces this on each showData. When it is taken straight from the question, it
     * is the same list object, not a copy.
     */
    private var options = ArrayList<Options>()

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
     * Inflates the layout into this view with attachToParent set, so the bound views sit inside
     * this view.
     */
    override fun init() {
        viewBinding = DropdownFieldBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun showData() {
        showError(false)
        viewBinding.searchLayout.isHelperTextEnabled =
            questionObject.question.hint.isNotEmpty()
        viewBinding.searchLayout.helperText = questionObject.question.hint
        getOptions()
        val adapter: ArrayAdapter<Options> = ArrayAdapter(context, R.layout.item_drop_down, options)
        viewBinding.searchField.setAdapter(adapter)

        viewBinding.searchField.onItemClickListener = onItemClickListener
        // If no option matches the default code, selectedPosition stays at -1 and the field is
        // empty, but children are still notified and reset.
        if (questionObject.question.isHasDefaultValue) {
            selectedPosition = options.indexOfFirst {
                (it.code == questionObject.question.fieldDefaultValue.fieldValue)
            }
            notifyOtherQuestions()
            viewBinding.searchField.setText(options.getOrNull(selectedPosition)?.toString() ?: "", false)
        }
        // A stored answer wins over the default because it is applied afterwards, and it shows
        // answerStr instead of the option's toString.
        val lastAnswerPosition = options.indexOfFirst {
            (it.code == questionObject.questionAnswer.answer)
        }
        if (questionObject.questionAnswer.answer.isNotEmpty() && lastAnswerPosition != -1) {
            selectedPosition = lastAnswerPosition
            notifyOtherQuestions()
            viewBinding.searchField.setText(questionObject.questionAnswer.answerStr, false)
        }
    }

    private fun getOptions() {
        // A parentQuestionId of 0 marks an independent question.
        if (questionObject.question.parentQuestionId == 0) {
            options = questionObject.question.options
        } else {
            // A dependent question only offers the options that match its parent question's answer
            (parent as ViewGroup).apply {
                for (i in 0 until childCount) {
                    getChildAt(i).apply {
                        if (this is DropDownQuestionView) {
                            if (this@DropDownQuestionView.questionObject.question.parentQuestionId == questionObject.question.id) {
                                // If the parent is not valid, for example required with nothing
                                // chosen, this question offers no options. Otherwise, with a
                                // parent answer code of X, only options whose parentId equals X
                                // are kept.
                                this@DropDownQuestionView.options = if (isValid()) {
                                    val parentAnswer = getRequestFormData().answer
                                    val item = this@DropDownQuestionView.questionObject.question.options
                                    ArrayList(item.filter {
                                        (it.parentId == parentAnswer)
                                    })
                                } else
                                    arrayListOf()
                                // Leaves getOptions once the parent is found, which skips the
                                // fallback below.
                                return
                            }
                        }
                        if (this is PopUpQuestionView) {
                            if (this@DropDownQuestionView.questionObject.question.parentQuestionId == questionObject.question.id) {
                                this@DropDownQuestionView.options = if (isValid()) {
                                    val parentAnswer = getRequestFormData().answer
                                    val item = this@DropDownQuestionView.questionObject.question.options
                                    ArrayList(item.filter {
                                        (it.parentId == parentAnswer)
                                    })
                                } else
                                    arrayListOf()
                                return
                            }
                        }
                    }
                }
            }
            // No sibling has the parent id, so every option is offered.
            options = questionObject.question.options
        }
    }

    /**
     * Each view has one listener, and showData reattaches it to the field on every call.
     */
    private val onItemClickListener: AdapterView.OnItemClickListener =
        QuestionItemClickListener(this, 0)

    companion object {
        @JvmStatic fun onOptionSelected(questionView: DropDownQuestionView, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(questionView) {
            showError(false)
            // The adapter may be filtered by typed text, so position counts rows of the filtered
            // list, and looking the clicked item up in options gives its real index. Example:
            // typing leaves two rows and the second row is options[4], so position 1 becomes 4. A
            // non-Options item falls back to the raw position.
            selectedPosition = (parent?.getItemAtPosition(position) as? Options)?.let { options.indexOf(it) } ?: position
            notifyOtherQuestions()
            // indexOf returns -1 when the item is not in options, and then nothing is reported.
            if (selectedPosition > -1) {
                questionValueSetListener?.onQuestionValueSet(
                    questionObject.question.id,
                    options[selectedPosition].code
                )
            }


        }
    }

    /**
     * Walks the siblings. For each one whose parentQuestionId equals this question's id, it clears
     * the selection and text and calls that sibling's showData, which filters its options by this
     * view's new answer and may notify its own children in turn.
     */
    private fun notifyOtherQuestions() {
        (parent as ViewGroup).apply {
            for (i in 0 until childCount) {
                getChildAt(i).apply {
                    if (this is DropDownQuestionView) {
                        if (this@DropDownQuestionView.questionObject.question.id == questionObject.question.parentQuestionId) {
                            selectedPosition = -1
                            setSelectedTextext("")
                            showData()
                        }
                    }
                    if (this is PopUpQuestionView) {
                        if (this@DropDownQuestionView.questionObject.question.id == questionObject.question.parentQuestionId) {
                            selectedPosition = -1
                            setSelectedTextext("")
                            showData()
                        }
                    }

                }
            }
        }
    }

    override fun isValid(): Boolean {
        // hasAnswer is refreshed here as a side effect, and getRequestFormData checks it. Hidden
        // or optional questions always pass, while a visible required one passes only with a
        // selection.
        hasAnswer = selectedPosition != -1
        return if (visibility == VISIBLE) {
            return if (!isRequired) {
                true
            } else {
                selectedPosition != -1
            }

        } else
            true
    }

    fun setSelectedTextext(text: String) {
        viewBinding.searchField.setText(text)
    }

    /**
     * getErrorStr works out the shown message from isShow and error.
     */
    override fun showError(isShow: Boolean, error: String) {
        viewBinding.searchLayout.isErrorEnabled = isShow
        viewBinding.searchLayout.error = getErrorStr(isShow, error)
    }

    override fun getRequestFormData(): RequestFormData {
        val requestFormData = super.getRequestFormData()
        // The code and both names are copied only when a selection exists; otherwise the base data
        // is returned untouched.
        if (hasAnswer) {
            options[selectedPosition].let {
                requestFormData.answer = it.code
                requestFormData.answerDescriptionAr = it.nameAR
                requestFormData.answerDescriptionEn = it.nameEN
            }
        }
        return requestFormData
    }
}
