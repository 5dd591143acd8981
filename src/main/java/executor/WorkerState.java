/*
 * Worker lifecycle: idle, being submitted, submitted, or draining the queue.
 */
package executor;

public enum WorkerState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING
}
