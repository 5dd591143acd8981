/*
 * Provides two dialog button listeners that call back into a BaseResultFragment, ignoring which
 * button was pressed.
 */
package app.models

import android.content.DialogInterface

class PermissionDialogListener(val fragment: BaseResultFragment, val kind: Int) : DialogInterface.OnClickListener {
    /**
     * Opens the app settings on any button press.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) = fragment.openAppSettings()
}

class AddressDialogListener(val kind: Int, val fragment: BaseResultFragment, val permissions: Array<String>) : DialogInterface.OnClickListener {
    /**
     * Asks again for the given permissions with request code 1001, which the fragment's result
     * handling must match.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) = fragment.requestNewPermissions(permissions, 1001)
}
