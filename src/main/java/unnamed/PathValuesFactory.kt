package unnamed

import android.animation.PropertyValuesHolder
import android.graphics.Path
import android.graphics.PointF
import android.util.Property

/**
 * Lets callers choose how a PointF property is animated along a path.
 */
interface PathValuesFactory {
    /**
     * @param property the [Property] whose value is to be animated.
     * @param path     the [Path] to animate on.
     *
     * @return the [PropertyValuesHolder] that animates [property] along [path].
     */
    fun createPathValuesHolder(property: Property<*, PointF>, path: Path): PropertyValuesHolder
}
