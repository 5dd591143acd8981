/*
 * An immutable per-app, per-origin record of counters and timestamps. Its constructor rejects an
 * empty appId or origin and any negative event count, last-event time, first-event time or session
 * count. Changes never modify a record in place. withTimestamp and withFlags copy every field into
 * a new instance and replace only the ones they name, so each copy passes through the same
 * validation.
 */
package app.measurement.tasks;

import com.google.android.gms.common.internal.Preconditions;

public final class AppMeasurementRecord {
   public final String appId;
   public final String origin;
   public final long eventCount;
   public final long lastEventMs;
   public final long firstEventMs;
   public final long timestampMs;
   public final long sessionCount;
   public final Long lastRecord;
   public final Long secondRecord;
   public final Long thirdRecord;
   public final Boolean enabled;

   /**
    * Starts every counter at zero and the three optional Longs and enabled at null, keeping only
    * the given timestamp.
    */
   public AppMeasurementRecord(long timestampMs, String appId, String origin) {
      this(appId, origin, 0L, 0L, 0L, timestampMs, 0L, (Long)null, (Long)null, (Long)null, (Boolean)null);
   }

   public final AppMeasurementRecord withTimestamp(long timestamp) {
      String appId = this.appId;
      String origin = this.origin;
      long eventCount = this.eventCount;
      long lastEventMs = this.lastEventMs;
      long firstEventMs = this.firstEventMs;
      long sessionCount = this.sessionCount;
      Long lastRecord = this.lastRecord;
      Long secondRecord = this.secondRecord;
      Long thirdRecord = this.thirdRecord;
      Boolean enabled = this.enabled;
      return new AppMeasurementRecord(appId, origin, eventCount, lastEventMs, firstEventMs, timestamp, sessionCount, lastRecord, secondRecord, thirdRecord, enabled);
   }

   /**
    * Replaces secondRecord and thirdRecord with the arguments, even when they are null, and keeps
    * lastRecord. It normalizes enabled so that only TRUE survives.
    */
   public final AppMeasurementRecord withFlags(Long second, Long third, Boolean flag) {
      String appId = this.appId;
      String origin = this.origin;
      long eventCount = this.eventCount;
      long lastEventMs = this.lastEventMs;
      long firstEventMs = this.firstEventMs;
      long timestampMs = this.timestampMs;
      long sessionCount = this.sessionCount;
      Long lastRecord = this.lastRecord;

      // false and null both become null, so withFlags(1L, 2L, false) yields a record whose enabled
      // field is null.
      if(flag == null) {
         flag = null;
      } else if(!flag.booleanValue()) {
         flag = null;
      } else {
         flag = true;
      }

      return new AppMeasurementRecord(appId, origin, eventCount, lastEventMs, firstEventMs, timestampMs, sessionCount, lastRecord, second, third, flag);
   }

   public AppMeasurementRecord(String appId, String origin, long eventCount, long lastEventMs, long firstEventMs, long timestampMs, long sessionCount, Long lastRecord, Long secondRecord, Long thirdRecord, Boolean enabled) {
      Preconditions.checkNotEmpty(appId);
      Preconditions.checkNotEmpty(origin);
      boolean valid;
      if(eventCount >= 0L) {
         valid = true;
      } else {
         valid = false;
      }

      // Each counter is checked separately, so for example an eventCount of -1 fails here before
      // any field is assigned.
      Preconditions.checkArgument(valid);
      if(lastEventMs >= 0L) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkArgument(valid);
      if(firstEventMs >= 0L) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkArgument(valid);
      if(sessionCount >= 0L) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkArgument(valid);
      this.appId = appId;
      this.origin = origin;
      this.eventCount = eventCount;
      this.lastEventMs = lastEventMs;
      this.firstEventMs = firstEventMs;
      // timestampMs is never range-checked, unlike the counters, so a negative value is accepted.
      this.timestampMs = timestampMs;
      this.sessionCount = sessionCount;
      this.lastRecord = lastRecord;
      this.secondRecord = secondRecord;
      this.thirdRecord = thirdRecord;
      this.enabled = enabled;
   }
}
