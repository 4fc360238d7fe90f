/*
 * Keeps a swappable click action whose variants all wrap one runnable that passes the current
 * activity, if any, to handleClick.
 */
package unnamed

import com.bytedance.bdtracker.r0

class ClickActionHolder(val activityProvider: ActivityProvider) {
    val runnable = Runnable {
        activityProvider.currentActivity()?.let {
            activityProvider.handleClick(it)
        }
    }

    var action: ClickAction = DefaultClickAction(runnable)

    /**
     * A null mode or any mode other than THROTTLE falls back to the default action.
     */
    fun updateAction(mode: r0?) {
        action = when (mode) {
            r0.THROTTLE -> ThrottledClickAction(runnable)
            else -> DefaultClickAction(runnable)
        }
    }
}
