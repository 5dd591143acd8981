/*
 * Runs one of several small jobs chosen by mode, with owner and target as that job's two inputs.
 * Mode 0 drains a SequentialExecutor's queue one task at a time. Mode 1 hands a payload to
 * AppPreferences.deliver. Mode 2 opens the frame gate and detaches a draw listener. Mode 3
 * finishes binding a ServiceConnector, and any other mode times out a pending request. The casts
 * in run() only hold if the constructor arguments match the chosen mode.
 */
package executor;

import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.cloudmessaging.zzs;

import java.util.logging.Level;

import draw.DrawListenerHolder;

import frame.FrameGate;

import ipc.MessengerWrapper;

import messaging.ConnectionRunnable;
import messaging.PendingRequest;
import messaging.ServiceConnector;

import model.Payload;

import preferences.AppPreferences;

import tracing.Tracing;

public final class SequentialExecutorWorker implements Runnable {
    public final int mode;
    public final Object owner;
    /**
     * In mode 0 this holds the task now running, or null between tasks, so toString can show it;
     * other modes get a fixed input at construction.
     */
    public Object target;

    /**
     * Mode 0 worker: SequentialExecutor builds exactly one of these and submits it to its delegate
     * whenever the queue must start draining.
     */
    public SequentialExecutorWorker(SequentialExecutor sequentialExecutor) {
        this.mode = 0;
        this.owner = sequentialExecutor;
    }

    /**
     * Takes the queue lock only to claim the worker role and to poll, so tasks run without the
     * lock and execute() can keep adding to the queue meanwhile.
     */
    public void drainQueue() {
        WorkerState workerState;
        boolean started = false;
        boolean interrupted = false;
        while (true) {
            try {
                synchronized (((SequentialExecutor) this.owner).queue) {
                    if (!started) {
                        SequentialExecutor sequentialExecutor = (SequentialExecutor) this.owner;
                        workerState = sequentialExecutor.state;
                        WorkerState workerState2 = WorkerState.RUNNING;
                        // Another worker is already draining the queue.
                        if (workerState == workerState2) {
                            break;
                        }
                        // The count lets SequentialExecutor.execute tell whether a worker run
                        // began after it submitted the worker.
                        sequentialExecutor.runCount++;
                        sequentialExecutor.state = workerState2;
                        started = true;
                    }
                    this.target = (Runnable) ((SequentialExecutor) this.owner).queue.poll();
                    Runnable runnable = (Runnable) this.target;
                    // Going IDLE under the same lock as the empty poll means a later execute()
                    // sees IDLE and submits the worker again, so no task is left stranded.
                    if (runnable == null) {
                        ((SequentialExecutor) this.owner).state = WorkerState.IDLE;
                        break;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not leak
                // into the next, while remembering it to restore on exit.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.target).run();
                } catch (RuntimeException e) {
                    // A task's RuntimeException is logged and the loop moves on to the next task;
                    // an Error escapes to run().
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.target), e);
                } finally {
                    this.target = null;
                }
            } catch (Throwable failure) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw failure;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SequentialExecutor) this.owner).queue) {
                        ((SequentialExecutor) this.owner).state = WorkerState.IDLE;
                        throw e;
                    }
                }
            case 1:
                AppPreferences.deliver((AppPreferences) this.owner, (Payload) this.target);
                return;
            case 2:
                DrawListenerHolder drawListenerHolder = (DrawListenerHolder) this.owner;
                FrameGate frameGate = FrameGate.getInstance();
                Tracing.beginSection();
                frameGate.mReady.set(true);
                drawListenerHolder.state.finished = true;
                View view = drawListenerHolder.view;
                DrawListenerHolder drawListenerHolder2 = (DrawListenerHolder) this.target;
                view.getViewTreeObserver().removeOnDrawListener(drawListenerHolder2);
                drawListenerHolder.state.callbacks.clear();
                return;
            case 3: {
                // Binder connected: wrap it and start sending queued requests.
                ServiceConnector serviceConnector = (ServiceConnector) this.target;
                IBinder binder = (IBinder) this.owner;
                synchronized (serviceConnector) {
                    if (binder == null) {
                        serviceConnector.fail("Null service connection");
                    } else {
                        try {
                            serviceConnector.messenger = new MessengerWrapper(binder);
                        } catch (RemoteException e) {
                            serviceConnector.fail(e.getMessage());
                            return;
                        }
                        // State 2 is set only once the wrapper exists, and sending is handed to
                        // the client's executor while the connector lock is still held.
                        serviceConnector.state = 2;
                        serviceConnector.client.executor.execute(new ConnectionRunnable(serviceConnector, 0));
                    }
                }
                return;
            }
            default: {
                // Request timeout: fail the request if it is still pending.
                ServiceConnector serviceConnector = (ServiceConnector) this.target;
                int requestId = ((PendingRequest) this.owner).requestId;
                synchronized (serviceConnector) {
                    PendingRequest pendingRequest = (PendingRequest) serviceConnector.pendingRequests.get(requestId);
                    // A null entry means the request was already removed, so a late timeout
                    // changes nothing and cleanup is skipped.
                    if (pendingRequest != null) {
                        serviceConnector.pendingRequests.remove(requestId);
                        pendingRequest.complete(new zzs("Timed out waiting for response", null));
                        serviceConnector.cleanup();
                    }
                }
                return;
            }
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Mode 0 shows the running task, or the executor's state when between tasks; other modes
        // fall back to Object.toString.
        switch (this.mode) {
            case 0:
                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                return "SequentialExecutorWorker{state=" + ((SequentialExecutor) this.owner).state + "}";
            default:
                return super.toString();
        }
    }

    public SequentialExecutorWorker(int mode, Object owner, Object target) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Unlike the constructor above, the connector comes first and is stored as target, matching
     * the casts in mode 3 and the default branch.
     */
    public SequentialExecutorWorker(ServiceConnector serviceConnector, Object owner, int mode) {
        this.mode = mode;
        this.target = serviceConnector;
        this.owner = owner;
    }
}
