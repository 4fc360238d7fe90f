/*
 * Converts dp sizes to pixels once through WebManager, takes some sizes from SizeConfig when they
 * are set, and picks padding by Parameter.isCompact. scaleFactor turns a position along a track
 * into a magnification that grows near either end, within scaleRange.
 */
package unnamed

object LayoutMetrics {
    const val SMALL_LIMIT = 1000
    const val LONG_LIMIT = 100L
    const val LARGE_LIMIT = 1000_000
    val offFlag = false
    private const val DIVISOR = 4
    val defaultSize = WebManager.dp(48F).toInt()
    var smallDivisor = SMALL_LIMIT
    var largeDivisor = LARGE_LIMIT
    var smallSize = WebManager.dp(18F).toInt()

    // 优先使用配置的尺寸，未配置时回退到默认值
    val baseSize = if (SizeConfig.baseSize != null) SizeConfig.baseSize!! else defaultSize
    var initialSize = if (SizeConfig.initialSize != null) SizeConfig.initialSize!! else baseSize
    var mediumSize = WebManager.dp(20F).toInt()
    var lineWidth = WebManager.dp(1F).toInt()
    var largeSize = WebManager.dp(26F).toInt()
    var extraLargeSize = WebManager.dp(50F).toInt()
    val secondarySize =
        if (SizeConfig.secondarySize != null) SizeConfig.secondarySize!! else WebManager.dp(32F).toInt()
    val padding = WebManager.dp(
        if (Parameter.isCompact) {
            8F
        } else {
            12F
        }
    ).toInt()
    val smallPadding = WebManager.dp(
        if (Parameter.isCompact) {
            4F
        } else {
            3F
        }
    ).toInt()
    var toggleFlag = true
    val constantFlag = true
    val fixedFlag = true
    val margin: Int = WebManager.dp(5f).toInt()

    /**
     * 缩放生效的距离范围
     */
    val scaleRange = (baseSize * 1.5).toInt()
    val scrollPlaneSize = WebManager.toPx(SimulatedScrollPlane.percentDownloaded).toInt()
    /**
     * The getter runs on each read, so a later change to smallDivisor or largeDivisor changes the
     * ratio.
     */
    val smallRatio: Float
        get() = baseSize / smallDivisor.toFloat()
    val largeRatio: Float
        get() = baseSize / largeDivisor.toFloat()

    /**
     * 根据到两端中较近一端的距离计算缩放因子
     *
     * @param alpha 位移
     * @param endAlpha 总长度
     * @return 缩放因子，不小于 1
     */
    fun scaleFactor(alpha: Float, endAlpha: Int): Float {
        // 取到较近一端的距离
        var start = alpha
        // endAlpha / 2 is integer division, so for endAlpha 401 the midpoint is 200. Past the
        // midpoint, the distance is measured from the far end.
        if (!(start < endAlpha / 2)) {
            start = endAlpha - start
        }
        var scale = 1f
        // Scale rises linearly from 1 at scaleRange to 1 + DIVISOR at distance 0. With baseSize
        // 48, scaleRange is 72, and a distance of 30 gives 1 + 42/72 × 4 ≈ 3.33.
        if (!(start >= scaleRange)) {
            // 计算缩放比例
            scale += (scaleRange - start) / scaleRange.toFloat() * (DIVISOR)
        }
        return scale
    }
}
