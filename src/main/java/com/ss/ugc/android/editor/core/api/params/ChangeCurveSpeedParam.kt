/*
 * Bundles one curve-speed change: an ordered list of control points, a name, and a listener that
 * may be null.
 */
package com.ss.ugc.android.editor.core.api.params

import android.graphics.PointF
import unnamed.TimePickerKtHorizontalPeriodTogglemeasurePolicy111

data class ChangeCurveSpeedParam(
    // 控制点列表
    val curvePoints: List<PointF>,
    val name: String,
    val listener: TimePickerKtHorizontalPeriodTogglemeasurePolicy111?
)
