/*
 * Holds fixed music panel settings copied from a Builder. The constructor is private, so callers
 * chain the builder setters and call build(). fetcher must be set before build(), because reading
 * an unset lateinit throws.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.ss.ugc.android.editor.base.music.IMusicFetcher

class MusicPanelConfig private constructor(builder: Builder) {
    val fetcher: IMusicFetcher
    val provider: Builder.FragmentProvider?
    val isEnabled: Boolean
    val limit: Int

    init {
        fetcher = builder.fetcher
        provider = builder.provider
        isEnabled = builder.enabled
        limit = builder.limit
    }

    class Builder {
        lateinit var fetcher: IMusicFetcher

        var provider: FragmentProvider? = null

        var enabled = false
        /**
         * Defaults apply when a setter is skipped: disabled, limit 10, no provider.
         */
        var limit: Int = 10

        fun fetcher(fetcher: IMusicFetcher) = apply {
            this.fetcher = fetcher
        }

        fun provider(provider: FragmentProvider) = apply {
            this.provider = provider
        }

        fun enabled(enabled: Boolean) = apply {
            this.enabled = enabled
        }

        fun limit(limit: Int) = apply {
            this.limit = limit
        }

        fun build() = MusicPanelConfig(this)

        interface FragmentProvider {
            fun provideFragment(): Fragment?
        }
    }
}
