/*
 * Declares one call that changes a surface's scale, with a reload flag.
 */
package unnamed

interface WindowSurface {
    fun setScale(scale: Float, isReload: Boolean)
}
