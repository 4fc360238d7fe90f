/*
 * Tracks whether the app is in portrait or landscape and tells registered callbacks about changes.
 * The value starts as portrait, is read once from the configuration by initOrientation, and then
 * changes through a sensor-driven OrientationEventListener or through updateOrientation. Both
 * paths ignore undefined and unchanged values, store the new value, and reach notifyListeners on
 * the main thread. notifyListeners posts each callback separately through the main-looper handler.
 */
package unnamed

import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.view.OrientationEventListener
import java.util.concurrent.CopyOnWriteArrayList

object OrientationManager {

    private const val TAG = "OrientationManager"

    /**
     * When this is false, startListening, addListener and removeListener do nothing, but
     * notifyListeners and updateOrientation still work.
     */
    private val canDetectOrientation = LogUtils.isOrientationSupported()
    private val listeners = CopyOnWriteArrayList<OrientationCallback>()

    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT

    private var initialized = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The listener is built on first access, which happens only in startListening when detection
     * is supported.
     */
    private val listenerLazy: Lazy<OrientationEventListener> = lazy {
        val context = AppContextHolder.getContext()
        object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // The sensor angle is ignored; only the configuration orientation is tracked
                val newOrientation = context.resources.configuration.orientation
                // Changes are dropped while LogUtils reports the orientation as locked;
                // updateOrientation does not make this check.
                if (newOrientation != Configuration.ORIENTATION_UNDEFINED
                    && newOrientation != OrientationManager.orientation
                    && !LogUtils.isOrientationLocked()
                ) {
                    OrientationManager.orientation = newOrientation
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        notifyListeners(newOrientation)
                    } else {
                        handler.post {
                            notifyListeners(newOrientation)
                        }
                    }
                }
            }
        }
    }

    private val orientationListener: OrientationEventListener by listenerLazy

    fun initOrientation() {
        // Only the first call reads the configuration, so later calls keep whatever value tracking
        // has stored since.
        if (!initialized) {
            initialized = true
            orientation = AppContextHolder.getContext().resources.configuration.orientation
        }
    }

    fun getOrientation(): Int = orientation

    fun isLandscape(): Boolean {
        return orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun startListening() {
        if (!canDetectOrientation) return
        orientationListener.enable()
    }

    fun addListener(listener: OrientationCallback) {
        synchronized(this) {
            if (!canDetectOrientation) return
            // A duplicate registration is ignored, so each callback gets at most one post per
            // change.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    fun removeListener(listener: OrientationCallback) {
        synchronized(this) {
            if (!canDetectOrientation) return
            listeners.remove(listener)
        }
    }
    
    fun notifyListeners(orientation: Int) {
        synchronized(this) {
            // Callbacks are always posted rather than called directly, so they run on the main
            // thread after the current message, even when this method is already on it.
            for (listener in listeners) {
                handler.post {
                    listener.onOrientationChanged(orientation)
                }
            }
        }
    }

    fun updateOrientation(newOrientation: Int) {
        // The comparison and the write happen under the same lock that guards the listener list.
        synchronized(this) {
            if (newOrientation != Configuration.ORIENTATION_UNDEFINED
                && newOrientation != orientation
            ) {
                orientation = newOrientation
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    notifyListeners(newOrientation)
                } else {
                    handler.post {
                        notifyListeners(newOrientation)
                    }
                }
            }
        }
    }

}
