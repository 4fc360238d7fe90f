/*
 * Mutable holder of nullable track fields, all null by default; @JvmField exposes them to Java as
 * public fields with no getters or setters.
 */
package unnamed

class TrackInfo(
    @JvmField var id: Long? = null,
    @JvmField var name: String? = null,
    @JvmField var path: String? = null,
    @JvmField var size: Long? = null,
    @JvmField var offset: Long? = null,
    @JvmField var count: Long? = null,
    @JvmField var length: Long? = null,
    @JvmField var ratio: Double? = null,
    @JvmField var tag: String? = null,
    @JvmField var dstDuration: Double? = null
)
