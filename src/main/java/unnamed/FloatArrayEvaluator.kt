/*
 * Animation evaluator that linearly interpolates float arrays element by element, writing into the
 * one result array it returns on every call.
 */
package unnamed

import android.animation.TypeEvaluator

class FloatArrayEvaluator(private val result: FloatArray) : TypeEvaluator<FloatArray> {
    override fun evaluate(
        fraction: Float, startValue: FloatArray, endValue: FloatArray
    ): FloatArray {

        // Start and end arrays must be at least as long as result, or indexing throws.
        for (i in result.indices) {
            val end = endValue[i]
            val start = startValue[i]
            result[i] = start + fraction * (end - start)
        }
        return result
    }
}
