/*
 * Holds one MusicFetcherHolder in a lazily created singleton. initialize must run before fetcher
 * or getHolder, which otherwise throw IllegalStateException, and reset clears the state so that a
 * later initialize takes effect.
 */
package unnamed

import com.ss.ugc.android.editor.base.music.IMusicFetcher

import kotlin.jvm.JvmStatic

class MusicModule private constructor() {

    private var isInitialized = false

    private var holder: MusicFetcherHolder? = null

    fun initialize(holder: MusicFetcherHolder) {
        // Calls made after the first are ignored until reset runs, so the first holder is kept.
        if (!isInitialized) {
            this.holder = holder
            this.isInitialized = true
        }
    }

    val fetcher: IMusicFetcher
        get() {
            if (!isInitialized) {
                error("MusicModule has not been init.")
            }
            return holder!!.fetcher
        }

    fun getHolder(): MusicFetcherHolder? {
        if (!isInitialized) {
            error("MusicModule has not been init.")
        }
        return holder
    }

    fun reset() {
        isInitialized = false
        holder = null
    }

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MusicModule() }

        @JvmStatic
        fun getInstance(): MusicModule = lazyInstance
    }
}
