/*
 * Handles an activity resume (taskType 0) or pause (any other code) on the worker thread, with
 * time as the event's timestamp. A pause posts a PauseTimeoutTask to run 2 s later and keeps it in
 * pauseState. A resume removes that pending task, resets engagement timing when allowed, clears
 * the background state and notifies the SessionTracker.
 */
package app.measurement.tasks;

import com.google.android.gms.internal.measurement.K1_2;

import session.SessionTracker;

public final class ActivityLifecycleTask implements Runnable {
    public final AppMeasurementHost host;
    public final long time;
    public final int taskType;

    public ActivityLifecycleTask(AppMeasurementHost appMeasurementHost, long time, int taskType) {
        this.taskType = taskType;
        this.time = time;
        this.host = appMeasurementHost;
    }

    @Override
    public final void run() {
        if (this.taskType != 0) {
            AppMeasurementHost appMeasurementHost = this.host;
            appMeasurementHost.assertOnWorkerThread();
            appMeasurementHost.assertStarted();
            appMeasurementHost.logger().info.logArg(this.time, "Activity paused, time");
            K1_2 pauseState = appMeasurementHost.pauseState;
            AppMeasurementHost pausedHost = (AppMeasurementHost) pauseState.l;
            long currentTimeMillis = System.currentTimeMillis();
            // The task is stored in pauseState before posting, so a resume within 2 s can find it
            // and remove it before it runs.
            PauseTimeoutTask pauseTimeoutTask = new PauseTimeoutTask(pauseState, currentTimeMillis, this.time);
            pauseState.c_2 = pauseTimeoutTask;
            pausedHost.handler.postDelayed(pauseTimeoutTask, 2000L);
            // When tracking is enabled, the pause also cancels the engagement timeout; both paths
            // end here.
            if (((AppMeasurementConfig) appMeasurementHost.config).policy.isTrackingEnabled()) {
                appMeasurementHost.engagementTracker.timeoutTask.cancel();
                return;
            }
            return;
        }
        AppMeasurementHost appMeasurementHost3 = this.host;
        appMeasurementHost3.assertOnWorkerThread();
        EngagementTracker engagementTracker = appMeasurementHost3.engagementTracker;
        appMeasurementHost3.assertStarted();
        appMeasurementHost3.logger().info.logArg(this.time, "Activity resumed, time");
        AppMeasurementPolicy appMeasurementPolicy = ((AppMeasurementConfig) appMeasurementHost3.config).policy;
        EngagementTracker engagementTracker2 = engagementTracker;
        // With ENGAGEMENT_RESET enabled, the reset depends on the in-memory inBackground field;
        // without it, on the stored background flag. The reset sets the start and last-update
        // times to the resume time.
        if (appMeasurementPolicy.isFlagEnabled(null, MeasurementFlags.ENGAGEMENT_RESET)) {
            if (appMeasurementPolicy.isTrackingEnabled() || appMeasurementHost3.inBackground) {
                engagementTracker2.owner.assertOnWorkerThread();
                engagementTracker2.timeoutTask.cancel();
                engagementTracker2.startTime = this.time;
                engagementTracker2.lastUpdateTime = this.time;
            }
        } else if (appMeasurementPolicy.isTrackingEnabled() || appMeasurementHost3.getSettings().backgroundFlag.getFlag()) {
            engagementTracker2.owner.assertOnWorkerThread();
            engagementTracker2.timeoutTask.cancel();
            engagementTracker2.startTime = this.time;
            engagementTracker2.lastUpdateTime = this.time;
        }
        K1_2 pauseState = appMeasurementHost3.pauseState;
        AppMeasurementHost pausedHost = (AppMeasurementHost) pauseState.l;
        pausedHost.assertOnWorkerThread();
        PauseTimeoutTask pendingTimeout = (PauseTimeoutTask) pauseState.c_2;
        // The pending task is null when no pause was recorded, and nothing is removed.
        if (pendingTimeout != null) {
            pausedHost.handler.removeCallbacks(pendingTimeout);
        }
        // The background state is cleared only after the reset check above, so that check sees the
        // state from before this resume.
        pausedHost.getSettings().backgroundFlag.setFlag(false);
        pausedHost.assertOnWorkerThread();
        pausedHost.inBackground = false;
        SessionTracker sessionTracker = appMeasurementHost3.sessionTracker;
        AppMeasurementHost trackerHost = (AppMeasurementHost) sessionTracker.host;
        AppMeasurementConfig trackerConfig = (AppMeasurementConfig) trackerHost.config;
        trackerHost.assertOnWorkerThread();
        // The session tracker receives the current clock time rather than the event time, and only
        // when the config is enabled.
        if (trackerConfig.isEnabled()) {
            sessionTracker.onActivityResumed(System.currentTimeMillis());
        }
    }
}
