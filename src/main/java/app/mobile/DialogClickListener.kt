/*
 * Forwards a click to the close callback together with its dialog.
 */
package app.mobile

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogClickListener(val listener: OnCloseAlertListener, val dialog: AlertDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = listener.onClose(dialog)
}
