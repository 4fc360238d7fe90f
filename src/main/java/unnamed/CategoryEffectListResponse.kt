/*
 * Holds a response's data, message and status code, and returns each through the inherited
 * overrides. Two checks read the object that data's setCustomHttpHeaders returns: one only needs
 * it to exist, the other inspects its three lists.
 */
package unnamed

data class CategoryEffectListResponse(
    var data: SaveImageToAlbumBridgeExtension3? = null,
    var message: String? = null,
    var status_code: Int = 0,
) : TaskCompanionExternalSyntheticLambda5() {

    override fun setCustomHttpHeaders(): SaveImageToAlbumBridgeExtension3? = data

    override fun getPercentDownloaded() = message

    override fun isCompatVectorFromResourcesEnabled() = status_code

    /**
     * True only when data is non-null and its setCustomHttpHeaders() result is also non-null.
     */
    override fun getJSHierarchy() = data != null && data!!.setCustomHttpHeaders() != null

    // Every item in all three lists has to pass the check.
    override fun accessgetDefaultAlphaAndScaleSpringp(): Boolean {
        // A null at any step skips that list, so a missing list counts as passing; the first item
        // that fails returns false at once.
        data?.setCustomHttpHeaders()?.getAuthRequestContext()?.forEach {
            if (!it.getPercentDownloaded()) return false
        }
        data?.setCustomHttpHeaders()?.setCustomHttpHeaders()?.forEach {
            if (!it.getPercentDownloaded()) return false
        }
        data?.setCustomHttpHeaders()?.getJSHierarchy()?.forEach {
            if (!it.getPercentDownloaded()) return false
        }
        return true
    }
}
