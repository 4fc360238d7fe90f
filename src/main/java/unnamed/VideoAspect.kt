/*
 * Reports whether the output's height-to-width ratio is at least the base's, treating any zero
 * dimension as fitting.
 */
package unnamed

object VideoAspect {

    @JvmStatic
    fun fitsRatio(
        baseW: Int,
        baseH: Int,
        outW: Int,
        outH: Int
    ): Boolean {
        if (baseW == 0 || baseH == 0 || outW == 0 || outH == 0) {
            return true
        }
        val targetRatio = 1f * outH / outW
        val baseRatio = 1f * baseH / baseW
        // For example, base 1920x1080 gives 0.5625 and output 1080x1920 gives about 1.78, so it
        // fits.
        return targetRatio >= baseRatio
    }

}
