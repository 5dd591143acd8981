/*
 * Counts started activities and stores APP_STATUS as foreground on the first start and as
 * background when the count drops back to zero.
 */
package tracking

import app.ui.helpers.AppStatus
import app.ui.helpers.putObject

class ActivityTracker {
    private var startedActivities = 0

    fun onActivityStarted() {
        // The post-increment compares the old count. Starting A and then B goes 0→1, which marks
        // the app foreground, and then 1→2, which changes nothing.
        if (startedActivities++ == 0) putObject(AppStatus.APP_FOREGROUND, "APP_STATUS")
    }

    fun onActivityStopped() {
        if (--startedActivities == 0) putObject(AppStatus.APP_BACKGROUND, "APP_STATUS")
    }
}
