/*
 * Formats durations for display and interpolates linearly between two points.
 */
package unnamed

import java.util.Locale

object TimeUtils {
    fun formatDuration(durationMs: Long): String {
        // From one minute up, whole seconds are shown as mm:ss with uncapped minutes, so 125500 ms
        // gives 02:05. Below that, one decimal is shown, so 1500 ms gives 1.5s.
        return if (durationMs >= 60 * 1000) {
            // 将毫秒转换为秒，并确保结果为整数
            val totalSeconds = durationMs / 1000

            // 计算分钟部分
            val minutes = (totalSeconds / 60).toInt()

            // 计算剩余的秒数部分
            val seconds = (totalSeconds % 60).toInt()

            // 格式化输出为 mm:ss 形式
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
        } else {
            // 将毫秒转换为秒，保留一位小数
            val seconds = durationMs / 1000f

            // 格式化输出为 0.0s 形式
            String.format(Locale.ENGLISH, "%.1fs", seconds)
        }
    }

    // 两个点的线性插值
    fun interpolate(pointA: Pair<Float, Float>, pointB: Pair<Float, Float>, x: Float): Float {
        // 线性插值公式
        val slope = (pointB.second - pointA.second) / (pointB.first - pointA.first)
        // Slope times x plus the intercept; with equal x coordinates the float slope is infinite
        // or NaN.
        return x * slope + (pointA.second - pointA.first * slope)
    }
}
