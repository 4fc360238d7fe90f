/*
 * Builds an EffectConfig through a nested Builder, and constructing a Builder calls
 * containerColor_0d7_KjUmaterial3_release_3 with "android". setSource keeps the source for
 * getSource, passes it wrapped in SourceParam to getAuthRequestContext, and returns the builder so
 * calls can be chained.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

class AndroidEffectConfig private constructor(builder: Builder) : EffectConfig(builder) {
    class Builder : EffectConfig.getAuthRequestContext() {
        init {
            containerColor_0d7_KjUmaterial3_release_3("android")
        }

        private var source: Source? = null
        fun setSource(source: Source): Builder {
            this.source = source
            if (this.source != null) {
                getAuthRequestContext(SourceParam(source))
            }
            return this
        }

        fun getSource(): Source? {
            return source
        }
    }
}
