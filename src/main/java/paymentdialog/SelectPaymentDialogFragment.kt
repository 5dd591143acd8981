/*
 * Builds a two-item list dialog with a cancel button; picking an item closes the dialog.
 */
package paymentdialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ps.mtit.hokomati.R

// Lets the user pick the payment option; the chosen option's view id is handed to onPaymentSelected.
class SelectPaymentDialogFragment : DialogFragment() {
    /**
     * While this is null, a pick is dropped silently.
     */
    var onPaymentSelected: ((Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Indexed by which, in step with the labels below, so its order must match theirs: 0 is
        // online payment, 1 is cash on delivery.
        val options = intArrayOf(R.id.btn_cardPayment, R.id.cod_payment_option)
        return AlertDialog.Builder(requireActivity(), R.style.SingleChoiceDialogStyle)
            .setTitle(R.string.payment_options)
            .setItems(arrayOf(getString(R.string.lbl_online_payment_1), getString(R.string.lbl_cash_on_delivery_1))) { _, which ->
                onPaymentSelected?.invoke(options[which])
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
