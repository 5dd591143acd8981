/*
 * Builds ProcessDetails records, either directly or from the running processes that share the
 * app's uid, marking the one whose name equals the app's own process name.
 */
package app.holder

import android.app.ActivityManager
import android.content.Context

import report.ProcessDetails

object ProcessUtils {
    @JvmStatic
    fun createProcessDetails(processName: String, pid: Int, importance: Int = 0): ProcessDetails {
        // The final flag is always false here, and importance defaults to 0.
        return ProcessDetails(processName, pid, importance, false)
    }

    @JvmStatic
    fun getProcessesWithSameUid(context: Context): ArrayList<ProcessDetails> {
        val applicationInfo = context.applicationInfo
        val appUid = applicationInfo.uid
        val appProcessName = applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing activity service, a null process list or a result that is not an ArrayList all
        // give an empty list. A process entry with a null name throws NullPointerException out of
        // this method.
        return activityManager?.runningAppProcesses
            ?.filterNotNull()
            ?.filter { it.uid == appUid }
            ?.map {
                ProcessDetails(
                    it.processName ?: throw NullPointerException("Null processName"),
                    it.pid,
                    it.importance,
                    it.processName == appProcessName
                )
            } as? ArrayList<ProcessDetails>
            ?: arrayListOf()
    }
}
