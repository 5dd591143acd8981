/*
 * Passes the receiver and the dp value on to AppUtils.dpToPx.
 */
package extensions

import android.content.Context
import app.util.AppUtils

fun Context.dpToPx(dp: Float) = AppUtils.dpToPx(this, dp)
