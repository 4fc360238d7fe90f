/*
 * Runs the host controller's target on each call, ignoring the Activity argument.
 */
package unnamed

import android.app.Activity

class ActivityAction(private val host: ActivityActionHost) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        host.controller.target.run()
    }
}
