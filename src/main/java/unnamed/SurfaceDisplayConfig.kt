/*
 * Pairs an optional target Surface with display settings that start as the builder defaults.
 */
package unnamed

import android.view.Surface
import com.ss.android.dalrivio.VEDisplaySettings

class SurfaceDisplayConfig {

    var surface : Surface? = null

    var displaySettings : VEDisplaySettings = VEDisplaySettings.Builder().build()
}
