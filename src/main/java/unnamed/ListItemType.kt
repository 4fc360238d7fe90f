/*
 * Snaps a dragged view onto X and Y guide lines. When the pending offset lies within a one-dp
 * threshold divided by deltaX or deltaY, the offset is shifted onto the line and the snapped axes
 * are recorded. The stored state means the view redraws only on a change and gives haptic feedback
 * only when the state rises.
 */
package unnamed

import android.view.View

import com.ss.ugc.android.editor.preview.editor.helper.TransAdsorptionState

import kotlin.math.abs

class ListItemType {
    // 当前吸附状态
    public var state = TransAdsorptionState.NONE

    // 是否启用吸附
    public var enabled = true

    fun applyAdsorption(
        view: View,
        deltaX: Float,
        deltaY: Float,
        adsorbDeltaX: Float,
        adsorbDeltaY: Float,
        offset: AdsorptionOffset
    ): AdsorptionOffset {
        if (!enabled) return offset
        //是否吸附到 y轴的
        val adsorbedX = abs(offset.x + adsorbDeltaX) <= (scale / deltaX)
        val adsorbedY = abs(offset.y + adsorbDeltaY) <= (scale / deltaY)

        val preState = state
        state = when {
            //吸附到 XY 水平线了
            adsorbedX && adsorbedY -> {
                offset.moveX(-adsorbDeltaX * deltaX)
                offset.moveY(-adsorbDeltaY * deltaY)
                offset.accumulateX(-adsorbDeltaX)
                offset.accumulateY(-adsorbDeltaY)
                TransAdsorptionState.ALL
            }

            //吸附到 X轴的 垂直线
            adsorbedX -> {
                offset.moveX(-adsorbDeltaX * deltaX)
                offset.accumulateX(-adsorbDeltaX)
                TransAdsorptionState.X
            }

            //吸附到 Y 轴的 水平线
            adsorbedY -> {
                offset.moveY(-adsorbDeltaY * deltaY)
                offset.accumulateY(-adsorbDeltaY)
                TransAdsorptionState.Y
            }

            else -> TransAdsorptionState.NONE
        }
        if (preState != state) {
            //重绘
            view.invalidate()
        }
        // Fires only when the new state compares greater than the previous one, so an unchanged
        // state gives no feedback.
        if (preState < state) {
            HapticHelper.performHapticFeedbackWithFlags(
                view,
                0,
                2
            )
        }
        return offset
    }

    /**
     * 【重置】
     */
    fun reset() {
        state = TransAdsorptionState.NONE
    }

    companion object {
        var scale = PoiRequestActionAdjustCompanion.dp2px(1f)
    }
}
