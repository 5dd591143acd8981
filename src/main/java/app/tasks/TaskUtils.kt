/*
 * Collects static helpers for Play Services Tasks and for reporting Firebase Messaging analytics.
 * The blocking waits refuse the main thread and return an already-completed task's outcome
 * directly; otherwise they block in Tasks.await. forResult and forException build already-finished
 * tasks, which the combining helpers reuse for empty input. logAnalyticsEvent renames selected
 * message-bundle keys into analytics parameters before sending them. The abstract members are
 * reflection lookups for subclasses to provide.
 */
package app.tasks

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.common.internal.Preconditions as Checks
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.button.MaterialButton
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.messaging.NotificationParams
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class TaskUtils {
    companion object {
        @JvmField
        var enabled = false

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun await(task: Task<*>): Any? {
            // Both guards run before the completion check, so even an already-finished task throws
            // here when called on the main thread.
            Checks.checkNotMainThread("Must not be called on the main application thread")
            Checks.checkNotNull(task, "Task must not be null")
            // A finished task is resolved through getResultOrThrow instead of Tasks.await, giving
            // the same success, cancel and failure mapping without blocking.
            if (task.isComplete()) {
                return getResultOrThrow(task)
            }
            return Tasks.await(task)
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitWithTimeout(task: Task<*>, l: Long, timeUnit: TimeUnit): Any? {
            Checks.checkNotMainThread("Must not be called on the main application thread")
            Checks.checkNotNull(task, "Task must not be null")
            Checks.checkNotNull(timeUnit, "TimeUnit must not be null")
            if (task.isComplete()) {
                return getResultOrThrow(task)
            }
            // Throws TimeoutException when the task is still unfinished after l units of timeUnit.
            return Tasks.await(task, l, timeUnit)
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getResultOrThrow(task: Task<*>): Any? {
            // Success is checked before cancellation, so a successful task never throws. A failed
            // task's exception is wrapped in ExecutionException, and cancellation surfaces as
            // CancellationException.
            if (task.isSuccessful()) {
                return task.getResult()
            }
            if (task.isCanceled) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.getException())
        }

        @JvmStatic
        fun submitCallable(executor: Executor,  callable: Callable<*>): Task<Any?> {
            Checks.checkNotNull(executor, "Executor must not be null")
            @Suppress("UNCHECKED_CAST")
            return Tasks.call(executor, callable) as Task<Any?>
        }

        @JvmStatic
        fun forException(e: Exception): Task<Any?> {
            val value = TaskCompletionSource<Any?>()
            value.setException(e)
            return value.task
        }

        @JvmStatic
        fun forResult(obj: Any?): Task<Any?> {
            val value = TaskCompletionSource<Any?>()
            value.setResult(obj)
            return value.task
        }

        @JvmStatic
        fun logAnalyticsEvent(s: String, bundle: Bundle?) {
            try {
                FirebaseApp.getInstance()
            } catch (e: IllegalStateException) {
                // No app instance; nothing to log.
                return
            }
            val _bundle = bundle ?: Bundle()
            val bundle2 = Bundle()
            val string1 = _bundle.getString("google.c.a.c_id")
            if (string1 != null) {
                bundle2.putString("_nmid", string1)
            }
            val string2 = _bundle.getString("google.c.a.c_l")
            if (string2 != null) {
                bundle2.putString("_nmn", string2)
            }
            val string3 = _bundle.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(string3)) {
                bundle2.putString("label", string3)
            }
            val string4 = _bundle.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(string4)) {
                bundle2.putString("message_channel", string4)
            }
            var string5 = _bundle.getString("from")
            // Only topic senders are kept: a "from" of "/topics/news" becomes _nt, while a plain
            // sender id is dropped.
            if (string5 == null || !string5.startsWith("/topics/")) {
                string5 = null
            }
            if (string5 != null) {
                bundle2.putString("_nt", string5)
            }
            val string6 = _bundle.getString("google.c.a.ts")
            if (string6 != null) {
                // A non-numeric timestamp such as "abc" is skipped instead of failing the whole
                // event.
                try {
                    bundle2.putInt("_nmt", string6.toInt())
                } catch (ignored: NumberFormatException) {

                }
            }
            var string7 = if (_bundle.containsKey("google.c.a.udt")) _bundle.getString("google.c.a.udt") else null
            if (string7 != null) {
                try {
                    bundle2.putInt("_ndt", string7.toInt())
                } catch (ignored2: NumberFormatException) {
                }
            }
            val str = if (NotificationParams.isNotification(_bundle)) "display" else "data"
            // The display-or-data message kind is attached only to the "_nr" and "_nf" events.
            if ("_nr" == s || "_nf" == s) {
                bundle2.putString("_nmc", str)
            }
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                bundle2.toString()
            }
            val logger = FirebaseApp.getInstance().get(AnalyticsConnector::class.java)
            logger?.logEvent("fcm", s, bundle2)
        }

        @JvmStatic
        fun interleave(s: String, s1: String): String {
            val len1 = s.length
            val len2 = s1.length
            val diff = len1 - len2
            if (diff < 0 || diff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val iterations = len1 + len2
            val sb = StringBuilder(iterations)
            for (index in 0 until len1) {
                sb.append(s[index])
                if (index < len2) {
                    sb.append(s1[index])
                }
            }
            return sb.toString()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readStream(inputStream: InputStream?): String {
            if (inputStream == null) {
                throw IOException("Input stream must not be null")
            }
            // No charset is passed, so the platform default decodes the bytes. The stream is read
            // in 1024-character chunks until read returns -1.
            val br = BufferedReader(InputStreamReader(inputStream))
            var size = 0
            val buffer = CharArray(1024)
            val sb = StringBuilder()
            while ((br.read(buffer).also { size = it }) != -1) {
                sb.append(buffer, 0, size)
            }
            return sb.toString()
        }

        // i may be a color resource id or a raw color value
        @JvmStatic
        fun applyStrokeColor(view: MaterialButton, i: Int) {
            // Zero leaves the current stroke untouched.
            if (i == 0) {
                return
            }
            var color: Int
            try {
                // If i is not a valid color resource id, getColor throws and i itself is used as
                // the color value.
                color = ResourcesCompat.getColor(view.context.resources, i, null)
            } catch (e: Exception) {
                color = i
            }
            view.strokeColor = ColorStateList.valueOf(color)
        }

        @JvmStatic
        fun hasAnalyticsFlag(intent: Intent?): Boolean {
            // Direct-boot deliveries, null intents and intents without extras all report false.
            // Only the exact string "1" under google.c.a.e counts as set.
            if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) {
                return false
            }
            val extras = intent!!.getExtras() ?: return false
            return "1" == extras!!.getString("google.c.a.e")
        }

        @JvmStatic
        fun whenAllComplete(list: List<Task<*>>?): Task<*> {
            // Null or empty input yields a completed task with a null result. A null element
            // throws before any combining, and Tasks.whenAll fails if any input task fails.
            if (list == null || list!!.isEmpty()) {
                return forResult(null)
            }
            for (task: Task<*>? in list) {
                if (task == null) {
                    throw NullPointerException("null tasks are not accepted")
                }
            }
            return Tasks.whenAll(list)
        }

        @JvmStatic
        fun whenAll(vararg tasks: Task<*>): Task<*> {
            // Empty input yields a completed empty list. Otherwise Tasks.whenAllComplete succeeds
            // once every task finishes, whatever each task's outcome.
            if (tasks.isEmpty()) {
                return forResult(Collections.emptyList<Any>())
            } else {
                var collection = Arrays.asList(*tasks)
                if (collection.isEmpty()) {
                    return forResult(Collections.emptyList<Any>())
                } else {
                    return Tasks.whenAllComplete(collection)
                }
            }
        }

        // Maps a zero-based index to its one-based value, defaulting to 1
        @JvmStatic
        fun indexToValue(i: Int): Int {
            val iArr = intArrayOf(1, 2, 3, 4, 5, 6)
            // Traces to 0 giving 1 and 5 giving 6. Any index outside 0 to 5, such as 6 or -1,
            // matches nothing and falls through to 1.
            for (i2 in 0 until 6) {
                val i3 = iArr[i2]
                if (i3 == 0) {
                    throw NullPointerException()
                } else if (i3 - 1 == i) {
                    return i3
                }
            }
            return 1
        }
    }

    /**
     * Subclasses supply these reflection lookups. The nullable returns let an implementation
     * report a missing method, constructor or field list without throwing.
     */
    abstract fun isAvailable( clazz: Class<*>): Boolean

    abstract fun findMethod(clazzName: Class<*>,  field:Field):Method?

    abstract fun findConstructor( clazz: Class<*>): Constructor<*>?

    abstract fun getFieldNames( clazzName: Class<*>): Array<String>?

}
