/*
 * Float property that turns a fraction of a path's length into a point on that path and passes it
 * to the wrapped PointF property. The path is measured once at construction. Without a wrapped
 * property, only the fraction is stored.
 */
package unnamed

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.Property

class PathPointProperty<T>(private val pointProperty: Property<T, PointF>?, path: Path) :
        Property<T, Float>(Float::class.java, if (pointProperty == null) null else pointProperty!!.getName()) {

    private var fraction = 0.toFloat()
    private val position = FloatArray(2)
    private val point = PointF()

    private val pathMeasure: PathMeasure
    private val pathLength: Float

    init {
        this.pathMeasure = PathMeasure(path, false)
        this.pathLength = pathMeasure.length
    }

    /**
     * Returns the last fraction set on this instance, not a value read from the target.
     */
    override fun get(`object`: T): Float {
        return getFraction(`object`)
    }

    override operator fun set(`object`: T, fraction: Float) {
        setFraction(`object`, fraction)
    }

    fun getFraction(o: T): Float {
        return fraction
    }

    fun setFraction(o: T, fraction: Float) {
        this.fraction = fraction

        // A fraction of 0.5 on a 200px path asks for the point 100px along it; getPosTan pins
        // distances to between 0 and the length.
        pathMeasure.getPosTan(pathLength * fraction, position, null)
        point.x = position[0]
        point.y = position[1]

        if (pointProperty != null) {
            pointProperty.set(o, point)
        }
    }
}
