/*
 * Adapts an optional ContentGroup to ContentEntry, mapping label to title and count to index, with
 * readiness decided by ResourceChecker.
 */
package unnamed

open class GroupContentEntry constructor(
    var content: ContentGroup? = null,
    var count: Int = 0,
    var label: String? = null
) : ContentEntry() {

    /**
     * Subclasses can change the payload by overriding self.
     */
    override fun getPayload(): Any = self()

    override fun getTitle(): String? = label

    override fun getIndex(): Int = count

    override fun hasContent(): Boolean = content != null

    // Ready only when every resource in all three lists is available
    override fun isReady(): Boolean {
        // Stops at the first unavailable resource; null content or lists are skipped, so an entry
        // without content is ready.
        content?.getPrimaryResources()?.forEach {
            if (!ResourceChecker.isAvailable(it)) {
                return false
            }
        }
        content?.getSecondaryResources()?.forEach {
            if (!ResourceChecker.isAvailable(it)) {
                return false
            }
        }
        content?.getExtraResources()?.forEach {
            if (!ResourceChecker.isAvailable(it)) {
                return false
            }
        }
        return true
    }

    open fun self(): GroupContentEntry = this
}
