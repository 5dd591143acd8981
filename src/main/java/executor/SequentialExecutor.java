/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor by handing it
 * one shared worker that drains a queue. The state and runCount fields, guarded by the queue lock,
 * decide whether a new task just joins the queue or must also resubmit the worker.
 */
package executor;

import binding.FilterOrdersBindingBase;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

import task.TaskRunnable;

public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final Executor delegate;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public WorkerState state = WorkerState.IDLE;
    public long runCount = 0;
    public final SequentialExecutorWorker worker = new SequentialExecutorWorker(this);

    public SequentialExecutor(Executor executor) {
        FilterOrdersBindingBase.checkNotNull(executor);
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        FilterOrdersBindingBase.checkNotNull(runnable);
        long startCount;
        Runnable taskRunnable;
        synchronized (this.queue) {
            WorkerState workerState = this.state;
            // A RUNNING or QUEUED worker will reach this task on its own, so queuing is enough.
            if (workerState == WorkerState.RUNNING || workerState == WorkerState.QUEUED) {
                this.queue.add(runnable);
                return;
            }
            // Snapshot of runCount taken before submitting, compared below to see whether a worker
            // run has started since.
            startCount = this.runCount;
            taskRunnable = new TaskRunnable(runnable, 3);
            this.queue.add(taskRunnable);
            this.state = WorkerState.QUEUING;
        }
        try {
            this.delegate.execute(this.worker);
        } catch (RuntimeException | Error failure) {
            synchronized (this.queue) {
                WorkerState state2 = this.state;
                // The wrapper is still queued only if no worker has polled it; removing it stops a
                // failed submission from running later.
                boolean removed = (state2 == WorkerState.IDLE || state2 == WorkerState.QUEUING)
                        && this.queue.removeLastOccurrence(taskRunnable);
                // A rejected submission is only swallowed if a running worker already took the task.
                if (!(failure instanceof RejectedExecutionException) || removed) {
                    throw failure;
                }
            }
            return;
        }
        if (this.state != WorkerState.QUEUING) {
            return;
        }
        synchronized (this.queue) {
            // If runCount moved, a worker already started and may have gone idle again, so marking
            // QUEUED would be wrong; for example startCount 4 against runCount 5 leaves the state
            // alone.
            if (this.runCount == startCount && this.state == WorkerState.QUEUING) {
                this.state = WorkerState.QUEUED;
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
