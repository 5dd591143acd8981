/*
 * A delayed runnable whose execute does one of two jobs, chosen by mode. Mode 0 is the
 * EngagementTracker's timeout: it records an engagement at the current elapsed time, then stores a
 * second elapsed-time reading in the preferences. Any other mode checks that the UploadManager is
 * running, logs, and starts an upload.
 */
package app.measurement.tasks;

import android.os.SystemClock;

public final class DelayedTask extends DelayedRunnableBase {
   public final int mode;
   public final Object owner;

   public DelayedTask(Object owner, TaskScheduler scheduler, int mode) {
      super(scheduler);
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void execute() {
      switch (this.mode) {
         case 0:
            EngagementTracker tracker = (EngagementTracker)this.owner;
            AppMeasurementHost host = tracker.owner;
            host.checkOnWorkerThread();
            AppMeasurementConfig config = (AppMeasurementConfig)host.config;
            Clock clock = config.clock;
            // getClass only throws if the config has no clock; the time itself is read straight
            // from SystemClock.
            clock.getClass();
            long now = SystemClock.elapsedRealtime();
            // Because force is false, an exposure shorter than 1000 ms since the tracker's start
            // time logs nothing and leaves the timer unscheduled.
            tracker.recordEngagement(false, false, now);
            AppPreferences preferences = config.getPreferences();
            Clock preferencesClock = config.clock;
            preferencesClock.getClass();
            long elapsed = SystemClock.elapsedRealtime();
            preferences.recordElapsedTime(elapsed);
            return;
         default:
            UploadManager uploadManager = (UploadManager)this.owner;
            uploadManager.checkRunning();
            uploadManager.getLog().verbose.log("Starting upload from DelayedRunnable");
            uploadManager.uploadService.startUpload();
         }
   }
}
