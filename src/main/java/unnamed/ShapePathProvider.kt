package unnamed

import android.content.Context
import android.graphics.Path
import android.util.AttributeSet

/**
 * Provides a [Path] between two points.
 */
abstract class ShapePathProvider {
    /**
     * Provide the actual path.
     *
     * @param startX The x coordinate of the start point
     * @param startY The y coordinate of the start point
     * @param endX The x coordinate of the end point
     * @param endY The y coordinate of the end point
     *
     * @return A [Path], or `null` if failed to provide a path.
     */
    abstract fun createPath(startX: Float, startY: Float, endX: Float, endY: Float): Path?

    /**
     * Invoked to reset any state kept for [createPath].
     */
    open fun onClear() {
        // Do nothing
    }

    /**
     * Invoked with the attributes to configure this provider.
     *
     * @param context Context to loading resources
     * @param attrs The Attribute Set to configure this provider.
     */
    open fun onInflate(context: Context, attrs: AttributeSet) {}

}
