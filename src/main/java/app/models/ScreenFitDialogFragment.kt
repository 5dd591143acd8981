package app.models

import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.util.AppUtils

import kotlin.math.roundToInt

/**
 * Displays the dialog window at 0.875 of the screen width.
 * The height always fits the content.
 */

open class ScreenFitDialogFragment : DialogFragment() {
    final override fun onResume() {
        dialog?.window?.let {
            val params = it.attributes
            params.width = (AppUtils.getScreenWidth(requireContext()) * 0.875).roundToInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
        super.onResume()
    }
}
