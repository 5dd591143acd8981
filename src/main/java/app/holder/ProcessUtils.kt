package app.holder

import android.app.ActivityManager
import android.content.Context

import com.google.firebase.messaging.q_2

import report.ProcessDetails

object ProcessUtils {
    @JvmStatic
    fun createProcessDetails(processName: String, pid: Int, importance: Int = 0): ProcessDetails {
        return q_2().apply {
            b = processName
            l = pid
            m = importance
            c_2 = false
        }.c()
    }

    @JvmStatic
    fun getProcessesWithSameUid(context: Context): ArrayList<ProcessDetails> {
        val applicationInfo = context.applicationInfo
        val appUid = applicationInfo.uid
        val appProcessName = applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return activityManager?.runningAppProcesses
            ?.filterNotNull()
            ?.filter { it.uid == appUid }
            ?.map {
                q_2().apply {
                    b = it.processName ?: throw NullPointerException("Null processName")
                    l = it.pid
                    m = it.importance
                    c_2 = it.processName == appProcessName
                }.c()
            } as? ArrayList<ProcessDetails>
            ?: arrayListOf()
    }
}
