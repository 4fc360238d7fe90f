/*
 * Defines a read-only set of getters returning strings, ints and a PointerTypeCompanion, plus a
 * nested Legacy object whose two deprecated functions do nothing.
 */
package unnamed

interface ConnectionInfo {
    fun getBeatTrackingNum(): String

    fun getSchedule(): Int

    fun getHeaders(): String

    fun getHost(): String

    fun getSpringScale(): Int

    fun getKeyframeIndex(): String

    fun getResourceName(): String

    fun getPointerType(): PointerTypeCompanion

    fun getCachedKey(): String

    fun getPercent(): Int

    fun getContainerColor(): String

    fun getMatting(): String

    fun getDuration(): Int

    fun getName(): String

    object Legacy {
        @JvmStatic
        @Deprecated("Use localHost or serverHost instead")
        fun legacyHost() {}

        @JvmStatic
        @Deprecated("Use localPort or serverPort instead")
        fun legacyPort() {}
    }
}
