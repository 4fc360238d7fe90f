/*
 * Snaps a rotation to the nearest multiple of 90 when it comes within threshold degrees, and
 * returns the adjusted offset. accumulatedOffset keeps small drags made while snapped from
 * escaping the snap, and it clears once the rotation leaves the band. Haptic feedback fires when
 * state.value rises.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import com.ss.ugc.android.editor.preview.editor.helper.RotationAdsorptionState
import kotlin.math.abs

/**
 * 旋转吸附器
 */
class RotationAdsorber {
    var state: RotationAdsorptionState = RotationAdsorptionState.NONE
    var enabled = true

    private var accumulatedOffset = 0

    /**
     * 旋转角度吸附
     * @param view the view to rotate
     * @param currentRotate the origin rotate
     * @param offset the rotate offset
     * @return final offset
     */
    fun applyAdsorption(
        view: View,
        currentRotate: Int,
        offset: Int
    ): Int {
        if (!enabled) return offset

        var rotationValue = currentRotate + offset
        if (accumulatedOffset != 0) {
            rotationValue += accumulatedOffset
        }
        val preState = state
        val mod = rotationValue % 90
        when {
            // Integer division truncates toward zero. For example, a rotation of 91 has a mod of
            // 1, so it snaps to 90.
            abs(mod) < threshold -> {
                accumulatedOffset += offset
                state = RotationAdsorptionState.ADSORBED
                rotationValue = rotationValue / 90 * 90
            }

            abs(mod) > 90 - threshold -> {
                accumulatedOffset += offset
                state = RotationAdsorptionState.ADSORBED
                // The rotation steps away from zero to the next multiple. For example, 89 becomes
                // 90 and -179 becomes (-1 - 1) × 90 = -180.
                rotationValue = (rotationValue / 90 + if (rotationValue < 0) -1 else 1) * 90
            }

            else -> {
                accumulatedOffset = 0
                state = RotationAdsorptionState.NONE
            }
        }

        if (preState != state) {
            view.invalidate()
        }
        if (preState.value < state.value) {
            view.performHapticFeedbackWithFlags(
                HapticFeedbackConstants.LONG_PRESS,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
        }

        // Returned as an offset relative to currentRotate; for example, a current value of 88 with
        // a snap to 90 returns 2.
        return rotationValue - currentRotate
    }

    fun reset() {
        state = RotationAdsorptionState.NONE
        accumulatedOffset = 0
    }

    companion object {
        /**
         * Shared by every instance, so a change affects all adsorbers.
         */
        var threshold = 2
    }

}
