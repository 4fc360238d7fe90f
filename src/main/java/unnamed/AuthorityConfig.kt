/*
 * Collects a license path, audio app key and token, optional access and secret keys and an
 * optional error listener into one read-only config. Callers set values through the chained
 * Builder setters and then call build(). build() rejects empty required values, logs the license
 * path and passes the builder to the constructor, which reads each value once. Null optional keys
 * become empty strings in the config.
 */
package unnamed

import android.text.TextUtils
import com.ss.android.ugc.cut_log.LogConfig
import com.ss.android.ugc.cut_log.LogUtil

/**
 * 授权配置类
 */
class AuthorityConfig(builder: Builder) {
    val licensePath: String = builder.licensePath
    val audioAppKey: String = builder.audioAppKey
    val audioToken: String = builder.audioToken
    /**
     * A null or never-set access key is stored as an empty string, so readers of the config never
     * get null here.
     */
    val volcAccessKey: String = builder.volcAccessKey ?: ""
    val volcSecretKey: String = builder.volcSecretKey ?: ""
    val listener: ErrorListener? = builder.listener
    
    /**
     * 错误监听器
     */
    interface ErrorListener {
        fun onError(code: Int, message: String)
    }

    /**
     * Builder 类
     */
    class Builder {
        /**
         * Required values are lateinit. Reading one that was never set throws
         * UninitializedPropertyAccessException, and build() and toString() both read them, so that
         * happens before any empty check.
         */
        lateinit var licensePath: String
        lateinit var audioAppKey: String
        lateinit var audioToken: String
        /**
         * Optional: it stays null here, and the config constructor turns null into an empty
         * string.
         */
        var volcAccessKey: String? = null
        var volcSecretKey: String? = null
        var listener: ErrorListener? = null

        /**
         * 设置证书地址
         */
        fun licensePath(licensePath: String): Builder {
            this.licensePath = licensePath
            // Returning the builder lets the setters be chained, e.g.
            // Builder().licensePath(p).audioAppKey(k).audioToken(t).build().
            return this
        }

        /**
         * 设置音频鉴权 token
         */
        fun audioToken(audioToken: String): Builder {
            this.audioToken = audioToken
            return this
        }

        /**
         * 设置音频鉴权 app key
         */
        fun audioAppKey(audioAppKey: String): Builder {
            this.audioAppKey = audioAppKey
            return this
        }

        /**
         * 设置 access key
         */
        fun volcAccessKey(volcAccessKey: String): Builder {
            this.volcAccessKey = volcAccessKey
            return this
        }

        /**
         * 设置 secret key
         */
        fun volcSecretKey(volcSecretKey: String): Builder {
            this.volcSecretKey = volcSecretKey
            return this
        }

        /**
         * 设置错误监听器
         */
        fun listener(listener: ErrorListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * 构建 AuthorityConfig 实例
         */
        fun build(): AuthorityConfig {
            // TextUtils.isEmpty is true for null or zero-length text, so a set but empty value
            // fails here with IllegalArgumentException.
            if (TextUtils.isEmpty(licensePath)) {
                throw IllegalArgumentException("licensePath is required")
            }
            if (TextUtils.isEmpty(audioAppKey)) {
                throw IllegalArgumentException("audioAppKey is required")
            }
            if (TextUtils.isEmpty(audioToken)) {
                throw IllegalArgumentException("audioToken is required")
            }

            LogUtil.d(LogConfig.Companion.getTag(), "AuthorityConfig: licensePath=$licensePath")
            return AuthorityConfig(this)
        }

        /**
         * Builds a JSON-like string by plain appends with no escaping; a null optional key is
         * appended as the text null.
         */
        override fun toString(): String {
            val stringBuilder = StringBuilder()
            stringBuilder.append("{").append("\"licensePath\":\"").append(licensePath)
                .append("\",")
            stringBuilder.append("\"audioAppKey\":\"").append(audioAppKey).append("\",")
            stringBuilder.append("\"audioToken\":\"").append(audioToken).append("\",")
            stringBuilder.append("\"volcAccessKey\":\"").append(volcAccessKey).append("\",")
            stringBuilder.append("\"volcSecretKey\":\"").append(volcSecretKey).append("\"")
            stringBuilder.append("}")
            return stringBuilder.toString()
        }
    }
}
