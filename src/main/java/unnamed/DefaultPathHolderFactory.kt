/*
 * Builds a PropertyValuesHolder that moves a PointF property along a Path, with a null converter
 * so path points are set as they are.
 */
package unnamed

import android.animation.PropertyValuesHolder
import android.animation.TypeConverter
import android.graphics.Path
import android.graphics.PointF
import android.util.Property

class DefaultPathHolderFactory : PathHolderFactory {
    override fun createPathValuesHolder(property: Property<*, PointF>, path: Path): PropertyValuesHolder {
        return PropertyValuesHolder.ofObject(property, null as TypeConverter<PointF, PointF>?, path)
    }
}
