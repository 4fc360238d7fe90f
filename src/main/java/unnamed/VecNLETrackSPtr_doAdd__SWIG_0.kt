/*
 * Immutable configuration assembled through a fluent Builder whose setters each return the same
 * builder for chaining. build rejects a null or empty host or effectLitPath. modelPath,
 * localModelPath and the extra map stay optional, with empty or null defaults. The config's init
 * then reads each builder field once.
 */
package unnamed

import android.text.TextUtils

class IVeProviderConfig(builder: Builder) {

    class Builder {
        var host = ""
        var effectLitPath = ""
        var modelPath = ""
        var localModelPath = ""
        var effectLitExtraMap: Map<String, String>? = null

        fun host(host: String): Builder {
            this.host = host
            return this
        }

        fun effectLitPath(effectLitPath: String): Builder {
            this.effectLitPath = effectLitPath
            return this
        }

        fun localModelPath(localModelPath: String): Builder {
            this.localModelPath = localModelPath
            return this
        }

        fun modelPath(modelPath: String): Builder {
            this.modelPath = modelPath
            return this
        }

        fun effectLitExtraMap(effectLitExtraMap: Map<String, String>?): Builder {
            this.effectLitExtraMap = effectLitExtraMap
            return this
        }

        /** host 与 effectLitPath 为必填项。 */
        fun build(): IVeProviderConfig {
            // The defaults are empty strings, so a builder that never calls host fails here.
            if (TextUtils.isEmpty(host)) {
                throw IllegalArgumentException("host is required")
            }
            if (TextUtils.isEmpty(effectLitPath)) {
                throw IllegalArgumentException("effectLitPath is required")
            }
            return IVeProviderConfig(this)
        }

        override fun toString(): String {
            // Builds a JSON-like string by concatenation, and the map is rendered by its own
            // toString inside quotes.
            return "" + "{" + "\"host\":\"" + host + "\"" + ",\"effectLitPath\":\"" + effectLitPath + "\"" + ",\"modelPath\":\"" + modelPath + "\"" + ",\"localModelPath\":\"" + localModelPath + "\"" + ",\"effectLitExtraMap\":\"" + effectLitExtraMap + "\"" + "}"
        }
    }

    val host: String

    val effectLitPath: String

    val modelPath: String

    val localModelPath: String

    val effectLitExtraMap: Map<String, String>?

    init {
        // Setters called on the builder after construction do not change this object's fields.
        host = builder.host
        effectLitPath = builder.effectLitPath
        modelPath = builder.modelPath
        localModelPath = builder.localModelPath
        effectLitExtraMap = builder.effectLitExtraMap
    }
}
