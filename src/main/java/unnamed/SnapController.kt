/*
 * Tracks which edges of a material rectangle lie within a small tolerance of the edges of an
 * overlay area centered in a view, keeping the result as edge bit flags. updateSnap recomputes the
 * flags on each call and fires haptic feedback when an edge first snaps. reset clears the flags
 * and the haptic marker. Any rotation that is not a multiple of 90 degrees clears all snapping.
 */
package unnamed

import android.view.View
import com.ss.ugc.android.editor.preview.editor.helper.CanvasAdsorptionState.TO_BOTTOM
import com.ss.ugc.android.editor.preview.editor.helper.CanvasAdsorptionState.TO_LEFT
import com.ss.ugc.android.editor.preview.editor.helper.CanvasAdsorptionState.TO_RIGHT
import com.ss.ugc.android.editor.preview.editor.helper.CanvasAdsorptionState.TO_TOP
import com.ss.ugc.android.editor.preview.model.MaterialRect
import kotlin.math.abs

class SnapController {
    companion object {
        var defaultTolerance: Float = SizeConverter.convertDefault(1f)
    }

    private val tolerance = SizeConverter.convert(1f)

    private var adsorptionFlags = 0
    
    private var hapticFired = false // 标记是否已经触发过震动

    var enabled = true

    fun isLeftAdsorbed() = adsorptionFlags and TO_LEFT.value != 0
    fun isRightAdsorbed() = adsorptionFlags and TO_RIGHT.value != 0
    fun isTopAdsorbed() = adsorptionFlags and TO_TOP.value != 0
    fun isBottomAdsorbed() = adsorptionFlags and TO_BOTTOM.value != 0

    fun updateSnap(
        targetView: View,
        overlayViewWidth: Float,
        overlayViewHeight: Float,
        materialRect: MaterialRect,
    ) {
        if (!enabled) return

        //item rect without paddings
        val paddingLeft = (targetView.measuredWidth.toFloat() - overlayViewWidth) / 2
        // The overlay is centered, so each margin is half the size difference: a 1080 wide view
        // with a 1000 wide overlay gives paddingLeft 40.
        val paddingTop = (targetView.measuredHeight.toFloat() - overlayViewHeight) / 2


        val rotate = materialRect.rotate
        val absRotate = Math.abs(rotate)
        // Only axis-aligned rectangles are compared with edges; other angles clear all state, so
        // the next snap vibrates again.
        if (absRotate % 90 != 0) {
            adsorptionFlags = 0
            hapticFired = false
            return
        }
        // At 90 or 270 degrees width and height swap: rotate -270 gives 270 / 90 = 3, and 3 % 2 =
        // 1, so halfWidth uses the height.
        val times = absRotate / 90 % 2
        val centerX = materialRect.centerX
        val centerY = materialRect.centerY
        val halfWidth = if (times == 0) materialRect.width / 2f else materialRect.height / 2f
        val halfHeight = if (times == 0) materialRect.height / 2f else materialRect.width / 2f

        // For example, centerX 140, halfWidth 100 and paddingLeft 40 give a distance of 0, so the
        // left edge snaps.
        val adsorptionLeft = abs(centerX - halfWidth - paddingLeft) <= tolerance
        val adsorptionRight = abs(centerX + halfWidth - (paddingLeft + overlayViewWidth)) <= tolerance

        val adsorptionTop = abs(centerY - halfHeight - paddingTop) <= tolerance
        val adsorptionBottom = abs(centerY + halfHeight - (paddingTop + overlayViewHeight)) <= tolerance

        // A snapping edge sets its bit. The xor branch runs only when the bit is already set, so
        // it clears the bit.
        adsorptionFlags = when {
            adsorptionLeft -> adsorptionFlags or TO_LEFT.value
            isLeftAdsorbed() -> adsorptionFlags xor TO_LEFT.value
            else -> adsorptionFlags
        }
        adsorptionFlags = when {
            adsorptionRight -> adsorptionFlags or TO_RIGHT.value
            isRightAdsorbed() -> adsorptionFlags xor TO_RIGHT.value
            else -> adsorptionFlags
        }
        adsorptionFlags = when {
            adsorptionTop -> adsorptionFlags or TO_TOP.value
            isTopAdsorbed() -> adsorptionFlags xor TO_TOP.value
            else -> adsorptionFlags
        }
        adsorptionFlags = when {
            adsorptionBottom -> adsorptionFlags or TO_BOTTOM.value
            isBottomAdsorbed() -> adsorptionFlags xor TO_BOTTOM.value
            else -> adsorptionFlags
        }

        // 检查是否有任何吸附被触发
        val hasAnyAdsorption = adsorptionLeft || adsorptionRight || adsorptionTop || adsorptionBottom
        
        // Uses the fresh checks, not the flags, so vibration happens once per snapping run and
        // re-arms when no edge snaps.
        if (hasAnyAdsorption) {
            // 第一次触发时震动
            if (!hapticFired) {
                HapticFeedbackHelper.perform(targetView, 0, 2)
                hapticFired = true
            }
        } else {
            // 没有吸附时重置震动标记
            hapticFired = false
        }
    }

    /**
     * Clears all edge bits and re-arms the haptic feedback.
     */
    fun reset() {
        hapticFired = false
        adsorptionFlags = 0
    }
}
