/*
 * Builds a PropertyValuesHolder that moves a PointF property along a Path, by forwarding to one
 * shared DefaultPathValuesHolderCreator.
 */
package unnamed

import android.animation.PropertyValuesHolder
import android.graphics.Path
import android.graphics.PointF
import android.util.Property

object PathValuesHolders {

    private val helper: PathValuesHolderCreator = DefaultPathValuesHolderCreator()

    fun createPathHolder(property: Property<*, PointF>, path: Path): PropertyValuesHolder {
        return helper.createPathValuesHolder(property, path)
    }
}
