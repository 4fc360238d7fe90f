/*
 * Contract to start, stop, query and animate a hint between two points.
 */
package unnamed

interface HintLauncher {
    fun isActive(): Boolean
    fun start()
    fun animate(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float
    )

    fun stop()
}
