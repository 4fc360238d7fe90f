/*
 * Holds an immutable host name and optional headers, copied from a Builder. build() rejects an
 * empty host, and calling build() before host() throws UninitializedPropertyAccessException
 * because hostName is lateinit.
 */
package unnamed

import android.text.TextUtils

class HostConfig(builder: Builder) {
    val host: String = builder.hostName
    val headers: Map<String, Any>? = builder.headerMap

    class Builder {

        lateinit var hostName :String
        var headerMap: Map<String, Any>? = null

        fun build():HostConfig {
            if (TextUtils.isEmpty(hostName)) {
                throw IllegalArgumentException("host is required")
            }
            return HostConfig(this);
        }

        fun host(host: String): Builder {
            hostName = host
            return this
        }

        fun headers(headers: Map<String, Any>): Builder {
            this.headerMap = headers
            return this
        }

    }

}
