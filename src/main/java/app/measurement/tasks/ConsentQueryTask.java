/*
 * Runs a property query for an app against the measurement database after starting the service and
 * checking that the database is initialized. Modes 0 and 2 query user properties, while mode 1 and
 * any other value query conditional properties. All branches pass appId, name and origin through
 * unchanged and return the database result as a plain Object, so the caller must know which mode
 * it used in order to cast the result.
 */
package app.measurement.tasks;

import java.util.concurrent.Callable;

public final class ConsentQueryTask implements Callable {
   public final int mode;
   public final String appId;
   public final String name;
   public final String origin;
   public final AppMeasurementOwner owner;

   public ConsentQueryTask(AppMeasurementOwner owner, String appId, String name, String origin, int mode) {
      this.mode = mode;
      this.appId = appId;
      this.name = name;
      this.origin = origin;
      this.owner = owner;
   }

   @Override
   public final Object call() {
      AppMeasurementService service;
      MeasurementDatabase database;
      String appId;
      String name;
      // The branches are identical in pairs, so modes 0 and 2 give the same result, as do mode 1
      // and every other value.
      switch (this.mode) {
         case 0:
            service = this.owner.service;
            service.ensureStarted();
            database = service.database;
            // The database must be initialized before any query. This check runs after
            // ensureStarted, which is where the service is brought up.
            AppMeasurementService.requireInitialized(database);
            appId = this.appId;
            name = this.name;
            String propertyOrigin = this.origin;
            return database.queryUserProperties(appId, name, propertyOrigin);
         case 1:
            service = this.owner.service;
            service.ensureStarted();
            database = service.database;
            AppMeasurementService.requireInitialized(database);
            appId = this.appId;
            name = this.name;
            String conditionalOrigin = this.origin;
            return database.queryConditionalProperties(appId, name, conditionalOrigin);
         case 2:
            service = this.owner.service;
            service.ensureStarted();
            database = service.database;
            AppMeasurementService.requireInitialized(database);
            appId = this.appId;
            name = this.name;
            String userOrigin = this.origin;
            return database.queryUserProperties(appId, name, userOrigin);
         default:
            service = this.owner.service;
            service.ensureStarted();
            database = service.database;
            AppMeasurementService.requireInitialized(database);
            appId = this.appId;
            name = this.name;
            String otherOrigin = this.origin;
            return database.queryConditionalProperties(appId, name, otherOrigin);
      }
   }
}
