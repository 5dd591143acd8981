/*
 * Turns a click into one of two dialog callbacks chosen by kind.
 */
package app.mobile

import android.view.View
import androidx.appcompat.app.AlertDialog

class AttachmentClickListener(val kind: Int, val listener: Any, val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind 0 needs listener to be a CancelOrderListener; any other kind needs an
        // OnCloseAlertListener. A mismatch throws ClassCastException on click.
        if (kind == 0) (listener as CancelOrderListener).onCancelOrder(dialog)
        else (listener as OnCloseAlertListener).onClose(dialog)
    }
}
