/*
 * Creates a PropertyValuesHolder that moves a PointF property along a Path.
 */
package unnamed

import android.animation.PropertyValuesHolder
import android.graphics.Path
import android.graphics.PointF
import android.util.Property

class DefaultPathValuesCreator : PathValuesCreator {

    override fun createPathValuesHolder(property: Property<*, PointF>, path: Path): PropertyValuesHolder {
        // With a null converter, the PointF values are taken straight from points along the path.
        return PropertyValuesHolder.ofObject(property, null, path)
    }
}
