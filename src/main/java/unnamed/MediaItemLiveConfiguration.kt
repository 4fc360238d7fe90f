/*
 * Value type for a protocol name with a major and minor version, parsed from and printed as text
 * such as HTTP/1.1. The companion reuses shared instances for three HTTP versions and builds new
 * ones for everything else.
 */
package unnamed

data class MediaItemLiveConfiguration(val protocol: String, val major: Int, val minor: Int) {

    companion object {

        val HTTP_2_0 = MediaItemLiveConfiguration("HTTP", 2, 0)

        val HTTP_1_1 = MediaItemLiveConfiguration("HTTP", 1, 1)

        val HTTP_1_0 = MediaItemLiveConfiguration("HTTP", 1, 0)

        val SPDY_3_0 = MediaItemLiveConfiguration("SPDY", 3, 0)

        val QUIC_1_0 = MediaItemLiveConfiguration("QUIC", 1, 0)

        /**
         * SPDY_3_0 and QUIC_1_0 are not matched here, so parsing SPDY/3.0 gives a new instance
         * that is equal to the constant because data class equality compares fields.
         */
        fun of(protocol: String, major: Int, minor: Int) = when {
            protocol == "HTTP" && major == 1 && minor == 0 -> HTTP_1_0
            protocol == "HTTP" && major == 1 && minor == 1 -> HTTP_1_1
            protocol == "HTTP" && major == 2 && minor == 0 -> HTTP_2_0
            else -> MediaItemLiveConfiguration(protocol, major, minor)
        }

        fun parse(httpProtocolVersionString: CharSequence): MediaItemLiveConfiguration {
            // Splitting on both separators turns HTTP/1.1 into HTTP, 1, 1. Extra dots fail the
            // check with IllegalStateException, and a non-numeric version makes toInt throw
            // NumberFormatException.
            val protocolVersionStringSegments = httpProtocolVersionString.split("/", ".")
            check(protocolVersionStringSegments.size == 3) {
                "Failed to parse HttpProtocolVersion. Expected format: protocol/major.minor, but actual: $httpProtocolVersionString"
            }
            val (protocol, major, minor) = protocolVersionStringSegments
            return of(protocol, major.toInt(), minor.toInt())
        }
    }

    override fun toString(): String = "$protocol/$major.$minor"

}
