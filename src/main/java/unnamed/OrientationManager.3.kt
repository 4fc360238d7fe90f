/*
 * Singleton that tracks the configuration orientation and passes changes to registered listeners
 * on the main thread. initOrientation seeds the value once from the context. After that, changes
 * arrive from the sensor listener, which rereads the configuration, or from updateOrientation.
 * Both paths update the shared currentOrientation and then notify a snapshot of the callbacks,
 * posting to the main handler when called off the main looper. When the parameter disables the
 * listener, enabling does nothing and callbacks are neither added nor removed.
 */
package unnamed

import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.view.OrientationEventListener
import java.util.LinkedList

object OrientationManager {
    private var currentOrientation: Int = Configuration.ORIENTATION_PORTRAIT
    private var orientationInitialized: Boolean = false

    private val callbacks = LinkedList<OrientationChangeListener>()

    /**
     * Read once when the object initializes, and it gates enabling the listener and callback
     * registration and removal.
     */
    private val orientationSupported = Parameter.instance.isOrientationListenerEnabled()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built on first enable, so the context is fetched only at that point.
     */
    private val orientationListenerLazy = lazy {
        val context = OkHttpClientProvider.instance.getContext()
        object: OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // The sensor angle is ignored; only the configuration orientation is reported
                val configurationOrientation = context.resources.configuration.orientation
                // An undefined or unchanged orientation triggers nothing, so repeated sensor
                // events for the same configuration are dropped.
                if (configurationOrientation != Configuration.ORIENTATION_UNDEFINED &&
                    configurationOrientation != currentOrientation) {
                    currentOrientation = configurationOrientation
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        notifyCallbacks(configurationOrientation)
                    } else {
                        mainHandler.post {
                            notifyCallbacks(configurationOrientation)
                        }
                    }
                }
            }
        }
    }

    fun initOrientation() {
        if (!orientationInitialized) {
            orientationInitialized = true
            currentOrientation = OkHttpClientProvider.instance.getContext()
                .resources.configuration.orientation
        }
    }

    val orientation: Int
        get() {
            return currentOrientation
        }

    fun isLandscape(): Boolean {
        return currentOrientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun getOrientationListener(): OrientationEventListener {
        return orientationListenerLazy.value
    }

    fun enableOrientationListener() {
        if (!orientationSupported) {
            return
        }
        getOrientationListener().enable()
    }

    fun addCallback(callback: OrientationChangeListener) {
        synchronized(this@OrientationManager) {
            // Duplicates are ignored, so each listener appears at most once.
            if (orientationSupported && !callbacks.contains(callback)) {
                callbacks.add(callback)
            }
        }
    }

    fun removeCallback(callback: OrientationChangeListener) {
        synchronized(this@OrientationManager) {
            if (orientationSupported) {
                callbacks.removeLastOccurrence(callback)
            }
        }
    }

    fun notifyCallbacks(orientation: Int) {
        synchronized(this@OrientationManager) {
            // Iterating a copy lets a listener add or remove listeners during notification without
            // a ConcurrentModificationException.
            for (callback in callbacks.toList()) {
                callback.onOrientationChanged(orientation)
            }
        }
    }

    fun updateOrientation(orientation: Int) {
        synchronized(this@OrientationManager) {
            // This uses the same filter as the sensor path, so setting landscape while already
            // landscape notifies no one.
            if (orientation != Configuration.ORIENTATION_UNDEFINED && orientation != currentOrientation) {
                currentOrientation = orientation
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    notifyCallbacks(orientation)
                } else {
                    mainHandler.post {
                        notifyCallbacks(orientation)
                    }
                }
            }
        }
    }
}
