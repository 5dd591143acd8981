/*
 * Dialog click listener that dispatches on kind. Kinds 0 and 1 send a BaseActivity target to its
 * app settings. Any other kind dismisses the dialog and passes the clicked index to a
 * SettingsViewModel target, so the target's type must match its kind.
 */
package app.models

import android.content.DialogInterface

import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.main.settings.SettingsViewModel

class DialogClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(kind){
            0 -> (target as BaseActivity).goToAppSettings()
            1 -> (target as BaseActivity).goToAppSettings()
            else -> { dialog?.dismiss(); (target as SettingsViewModel).handleSelectedLanguage(which) }
        }
    }

}
