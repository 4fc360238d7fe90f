/*
 * Watches one activity through application-wide lifecycle callbacks and ignores every event except
 * destruction. An instance does nothing until it is registered with that activity's application.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Lifecycle callbacks that unregister themselves and call [onTargetDestroyed]
 * once [targetActivity] is destroyed.
 */
abstract class ActivityWatcher(private val targetActivity: Activity) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit


    override fun onActivityDestroyed(activity: Activity) {
        // Callbacks fire for every activity in the application, so identity picks out the target.
        // Unregistering before the hook means the hook runs at most once per registration.
        if (activity === targetActivity) {
            targetActivity.application.unregisterActivityLifecycleCallbacks(this)
            onTargetDestroyed()
        }
    }


    protected abstract fun onTargetDestroyed()
}
