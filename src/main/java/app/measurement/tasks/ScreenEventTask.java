/*
 * Runs one of three screen-related actions, chosen by mode. The untyped first, second and third
 * fields are cast to different types in each branch. Mode 0 updates the measurement service's
 * current package and current screen event on the worker thread. Mode 1 forwards the values to a
 * ScreenSink. Any other mode logs a screen_view through a ScreenMeasurement, using the previous
 * and current ScreenEvent objects.
 */
package app.measurement.tasks;

import android.os.Bundle;

public final class ScreenEventTask implements Runnable {
   public final int mode;
   public final Object first;
   public final Object second;
   public final Object third;
   public final long timestamp;
   public final Object owner;

   public ScreenEventTask(Object owner, Object first, Object second, Object third, long timestamp, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.timestamp = timestamp;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            String packageName = (String)this.second;
            AppMeasurementService service = ((AppMeasurementOwner)this.owner).service;
            String eventName = (String)this.first;
            // A null event name clears the current screen event, but only when no package is
            // current or the same package is current. If another package is current, both fields
            // are left unchanged.
            if(eventName == null) {
               service.getScheduler().checkOnWorkerThread();
               String current = service.currentPackage;
               if(current == null || current.equals(packageName)) {
                  service.currentPackage = packageName;
                  service.currentScreenEvent = null;
                  return;
               }
            } else {
               String eventLabel = (String)this.third;
               long eventTime = this.timestamp;
               ScreenEvent event = new ScreenEvent(eventTime, eventLabel, eventName);
               service.getScheduler().checkOnWorkerThread();
               String previous = service.currentPackage;
               if(previous != null) {
                  previous.equals(packageName);
               }

               // With an event name present, the package and the screen event are always replaced,
               // whatever package was current before.
               service.currentPackage = packageName;
               service.currentScreenEvent = event;
            }
            break;
         case 1:
            ScreenSink sink = (ScreenSink)this.owner;
            String sinkKey = (String)this.first;
            String sinkName = (String)this.second;
            long sinkTime = this.timestamp;
            Object sinkValue = this.third;
            // The sink receives the time and the value first, then the key and the name, which is
            // not the order in which the fields are declared.
            sink.dispatch(sinkTime, sinkValue, sinkKey, sinkName);
            return;
         default:
            ScreenMeasurement measurement = (ScreenMeasurement)this.owner;
            Bundle params = (Bundle)this.first;
            ScreenEvent previousEvent = (ScreenEvent)this.second;
            ScreenEvent currentEvent = (ScreenEvent)this.third;
            // These keys are removed from the caller's own bundle, so that bundle is changed,
            // before the screen_view params are built from it.
            params.remove("screen_name");
            params.remove("screen_class");
            Bundle eventParams = measurement.getUtils().buildEventParams("screen_view", params, null, false);
            measurement.logScreenView(previousEvent, currentEvent, this.timestamp, true, eventParams);
         }
   }
}
