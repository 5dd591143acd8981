/*
 * Interface that groups a Worker, which submits TaggedContinuation jobs, and a Writer, whose send
 * takes a nullable session id and an Executor, around one shared TaskCompletionSource; each call
 * returns a Play services Task.
 */
package reports

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import work.TaggedContinuation
import java.util.concurrent.Executor

interface ReportController {
    val worker: Worker
    val writer: Writer
    val completion: TaskCompletionSource<Void?>

    fun startReports(): Task<Void?>

    interface Worker {
        fun submit(continuation: TaggedContinuation): Task<Void?>
    }

    interface Writer {
        fun send(sessionId: String?, executor: Executor): Task<Void?>
    }
}
