package app.models

import android.content.DialogInterface

import ps.mtit.hokomati.base.BaseActivity
import ps.mtit.hokomati.features.main.settings.SettingsFragment

class DialogClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(kind){
            0 -> (target as BaseActivity).goToAppSettings()
            1 -> (target as BaseActivity).goToAppSettings()
            else -> SettingsFragment.onLanguageSelected(target as SettingsFragment, dialog, which)
        }
    }

}
