/*
 * Hosts a searchable option picker shown inside an AlertDialog. setData hands the options to
 * NewOptionsAdapter, attaches it to the list and re-filters on every text change, switching
 * between the list and an empty message. The dialog's owner wires the close and select buttons
 * through the two listener setters. Select reports the adapter's selectedIndexOrg, an index into
 * the full options list, or shows a toast when nothing is chosen.
 */
package ps.mtit.hokomati.features.addOrder.views.optionsPopUp

import app.mobile.OnCloseAlertListener

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration

import app.databinding.SearchPopUpBinding

import ps.mtit.hokomati.R
import ps.mtit.hokomati.features.addOrder.Options

class SearchPopUpView : ConstraintLayout {
    interface OnSelectOptionListener {
        fun onSelectOption(index: Int)
    }

    private val mOptionsAdapter = NewOptionsAdapter()

    constructor(context: Context) : super(context, null, 0) {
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

    private lateinit var viewBinding: SearchPopUpBinding

    private fun init() {
        // The layout is inflated unattached and then added, so the binding can be bound to the
        // layout's own root view.
        val view = LayoutInflater.from(context).inflate(R.layout.search_pop_up, this, false)
        addView(view)
        viewBinding = SearchPopUpBinding.bind(view)

    }

    /**
     * selectedIndex is stored as the adapter's full-list selection. Each call adds another divider
     * and another text watcher to the same views.
     */
    fun setData(options: ArrayList<Options>, selectedIndex: Int) {
        mOptionsAdapter.selectedIndexOrg = selectedIndex
        mOptionsAdapter.setData(options)
        viewBinding.optionsRecyclerView.adapter = mOptionsAdapter
        val dividerItemDecoration = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
        viewBinding.optionsRecyclerView.addItemDecoration(dividerItemDecoration)
        this.checkVisibility()
        viewBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke filters against the full list, not the previous result.
                mOptionsAdapter.filter(charSequence.toString())
                checkVisibility()
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

    }

    private fun checkVisibility() {
        val isEmpty = mOptionsAdapter.isEmpty()
        // INVISIBLE keeps the list's space reserved while the empty message shows.
        viewBinding.optionsRecyclerView.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        viewBinding.emptyTextView.visibility = if (!isEmpty) View.GONE else View.VISIBLE
    }


    //region listener
    fun setOnCloseViewListener(alertDialog: AlertDialog, listener: OnCloseAlertListener) {
        viewBinding.closeButton.setOnClickListener { view -> onCloseClick(listener, alertDialog, view) }
    }

    fun setOnSelectOptionListener(
        alertDialog: AlertDialog,
        onSelectOptionListener: OnSelectOptionListener
    ) {
         viewBinding.selectButton.setOnClickListener { view ->
             onSelectClick(this, alertDialog, onSelectOptionListener, view)
         }
    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        private fun onCloseClick(listener: OnCloseAlertListener, dialog: AlertDialog, view: View) {
             // Only forwards the dialog; dismissing it is left to the listener.
             listener.onClose(dialog)
        }

        @Suppress("UNUSED_PARAMETER")
        fun onSelectClick(view: SearchPopUpView, dialog: AlertDialog, listener: OnSelectOptionListener, view1: View) {
            // Example: with options A, B, C filtered to C, tapping C stores selectedIndexOrg 2, so
            // the listener receives 2, not the shown position 0.
            if (view.mOptionsAdapter.selectedIndexOrg == -1) {
                Toast.makeText(
                    view.context,
                    R.string.please_select_item,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                dialog.dismiss()
                listener.onSelectOption(view.mOptionsAdapter.selectedIndexOrg)
            }
        }
    }
    //endregion
}
