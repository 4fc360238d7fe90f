/*
 * Loads the native media libraries once, under this object's lock so that parallel callers cannot
 * both load them.
 */
package unnamed

import com.ss.android.ttve.nativePort.TENativeLibsLoader

object NleLibraryLoader {
    fun loadLibraries() {
        synchronized(this) {
            if (!librariesLoaded) {
                TENativeLibsLoader.loadLibrary()
                NativeLibraryRegistry.getInstance()
                    .loadLibraries(arrayListOf("NLEMediaPublicJni"))
                NativeLibraryRegistry.getInstance()
                    .loadLibraries(arrayListOf("NLEMediaJni"))
                // Set last, so a load that throws leaves it false and the next call tries again.
                librariesLoaded = true
            }
        }
    }

    var librariesLoaded = false
}
