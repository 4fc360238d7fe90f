/*
 * An abstract bar measures itself from a BarSpec. measure puts the larger and smaller of
 * spec.start and spec.end into upper and lower, then fills a reused Range with the base offset and
 * the computed span. The two are swapped unless direction is 1. layout does nothing here, and an
 * ArgbEvaluator is created only for modes 4 and 5.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.graphics.Paint

abstract class BarLayout(spec: BarSpec) : Layoutable {
    var upper = 0f
    var lower = 0f
    var spec: BarSpec
    var paint: Paint = Paint().apply { isAntiAlias = true }
    /**
     * measure returns this same instance on every call, so a caller's earlier result is
     * overwritten by the next measure.
     */
    private val range = Range()
    var colorEvaluator: ArgbEvaluator? = null
    protected val isDegenerate: Boolean
        get() = spec.start == spec.end

    override fun measure(deferredWidthSpec: Int, deferredHeightSpec: Int): Range {
        upper = spec.start.coerceAtLeast(spec.end)
        lower = spec.start.coerceAtMost(spec.end)
        // With direction 1 the base offset is the start; any other value makes the span the start.
        if (spec.direction == 1) {
            range.setRange(baseOffset(), computeSpan())
        } else {
            range.setRange(computeSpan(), baseOffset())
        }
        return range
    }

    /**
     * The offset is truncated toward zero, then MIN_SIZE is added, so an offset of 2.7 gives 5.
     */
    protected open fun baseOffset(): Int {
        return spec.offset.toInt() + MIN_SIZE
    }

    /**
     * For ratio 2, count 3, start 10 and end 4: upper 10, lower 4, 2*2 + 10 + 2*4 = 22, plus
     * DEFAULT_SIZE gives 28.
     */
    private fun computeSpan(): Int {
        return (spec.ratio * (spec.count - 1) + upper + (spec.count - 1) * lower).toInt() +
            DEFAULT_SIZE
    }

    override fun layout(isFirstTime: Boolean, start: Int, top: Int, end: Int, bottom: Int) {}

    inner class Range {
        var start = 0
        var end = 0
        fun setRange(start: Int, end: Int) {
            this.start = start
            this.end = end
        }
    }

    init {
        this.spec = spec
        if (spec.mode == 4 || spec.mode == 5) {
            colorEvaluator = ArgbEvaluator()
        }
    }

    companion object {
        const val MIN_SIZE = 3
        const val DEFAULT_SIZE = 6
    }
}
