/*
 * Builds a PropertyValuesHolder that animates a PointF property along a Path by forwarding to one
 * shared provider instance.
 */
package unnamed

import android.animation.PropertyValuesHolder
import android.graphics.Path
import android.graphics.PointF
import android.util.Property

object PathValuesHolderFactory {

    private val provider: PathValuesHolderProvider = PathValuesHolderImpl()

    /**
     * 根据路径为PointF属性创建PropertyValuesHolder
     *
     * @param xProperty 属性，类型：Property<*, PointF>
     * @param path 路径
     */
    fun createPathValuesHolder(xProperty: Property<*, PointF>, path: Path): PropertyValuesHolder {
        // No checks are made here, and all behavior comes from the provider.
        return provider.createPathValuesHolder(xProperty, path)
    }
}
