/*
 * Measures the default display once, on first use, and caches the dp sides, the real pixel width
 * and the scale factors in params. Each getter reads params and measures live when it is null.
 * params stays null only on Huawei devices whose short side is over 400 dp. On those devices every
 * call re-reads the display and the multi-window check stays active.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import kotlin.math.min

/**
 * 屏幕尺寸检测工具
 */
object ScreenSizeHelper {

    const val MAX_SIZE = 2048

    private const val PAD_MIN_WIDTH = 600

    private const val MULTI_WINDOW_LIMIT = 900

    private data class StaticParams(
        val isPad: Boolean,
        val realWidth: Int,
        val sw: Int,
        val sh: Int,
        val t: Float,
        val viewScale: Float,
        val landViewScale: Float
    )

    private var params: StaticParams?
    private val realSize = Point()

    /**
     * Declared before init because init reads it through dpSize, and Kotlin runs object
     * initializers in declaration order.
     */
    private val display: Display =
        (WindowBizUtils.getApplicationContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

    init {
        val shortSide = shortSideDp()

        params = if (shortSide > 400 && checkHuawei()) null
        else {
            val longSide = longSideDp()
            val realWidth = ScreenUtils.getRealScreenSize(WindowBizUtils.getApplicationContext()).let { min(it.x, it.y) }
            val isPad = shortSide >= PAD_MIN_WIDTH
            // Example: a 720 dp short side gives t = (720 - 640) / 194 ≈ 0.41 and viewScale = 720
            // / 834 ≈ 0.86. A 360 dp short side clamps to 640, which gives t = 0 and viewScale ≈
            // 0.77.
            val t = (shortSide.coerceAtLeast(640).coerceAtMost(834) - 640) / 194.0f
            val viewScale = shortSide.coerceAtLeast(640).coerceAtMost(834) / 834.0f
            val landViewScale = longSide / 1194.0f
            StaticParams(isPad, realWidth, shortSide, longSide, t, viewScale, landViewScale)
        }
    }

    private fun shortSideDp() = dpSize(true)

    private fun longSideDp() = dpSize(false)

    private fun dpSize(shortest: Boolean): Int {
        val display = display
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // Pixels are divided by density and then truncated: 1080 px at density 3.0 gives 360 dp.
        return (if (shortest) minOf(width, height) / metrics.density
        else maxOf(width, height) / metrics.density).toInt()
    }

    private fun checkHuawei() = Build.MANUFACTURER == "HUAWEI" ||
            Build.MANUFACTURER == "huawei"

    /**
     * True when the display id is above 0, the id of the default display.
     */
    val secondaryDisplay = display.displayId > 0

    val huawei = checkHuawei()

    /**
     * 是否大屏：Dp 屏宽 >= 600 或处于多窗口模式
     */
    val isPad get() = params?.isPad ?: (screenWidthDp() >= PAD_MIN_WIDTH || isMultiWindow())

    /**
     * 屏宽
     */
    fun realWidth() = params?.realWidth
        ?: ScreenUtils.getRealScreenSize(WindowBizUtils.getApplicationContext()).let { min(it.x, it.y) }

    /**
     * 屏宽可用值
     */
    fun screenWidth(): Int {
        // On a pad the width is re-read from the display on every call instead of using the cached
        // value.
        return if (isPad) {
            display.getRealSize(realSize)
            realSize.x
        } else {
            realWidth()
        }
    }

    /**
     * Dp 屏高
     */
    fun screenHeightDp() = params?.sh ?: longSideDp()

    /**
     * Dp 屏宽
     */
    fun screenWidthDp() = params?.sw ?: shortSideDp()

    /**
     * 限定在 640~834 之间的 Dp 屏宽
     */
    private fun screenWidthDpMax() = screenWidthDp().coerceAtLeast(640).coerceAtMost(834)

    /**
     * Dp 屏宽因子
     */
    private fun screenWidthF() = params?.t ?: (screenWidthDpMax() - 640) / 194.0f

    /**
     * viewScale
     */
    fun viewScale() = params?.viewScale ?: (screenWidthDpMax() / 834.0f)

    /**
     * landViewScale
     */
    fun landViewScale() = params?.landViewScale ?: (longSideDp() / 1194.0f)

    /**
     * 插值
     */
    fun lerpByWidth(from: Float, to: Float) = from + (to - from) * screenWidthF()

    /**
     * 观测屏宽变化，仅在 isPad 时生效。
     *
     * 绑定的 view attach 时注册回调，detach 时取消回调。
     */
    fun observeAttachedWidth(view: View, onWidthChanged: (Int) -> Unit) {
        // isPad is checked once, at call time; when it is false no listener is ever added.
        // Registering and unregistering the same callback instance lets the removal match the
        // registration.
        if (!isPad) return
        val callback = object : ScreenWidthListener {
            override fun onScreenWidthChanged(width: Int) {
                onWidthChanged(width)
            }
        }
        // Registration waits for an attach event, so a view that is already attached when this
        // runs is not registered until it re-attaches.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                ScreenWidthObserver.register(callback)
            }

            override fun onViewDetachedFromWindow(v: View) {
                ScreenWidthObserver.unregister(callback)
            }
        })
    }

    /// 多窗口

    /**
     * 是否多窗口模式。
     */
    fun isMultiWindow(): Boolean {
        // With cached params this always returns false, so isPad then depends only on the cached
        // short side.
        if (null != params) return false
        // Detection is a substring match on the string form of the configuration.
        return WindowBizUtils.getApplicationContext().resources.configuration.toString().let { it.contains("hwMultiwindow-magic") || it.contains("hw-magic-windows") }
    }

    /**
     * 是否窄多窗口模式。
     */
    fun isMultiWindowNarrow(): Boolean {
        if (null != params) return false
        if (!isMultiWindow()) return false
        // Narrow means the long side is under 900 dp; for example, 850 dp counts as narrow.
        return longSideDp() < MULTI_WINDOW_LIMIT
    }

    fun isValueTwo(value: Int) = value == 2
}
