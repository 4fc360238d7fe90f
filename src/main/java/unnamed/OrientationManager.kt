/*
 * Tracks whether the app is portrait or landscape and tells registered listeners on the main
 * thread when that changes. initCurrentOrientation seeds the value from the resource
 * configuration. After that, it changes through the lazily built sensor listener once
 * enableOrientationListener runs, or through updateOrientation. Both paths skip undefined or
 * unchanged values, store the new one, and move to the main thread before notifyListeners posts
 * each callback. With rotation disabled, the sensor listener is never enabled and adding or
 * removing listeners does nothing.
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
     * Read once when the object is first used, so later config changes are not seen here.
     */
    private val orientationSupported = ScreenRotationConfig.isRotationEnabled()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var orientationInitialized = false

    private var currentOrientation = Configuration.ORIENTATION_PORTRAIT

    fun orientation() = currentOrientation
    fun isLandscape() = currentOrientation == Configuration.ORIENTATION_LANDSCAPE

    private val listeners = CopyOnWriteArrayList<OrientationChangeListener>()

    fun initCurrentOrientation() {
        // Only the first call reads the configuration; after that, the value set by the change
        // paths is kept.
        if (!orientationInitialized) {
            orientationInitialized = true
            currentOrientation = AppContextHolder.getContext().resources.configuration.orientation
        }
    }

    private val orientationListener by lazy {
        AppContextHolder.getContext().let { context ->
            object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
                override fun onOrientationChanged(orientation: Int) {
                    // Reacts to the configuration orientation, not the raw sensor angle
                    val newOrientation = context.resources.configuration.orientation
                    // Sensor events change nothing while rotation is locked, or when the
                    // configuration is undefined or equal to the stored value.
                    if (newOrientation != Configuration.ORIENTATION_UNDEFINED
                        && newOrientation != currentOrientation
                        && !ScreenRotationConfig.isRotationLocked()
                    ) {
                        currentOrientation = newOrientation
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            notifyListeners(newOrientation)
                        } else {
                            mainHandler.post {
                                notifyListeners(newOrientation)
                            }
                        }
                    }
                }
            }
        }
    }

    fun enableOrientationListener() {
        if (!orientationSupported) return
        orientationListener.enable()
    }

    fun addListener(listener: OrientationChangeListener) {
        synchronized(this) {
            if (!orientationSupported) return
            // The contains check stops a listener from being registered twice.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    fun removeListener(listener: OrientationChangeListener) {
        synchronized(this) {
            if (!orientationSupported) return
            listeners.remove(listener)
        }
    }

    /**
     * Each callback is posted, even from the main thread. Listeners therefore run after the
     * current message, in list order.
     */
    fun notifyListeners(orientation: Int) {
        synchronized(this) {
            listeners.forEach { listener ->
                mainHandler.post {
                    listener.onOrientationChanged(orientation)
                }
            }
        }
    }

    /**
     * Unlike the sensor path, this ignores the rotation lock and holds the object's monitor.
     */
    fun updateOrientation(orientation: Int) {
        synchronized(this) {
            if (orientation != Configuration.ORIENTATION_UNDEFINED && orientation != this.currentOrientation) {
                this.currentOrientation = orientation
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    notifyListeners(orientation)
                } else {
                    mainHandler.post {
                        notifyListeners(orientation)
                    }
                }
            }
        }
    }
}
