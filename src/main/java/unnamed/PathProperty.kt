package unnamed

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.Property

/**
 * Float property in [0, 1] that moves along [Path]; each value set is turned into the
 * point at that fraction of the path length and passed on to the wrapped property.
 */
class PathProperty<T> :
    Property<T, Float> {
    /**
     * Cached value: get returns the last fraction set, not one read back from the object.
     */
    private var fraction = 0f
    /**
     * When null, only the fraction is tracked and nothing is moved.
     */
    private val target: Property<T, PointF?>?
    private val pathLength: Float
    private val position: FloatArray
    private val point: PointF = PointF()
    private val pathMeasure: PathMeasure

    constructor(property: Property<T, PointF?>?, path: Path) : super(
        Float::class.java,
        property?.name
    ) {
        this.position = FloatArray(2)
        this.target = property
        this.pathMeasure = PathMeasure(path, false)
        // Length is read once, so later edits to the path do not change it.
        this.pathLength = pathMeasure.length
    }

    override fun get(`object`: T): Float {
        return currentFraction(`object`)
    }

    override fun set(`object`: T, value: Float) {
        applyFraction(`object`, value)
    }

    fun currentFraction(`object`: T): Float {
        return fraction
    }

    fun applyFraction(`object`: T, fraction: Float) {
        this.fraction = fraction
        // Distance along the path is length times fraction; 0.25 on a 200px path gives the point
        // 50px along.
        pathMeasure.getPosTan(this.pathLength * fraction, this.position, null)
        this.point.x = this.position[0]
        this.point.y = this.position[1]
        // The same PointF instance is passed on every call.
        target?.set(`object`, this.point)
    }
}
