/*
 * Configures the Cukaie tool with the application context, debug mode and the shared Gson
 * instance, then launches it, at most once.
 */
package unnamed

import android.app.Application
import com.ss.android.ugc.tools.launcher.Cukaie
import java.util.concurrent.atomic.AtomicBoolean

object CukaieInitializer {

    private var initialized = AtomicBoolean(false)

    fun initialize(application: Application) {
        if (initialized.get()) return
        // The get() check above only skips repeat calls cheaply, while compareAndSet lets just one
        // of several concurrent callers configure and launch.
        if (initialized.compareAndSet(false,true)) {
            Cukaie.app {
                it.appContext(application)
                it.debug(true)
                it.gson(GsonProvider.getGson())
            }.also { Cukaie.launch() }
        }
    }
}
