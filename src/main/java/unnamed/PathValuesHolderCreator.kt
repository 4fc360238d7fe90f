/*
 * Declares one factory method that builds a PropertyValuesHolder from a PointF property and a
 * Path.
 */
package unnamed

import android.animation.PropertyValuesHolder
import android.graphics.Path
import android.graphics.PointF
import android.util.Property

interface PathValuesHolderCreator {

  fun createPathValuesHolder(property: Property<*, PointF>, path: Path): PropertyValuesHolder
}
