/*
 * Dismisses the re-open complaint alert dialog when its close action fires.
 */
package ps.mtit.hokomati.features.orderDetails

import app.mobile.OnCloseAlertListener
import androidx.appcompat.app.AlertDialog

class ReOpenComplaintCloseListener : OnCloseAlertListener {
    override fun onClose(alertDialog: AlertDialog) {
        alertDialog.dismiss()
    }
}
