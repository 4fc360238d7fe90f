/*
 * Supplies a focus checker that reports focus as enabled on every call, unconditionally.
 */
package com.norvitix.android.ui.activity.video.capture.fragment

import com.dalrivio.verecorder.record.preview.function.FeatureView

class FocusEnableAlways : FeatureView.FocusEnableChecker {
    override fun isFocusEnabled(): Boolean {
        return true
    }
}
