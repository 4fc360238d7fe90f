/*
 * Blends two Matrix values for property animations by linearly interpolating each of their nine
 * entries.
 */
package unnamed

import android.animation.TypeEvaluator
import android.graphics.Matrix

/**
 *
 * 矩阵类型动画估值器类
 */

class MatrixEvaluator : TypeEvaluator<Matrix> {
    /**
     * 定义两个参数分别记录开始和结束的Matrix信息的9个维度的值
     */
    private val startValues = FloatArray(9)
    private val endValues = FloatArray(9)
    /**
     * 定义一个新的Matrix对象，用于记录计算时的Matrix信息返回
     */
    private val result: Matrix = Matrix()

    override fun evaluate(fraction: Float, startValue: Matrix, endValue: Matrix): Matrix? {
        return interpolate(fraction, startValue, endValue)
    }

    /**
     * @param fraction  表示动画的完成度，根据它来计算当前动画的值
     * @param startMatrix  表示动画的初始值
     * @param endMatrix 表示动画的结束值
     * @return 表示当前所求的值
     * 根据当前动画的进度计算出当前动画的值
     */
    fun interpolate(fraction: Float, startMatrix: Matrix, endMatrix: Matrix): Matrix? {
        /**
         * 将初始化和结束的Matrix信息转化为float数组
         */
        startMatrix.getValues(startValues)
        // The end values are read into a scratch array and then overwritten in place, so neither
        // array keeps state between calls.
        endMatrix.getValues(endValues)
        /**
         * 循环分别计算Matrix信息的每个纬度的值并记录到end的每个元素中
         */
        for (i in 0..8) {
            val diff: Float = endValues.get(i) - startValues.get(i)
            // With start 2, end 10 and fraction 0.25 the entry becomes 2 + 0.25 × 8 = 4; fractions
            // outside 0 to 1 extrapolate.
            val value = startValues.get(i) + fraction * diff
            endValues[i] = value
        }
        /**
         * 在给result的成员赋值
         */
        result.setValues(endValues)
        // Every call returns the same instance and the next call overwrites it. Calls from several
        // threads would share these arrays.
        return result
    }
}
