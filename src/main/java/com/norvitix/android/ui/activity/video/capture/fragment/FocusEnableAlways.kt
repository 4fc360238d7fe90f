package com.norvitix.android.ui.activity.video.capture.fragment

import com.norvitix.android.ui.activity.widget.FeatureView

/**
 * Focus is always allowed, whatever the view's state.
 */
class FocusEnableAlways : FeatureView.OnFocusEnable {
    override fun focusEnable(): Boolean {
        return true
    }
}
