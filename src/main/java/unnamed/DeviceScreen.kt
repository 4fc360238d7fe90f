/*
 * Reports the default display's screen class, dp sizes and layout scale factors. A snapshot of
 * these values is built once when the object initializes. When the snapshot is skipped, every
 * getter reads the display metrics again, so results can follow window changes. The scale helpers
 * derive from the short side clamped into 640..834 dp, or from the long side. observeAttachState
 * links views to ScreenChangeDispatcher through AttachStateListener, on pads only.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager

object DeviceScreen {

    private const val SMALL_WIDTH_DP = 600

    private const val LONG_SIDE_LIMIT_DP = 900

    const val WINDOW_LIMIT = 2 * 1024

    /**
     * params reads this display while the object initializes, so AppContextHolder.context must be
     * set before DeviceScreen is first accessed.
     */
    private val display: Display by lazy {
        (AppContextHolder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    /**
     * Output buffer for getRealSize in widthPx, reused on every call instead of allocating a new
     * Point.
     */
    private val sizeBuffer = Point()

    // Captured once at startup; null on large Huawei screens, where the values are read again on every call.
    private val params: ScreenParams? = run {
        val shortDp = shortSideDp()
        if (shortDp > 400 && isHuawei) null else {
            val longDp = longSideDp()
            val realMinPx = ScreenSizeUtils.getRealScreenSize(AppContextHolder.context).let {
                minOf(it.x, it.y)
            }
            // Example: a 720 dp short side gives coverage 720, t = 80 / 194 ≈ 0.41 and viewScale ≈
            // 0.86. Below 640 dp t is 0, and above 834 dp it is 1.
            val coverage = minOf(maxOf(shortDp, 640), 834)
            ScreenParams(
                    isPad = shortDp >= SMALL_WIDTH_DP,
                    realWidth = realMinPx,
                    sw = shortDp,
                    sh = longDp,
                    t = (coverage - 640) / 194.0F,
                    viewScale = coverage / 834.0F,
                    landViewScale = longDp / 1194.0F
            )
        }
    }

    /**
     * Without a snapshot, magic-window mode also counts as a pad, even on a narrow screen.
     */
    val isPad: Boolean
        get() = params?.isPad ?: (currentShortSideDp() >= SMALL_WIDTH_DP || isMagicWindow)

    val isSecondaryDisplay by lazy { display.displayId > 0 }

    val isHuaweiDevice by lazy { Build.MANUFACTURER == "HUAWEI" || Build.MANUFACTURER == "huawei" }

    fun realShortSidePx() =
            params?.realWidth ?: ScreenSizeUtils.getRealScreenSize(AppContextHolder.context).let {
                minOf(it.x, it.y)
            }

    /**
     * Pads report the real width in the current orientation, while other devices report the real
     * short side in either orientation.
     */
    val widthPx get() = if (isPad) display.let { it.getRealSize(sizeBuffer); sizeBuffer.x } else realShortSidePx()

    fun currentShortSideDp() = params?.sw ?: shortSideDp()

    fun currentLongSideDp() = params?.sh ?: longSideDp()

    private fun clampedShortDp() = minOf(maxOf(currentShortSideDp(), 640), 834)

    private fun tScale() = params?.t ?: ((clampedShortDp() - 640) / 194.0F)

    /**
     * Linear blend: t of 0 returns small and t of 1 returns large, so small 10 and large 20 at t
     * 0.5 give 15.
     */
    fun lerpByTScale(small: Float, large: Float) = small + (large - small) * tScale()

    fun viewScale() = params?.viewScale ?: (clampedShortDp() / 834.0F)

    fun landViewScale() = params?.landViewScale ?: (longSideDp() / 1194.0F)

    fun observeAttachState(view: View, callback: (Int) -> Unit) {
        // On non-pad devices no listener is attached, so callback is never invoked.
        if (!isPad) return
        // The same adapter instance is registered on attach and removed on detach.
        val adapter = IntCallbackAdapter(callback)
        view.addOnAttachStateChangeListener(AttachStateListener(adapter))
    }

    // Huawei's parallel-window mode shows up in the configuration string.
    val isMagicWindow: Boolean
        get() {
            // When a snapshot exists, the configuration is not inspected and the result is always
            // false.
            if (params != null) return false
            val config = AppContextHolder.context.resources.configuration.toString()
            return config.contains("hwMultiwindow-magic") || config.contains("hw-magic-windows")
        }

    val isMagicWindowPhone: Boolean
        get() {
            if (params != null) return false
            return isMagicWindow && longSideDp() < LONG_SIDE_LIMIT_DP
        }

    fun isMagicWindowMode(mode: Int) = mode == 2

    private val isHuawei get() = Build.MANUFACTURER == "HUAWEI" || Build.MANUFACTURER == "huawei"

    private fun shortSideDp() = dpSize(shortSide = true)

    private fun longSideDp() = dpSize(shortSide = false)

    private fun dpSize(shortSide: Boolean): Int {
        // Example: 1080 x 2340 px at density 2.625 gives 411 dp for the short side, because the
        // float quotient is truncated by toInt.
        val metrics = DisplayMetrics().apply { display.getMetrics(this) }
        val px = if (shortSide) minOf(metrics.widthPixels, metrics.heightPixels) else maxOf(metrics.widthPixels, metrics.heightPixels)
        return (px / metrics.density).toInt()
    }

    private data class ScreenParams(
            val isPad: Boolean,
            val realWidth: Int,
            val sw: Int,
            val sh: Int,
            val t: Float,
            val viewScale: Float,
            val landViewScale: Float
    ) {
        override fun toString() =
                "StaticParams(isPad=$isPad, realWidth=$realWidth, sw=$sw, sh=$sh, t=$t, viewScale=$viewScale, landViewScale=$landViewScale)"
    }
}
