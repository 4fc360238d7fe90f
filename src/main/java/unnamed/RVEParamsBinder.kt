/*
 * Holds scaled RVE spacing values, computed once when the object is first used.
 */
package unnamed

object RVEParamsBinder {
    private val rvePadding = Dimensions.Scaler.scale(12.0f)
    private val rveSpacing = Dimensions.Scaler.scale(8.0f)
    private val rveInset = Dimensions.Scaler.scale(8.0f)

    @JvmStatic
    fun getRvePadding(): Float {
        return rvePadding
    }
}
