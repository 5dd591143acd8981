/*
 * Always-enabled back-press callback that hands every back press to the activity's
 * onNewBackPressed.
 */
package models

import androidx.activity.OnBackPressedCallback
import ps.mtit.hokomati.base.BaseActivity

class BackPressCallback(private val activity: BaseActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.onNewBackPressed()
}
