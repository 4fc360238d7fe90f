/*
 * Routes logging to Android's Log class; debug messages print only after setEnabled(true), since
 * the flag starts false.
 */
package unnamed

import android.util.Log

class AndroidLogger: ServiceStarter {

    private var enabled = false

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun debug(tag: String, msg: String) {
        if (isEnabled()) {
            Log.d(tag, msg)
        }
    }

    /**
     * Errors are logged whatever the enabled flag says, as is the throwable variant below.
     */
    override fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun errorWithThrowable(tag: String, msg: String, throwable: Throwable) {
        Log.e(tag, msg, throwable)
    }
}
