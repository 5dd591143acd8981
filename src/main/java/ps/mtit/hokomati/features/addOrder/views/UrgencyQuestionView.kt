/*
 * Renders a required dropdown question whose choices are the Urgency entries in urgencyList, and
 * tracks which one the user picked. Construction inflates the dropdown layout; showData then binds
 * urgencyList to the field, attaches the click listener and restores any earlier pick. The
 * selection handler clears the error, stores the position and reports the chosen display name to
 * questionValueSetListener, while isValid and getUrgencyId read selectedPosition back.
 */
package ps.mtit.hokomati.features.addOrder.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil

import app.databinding.DropdownFieldBaseBinding

import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.RequestFormData
import ps.mtit.hokomati.features.addOrder.Urgency

class UrgencyQuestionView : BaseQuestionView {

    private val onItemClickListener: AdapterView.OnItemClickListener = QuestionItemClickListener(this, 1)

    companion object {
        // Clears the error and keeps the tapped position for isValid, getUrgencyId and showData.
        // When a listener is set, it reports urgencyList[position].displayName under this
        // question's id.
        @JvmStatic fun onUrgencySelected(questionView: UrgencyQuestionView, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(questionView) {
            showError(false)
            selectedPosition = position
            questionValueSetListener?.onQuestionValueSet(questionObject.question.id, urgencyList[position].displayName)
        }
    }

    /**
     * -1 means nothing is chosen; any other value is an index into urgencyList.
     */
    var selectedPosition = -1

    var urgencyList: ArrayList<Urgency> = ArrayList()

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
        return RequestFormData()
    }

    override fun isValid(): Boolean {
        // A hidden question never blocks validation; a visible one passes only once a pick exists.
        if (visibility == View.VISIBLE) {
            return selectedPosition != -1
        }
        return true
    }

    override fun showData() {
        isRequired = true
        showError(false)
        viewBinding.searchLayout.isHelperTextEnabled = false
        viewBinding.searchLayout.helperText = ""
        val adapter = ArrayAdapter(
            context,
            R.layout.support_simple_spinner_dropdown_item, urgencyList
        )
        viewBinding.searchField.setAdapter(adapter)
        viewBinding.searchField.onItemClickListener = this.onItemClickListener

        // The false argument sets the restored text without filtering the dropdown against it.
        if (selectedPosition != -1) {
            viewBinding.searchField.setText(urgencyList[selectedPosition].toString(), false)
        }
    }

    override fun showError(isShow: Boolean, error: String) {
        viewBinding.searchLayout.isErrorEnabled = isShow
        viewBinding.searchLayout.error = getErrorStr(isShow, error)
    }

    private lateinit var viewBinding: DropdownFieldBaseBinding
    override fun init() {
        val inflater = LayoutInflater.from(context)
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_question_drop_down,
            this,
            true
        )
    }

    /**
     * Example: with selectedPosition 2 this returns urgencyList[2].id; with no pick (-1) it
     * returns 0.
     */
    fun getUrgencyId(): Int {
        if (this.isValid() && selectedPosition != -1) {
            return urgencyList[selectedPosition].id
        }
        return 0
    }
}
