/*
 * One click listener that serves two dialogs, selected by the mode each public constructor fixes:
 * 1 for a search pop-up and 0 for reopening a complaint. The private constructor stores the view
 * and listener under general types, and onClick casts them back according to mode. The public
 * constructors keep each view paired with its matching listener type, so the casts line up.
 */
package app.mobile

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import ps.mtit.hokomati.features.addOrder.views.optionsPopUp.SearchPopUpView
import ps.mtit.hokomati.utils.custom.views.ReOpenComplaintView
import ps.mtit.hokomati.R

class DialogActionClickListener private constructor(
    val mode: Int,
    val view: ConstraintLayout,
    val dialog: AlertDialog,
    val listener: Any
) : View.OnClickListener {
    constructor(
        searchPopUpView: SearchPopUpView,
        dialog: AlertDialog,
        listener: SearchPopUpView.OnSelectOptionListener
    ) : this(1, searchPopUpView, dialog, listener)

    constructor(
        reOpenComplaintView: ReOpenComplaintView,
        listener: ReOpenComplaintListener,
        dialog: AlertDialog
    ) : this(0, reOpenComplaintView, dialog, listener)

    override fun onClick(v: View) {
        when (mode) {
            1 -> {
                // Selection handling is delegated to SearchPopUpView's static onSelectClick,
                // together with the dialog, the listener and the clicked view.
                SearchPopUpView.onSelectClick(
                    view as SearchPopUpView, dialog, (listener as SearchPopUpView.OnSelectOptionListener), v
                )
            }
            0 -> {
                (view as ReOpenComplaintView).apply {
                    // The earlier error is cleared first, so a corrected entry does not keep
                    // showing the old message.
                    viewBinding.alertMessageTextInputLayout.error = ""
                    viewBinding.alertMessageTextInputLayout.isErrorEnabled = false
                    val comment = viewBinding.alertMessageTextInputEditText.text.toString()
                    // Any comment shorter than three characters is rejected: "ab" shows the
                    // required-field error and the listener is not called, so the dialog stays as
                    // it is.
                    if (comment.isEmpty() || comment.length < 3) {
                        viewBinding.alertMessageTextInputLayout.error =
                            context.getString(R.string.error_field_required)
                        viewBinding.alertMessageTextInputLayout.isErrorEnabled = true
                    } else {
                        (listener as ReOpenComplaintListener).onReOpenComplaint(comment, dialog)
                    }
                }
            }
        }
    }
}
