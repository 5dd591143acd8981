/*
 * Measures user engagement with elapsedRealtime timestamps. startTimeMs marks the start of the
 * current exposure window and lastEngagementTimeMs marks the last logged engagement. Each
 * successful recordEngagement logs an _e event carrying _et, resets the window, and re-arms
 * delayedTask for one hour. DelayedTask mode 0 calls back into recordEngagement, so an idle screen
 * is still reported at least hourly. All calls must run on the worker thread once the host is
 * initialized.
 */
package app.measurement.tasks;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.L3;

public final class EngagementTracker {
   public final AppMeasurementHost owner;
   /**
    * Only advanced when an event is actually logged, that is, when skipEvent is false.
    */
   public long lastEngagementTimeMs;
   /**
    * Reset after every recorded engagement, including ones that skip the event.
    */
   public long startTimeMs;
   public final DelayedTask delayedTask;

   public EngagementTracker(AppMeasurementHost owner) {
      this.owner = owner;
      AppMeasurementConfig config = (AppMeasurementConfig)owner.config;
      DelayedTask task = new DelayedTask(this, config, 0);
      this.delayedTask = task;
      Clock clock = config.clock;
      clock.getClass();
      long now = SystemClock.elapsedRealtime();
      this.startTimeMs = now;
      this.lastEngagementTimeMs = now;
   }

   public final boolean recordEngagement(boolean force, boolean skipEvent, long nowMs) {
      AppMeasurementHost host = this.owner;
      host.checkOnWorkerThread();
      host.checkInitialized();
      L3.c.get();
      AppMeasurementPolicy policy = ((AppMeasurementConfig)host.config).policy;
      BooleanFlag flag = MeasurementFlags.ENGAGEMENT_CHECK;
      boolean sent = false;
      // The wall-clock engagement timestamp is saved on every call, unless the flag is on and the
      // config reports measurement disabled.
      if(!policy.isFlagEnabled((String)null, flag) || ((AppMeasurementConfig)host.config).isEnabled()) {
         LongPreference engagementTimestamp = host.getStoredPreferences().engagementTimestamp;
         AppMeasurementConfig config = (AppMeasurementConfig)host.config;
         config.clock.getClass();
         engagementTimestamp.set(System.currentTimeMillis());
      }

      long elapsed = nowMs - this.startTimeMs;
      // For example, with a start of 10000 and a now of 10600, elapsed is 600 ms. Without force it
      // returns false and leaves startTimeMs unchanged, so the next call measures from the same
      // start.
      if(!force && elapsed < 1000L) {
         host.getLog().verbose.logWithValue(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
         return sent;
      } else {
         long engagement;
         if(!skipEvent) {
            // For example, with a last engagement of 5000 and a now of 12000, _et is 7000. When
            // skipEvent is true, _et is instead the elapsed time since startTimeMs.
            engagement = nowMs - this.lastEngagementTimeMs;
            this.lastEngagementTimeMs = nowMs;
         } else {
            engagement = elapsed;
         }

         host.getLog().verbose.logWithValue(engagement, "Recording user engagement, ms");
         Bundle params = new Bundle();
         params.putLong("_et", engagement);
         // Screen params are requested with the negation of the policy's restricted setting.
         Bundle screenParams = host.getScreenHelper().getScreenParams(((AppMeasurementConfig)host.config).policy.isRestricted() ^ true);
         BundleUtils.copyInto(screenParams, params, true);
         if(!skipEvent) {
            host.getEventLogger().logEvent("auto", "_e", params);
         }

         this.startTimeMs = nowMs;
         DelayedTask task = this.delayedTask;
         // Cancelling before scheduling keeps at most one pending timeout; 3600000 ms is one hour.
         task.cancel();
         task.schedule(3600000L);
         // Returns true even when skipEvent suppressed the event.
         return true;
      }
   }
}
