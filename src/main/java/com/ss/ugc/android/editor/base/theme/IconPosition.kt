/*
 * Pairs corner placements with combined Android Gravity flag values.
 */
package com.ss.ugc.android.editor.base.theme

import android.view.Gravity

/**
 * none left-top left-bottom right-top right-bottom
 */
enum class IconPosition(val value: Int) {

    /**
     * NONE alone holds -1 rather than Gravity flags.
     */
    NONE(-1),
    LEFT_TOP(Gravity.START or Gravity.TOP),
    RIGHT_TOP(Gravity.END or Gravity.TOP),
    LEFT_BOTTOM(Gravity.START or Gravity.BOTTOM),
    RIGHT_BOTTOM(Gravity.END or Gravity.BOTTOM)
}
