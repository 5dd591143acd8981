/*
 * Shows a repeatable table of rows and combines them into one form answer; each row is a
 * DataTableItemQuestionView held in rowsContainer. Every constructor calls init, so viewBinding
 * exists before showData builds the first rows and wires the two buttons. Rows are appended by
 * addNewRow, removed one at a time when a row reports a delete, or cleared back to a single empty
 * row. isValid and getRequestFormData walk the container's children in order, skipping any that
 * are not row views.
 */
package ps.mtit.hokomati.features.addOrder.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.databinding.DialogButtonsBaseBinding
import ps.mtit.hokomati.features.addOrder.RequestFormData
import ps.mtit.hokomati.features.addOrder.interfaces.OnDeleteDataTableItemListener

class DataTableQuestionView : BaseQuestionView {
    private lateinit var viewBinding: DialogButtonsBaseBinding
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


    /**
     * Handed to every row so that a row can ask this table to remove it; this can leave the
     * container with no rows, and isValid then returns false.
     */
    private val onDeleteDataTableItemListener = object : OnDeleteDataTableItemListener {
        override fun onDeleteDataTableItem(dataTableItemQuestionView: DataTableItemQuestionView) {
            removeRow(dataTableItemQuestionView)
        }
    }

    /**
     * Rows from the add action, or from a question with no fields, get the default index -1, while
     * showData passes 0, 1, 2 for field rows. The question, both listeners and the index are set
     * before the row's showData runs, and the row goes after the existing ones.
     */
    private fun addNewRow(index: Int = -1) {
        val questionView = DataTableItemQuestionView(context)
        questionView.setQuestionObjectData(questionObject)
        questionView.onQuestionViewListener = onQuestionViewListener
        questionView.onDeleteDataTableItemListener = onDeleteDataTableItemListener
        questionView.index = index
        questionView.showData()
        viewBinding.rowsContainer.addView(questionView)
    }

    /**
     * Clearing always leaves one fresh row with index -1, so this action never leaves the table
     * empty.
     */
    private fun removeAllRows() {
        viewBinding.rowsContainer.removeAllViews()
        addNewRow()
    }

    private fun removeRow(dataTableItemQuestionView: DataTableItemQuestionView?) {
        viewBinding.rowsContainer.removeView(dataTableItemQuestionView)
    }

    // Collects the fields of every row, numbered by row and linked to this question
    override fun getRequestFormData(): RequestFormData {
            val requestFormData = super.getRequestFormData()
            requestFormData.isDataTable = true
            // The counter only moves on row views, so numbering starts at 1 and skips other
            // children: three rows give their fields repeatedIndex 1, 2 and 3.
            var childCount = viewBinding.rowsContainer.childCount
            var index = 0;
            for (i in 0 until childCount) {
                val child = viewBinding.rowsContainer.getChildAt(i)
                if (child is DataTableItemQuestionView) {
                    index++
                    for (data in child.getRequestFormData().dataTableFields) {
                        data.repeatedIndex = index
                        data.parentQuestionId = questionObject.question.id
                        requestFormData.dataTableFields.add(data)
                    }
                }
            }
            return requestFormData
        }

    override fun init() {
        viewBinding =
            DialogButtonsBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun isValid(): Boolean {
        // A hidden table always passes. When it is shown, every row is checked, and a row shows
        // its own error only if it is invalid and required.
        if(visibility == VISIBLE) {
            val childCount = viewBinding.rowsContainer.childCount
            var isValid = true;
            var index = 0;
            for (i in 0 until childCount) {
                val child = viewBinding.rowsContainer.getChildAt(i)
                if (child is DataTableItemQuestionView) {
                    index++
                    isValid = isValid && child.isValid()
                    child.showError(!child.isValid() && child.isRequired)
                }
            }
            // Both hasAnswer and the result need at least one row, so an empty table fails even
            // though no row check failed.
            hasAnswer = index != 0
            return isValid && index != 0
        } else {
            return true
        }
    }

    override fun showData() {
        showError(false)
        if (questionObject.question.questionFields.isNotEmpty()) {
            var index = 0
            for (field in questionObject.question.questionFields) {
                addNewRow(index)
                index++
            }
        } else {
            addNewRow()
        }
        viewBinding.positiveButton.setOnClickListener(DataTableQuestionClickListener(this, 0))
        viewBinding.negativeButton.setOnClickListener(DataTableQuestionClickListener(this, 1))
    }

    companion object {
        @JvmStatic fun onAddRowClicked(questionView: DataTableQuestionView, view: View) = with(questionView) { addNewRow() }
        @JvmStatic fun onClearRowsClicked(questionView: DataTableQuestionView, view: View) = with(questionView) { removeAllRows() }
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the error text in the layout while it is
     * hidden.
     */
    override fun showError(isShow: Boolean, error: String) {
        viewBinding.errorText.visibility = if (isShow) VISIBLE else INVISIBLE
        viewBinding.errorText.error = getErrorStr(isShow, error)
    }
}
