package unnamed

import android.animation.TypeEvaluator
import android.graphics.Rect

/**
 * 在两个 Rect 之间线性插值，可复用传入的 Rect
 */
public class RectEvaluator : TypeEvaluator<Rect?> {
    private var mRect: Rect?

    /**
     * When null, a new Rect is returned on every evaluate call. When non-null,
     * mRect will be modified and returned on every evaluate.
     * @param reuseRect A Rect to be modified and returned by evaluate.
     */
    public constructor(reuseRect: Rect?) : super() {
        this.mRect = reuseRect
    }

    /**
     * This function returns the result of linearly interpolating the start and end Rect values,
     * with `fraction` representing the proportion between the start and end values. The
     * calculation is a simple parametric calculation on each of the separate components in the
     * Rect objects (left, top, right, and bottom).
     *
     * If no reuse Rect was given, a new Rect is returned on every call. Otherwise, the
     * reuse Rect is modified and returned by the method.
     */
    override fun evaluate(fraction: Float, startValue: Rect?, endValue: Rect?): Rect {
        // Both rects must be non-null, or the !! throws NullPointerException. Each edge moves by
        // the truncated fraction of its distance, so 0 → 100 at 0.25 gives 25.
        val left = startValue!!.left + ((endValue!!.left - startValue.left) * fraction).toInt()
        val top = startValue.top + ((endValue.top - startValue.top) * fraction).toInt()
        val right = startValue.right + ((endValue.right - startValue.right) * fraction).toInt()
        val bottom = startValue.bottom + ((endValue.bottom - startValue.bottom) * fraction).toInt()
        if (mRect == null) {
            return Rect(left, top, right, bottom)
        } else {
            mRect?.set(left, top, right, bottom)
            // The same instance comes back on every call, so an earlier result changes when
            // evaluate runs again.
            return mRect!!
        }
    }
}
