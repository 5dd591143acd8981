/*
 * Logs a fatal exception, with its thread name and timestamp, as an error line. Also waits on
 * futures with a fixed timeout.
 */
package crashlytics

import android.util.Log
import settings.SettingsProvider
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class CrashlyticsController(val backgroundWorker: ExecutorService)

class FatalExceptionTask(
    controller: CrashlyticsController, private val timestamp: Long, private val throwable: Throwable,
    private val thread: Thread, settingsProvider: SettingsProvider
) : Callable<Any?> {
    override fun call(): Any? {
        Log.e("FirebaseCrashlytics", "Fatal exception in thread ${thread.name} at $timestamp", throwable)
        return null
    }
}

object TaskUtils {
    /**
     * Waits at most four seconds. A slower task makes get throw TimeoutException, and a task that
     * failed makes it throw ExecutionException.
     */
    @JvmStatic
    fun <T> await(task: Future<T>): T = task.get(4, TimeUnit.SECONDS)
}
