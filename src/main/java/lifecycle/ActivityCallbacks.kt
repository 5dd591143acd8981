/*
 * Forwards only activity start and stop to the ActivityTracker and ignores every other lifecycle
 * event.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import tracking.ActivityTracker

class ActivityCallbacks(private val tracker: ActivityTracker) : Application.ActivityLifecycleCallbacks {
    /**
     * The tracker gets no activity reference, so calls from different activities look alike to it.
     */
    override fun onActivityStarted(activity: Activity) = tracker.onActivityStarted()
    override fun onActivityStopped(activity: Activity) = tracker.onActivityStopped()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
