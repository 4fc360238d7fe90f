/*
 * Carries optional player settings whose info field starts as a new DebugSocketInfo.
 */
package unnamed

open class PlayerConfig(
    open var url: String? = null,
    open var title: String? = null,
    open var info: DebugSocketInfo? = DebugSocketInfo(),
    open var tags: List<String> = ArrayList(),
    open var label: String? = null,
    open var extra: String? = null,
) {

    /**
     * Puts a fresh DebugSocketInfo in place of a null info and always returns true.
     */
    fun ensureInfo(): Boolean {
        if (null == info) {
            info = DebugSocketInfo()
        }
        return true
    }
}
