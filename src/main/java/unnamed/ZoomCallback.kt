/*
 * Scale-gesture receiver: begin and end are required; scale steps, labels and the enable flag are
 * optional.
 */
package unnamed

abstract class ZoomCallback {

    abstract fun onScaleBegin(value: Float)

    abstract fun onScaleEnd(value: Float)

    open fun onScale(value: Float) {

    }

    open fun getLabel(value: Int): String? = null

    open fun isEnabled(): Boolean = true

}
