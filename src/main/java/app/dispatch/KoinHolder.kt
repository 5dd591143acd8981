/*
 * Exposes shared values through two singleton objects. numberOfSeconds, resendSeconds and
 * App.timerDuration all delegate to the one top-level countDownSeconds property, so a write
 * through any of them is seen by the other two. The remaining properties have custom getters that
 * call their helper again on every read instead of caching the result.
 */
package app.dispatch

import app.ui.helpers.getAppUser
import app.ui.helpers.getBankAccountDetails
import app.ui.helpers.getDraftUser
import app.ui.helpers.getESchoolAccountDetails
import app.ui.helpers.getFromScreen
import app.ui.helpers.getRequestParams
import timer.countDownSeconds

object KoinHolder {
    /**
     * Delegating to a property reference forwards both reads and writes to countDownSeconds.
     */
    var numberOfSeconds by ::countDownSeconds
    var resendSeconds by ::countDownSeconds
    /**
     * A get() without a backing field re-runs the helper each time, so callers see the current
     * value.
     */
    val draftUser get() = getDraftUser()
    val requestParams get() = getRequestParams()
    val fromScreen get() = getFromScreen()
    val user get() = getAppUser()
    val bankAccountDetails get() = getBankAccountDetails()
    val eSchoolAccountDetails get() = getESchoolAccountDetails()
}

object App {
    var timerDuration by ::countDownSeconds
}
