package unnamed

import android.content.Context

/**
 * Stand-in for the video editor SDK's missing resource repository (outside code, not served by any
 * registry), of which the audio beats panel's view model asks only an audio file's beats. Detecting
 * them is the SDK's native audio algorithm (an engine no registry serves), so it reports that no
 * engine is present and the panel shows that automatic beats failed.
 */
class ResourceRepository private constructor() {
    /** The beats of the two automatic modes of the audio file at [path], each as "s,s,..." seconds. */
    fun loadBeats(path: String): Pair<String, String> =
        throw IllegalStateException("no beat detection engine for $path")

    companion object {
        private val instance = ResourceRepository()

        fun get(context: Context): ResourceRepository = instance
    }
}
