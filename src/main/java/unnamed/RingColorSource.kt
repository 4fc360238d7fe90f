/*
 * Declares an interface whose implementers must supply duration(); each other getter returns -1
 * unless overridden.
 */
package unnamed

interface RingColorSource {
    fun duration(): Int
    fun authRequestContext(): Int = -1
    fun jsHierarchy(): Int = -1
    fun defaultAlphaSpring(): Int = -1
    fun percentDownloaded(): Int = -1
    fun compatVectorEnabled(): Int = -1
    fun beatTrackingNum(): Int = -1
    fun customHttpHeaders(): Int = -1
    fun separatorState(): Int = -1
}
