/*
 * Picks a TabLayout's tab mode from the tab count and, optionally, from the measured width of the
 * tab labels. The label rule runs after the count rule and can override it.
 */
package com.ss.android.ugc.tools.view.widget

import android.graphics.Paint
import com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout.TabLayout
import com.ss.android.ugc.tools.utils.ListUtils
import com.ss.android.ugc.tools.utils.UIUtils

/**
 * [setTabModeWithTabCount] 中切换 tabMode 的 tab 数量上限
 */
private const val MAX_TAB_COUNT_MIX_MODE = 4

fun TabLayout.setTabModeWithTabCount(count: Int) {
    // Zero or one tab hides the indicator; up to four tabs give mode 1, and five or more give mode
    // 0.
    setHideIndicatorView(count <= 1)
    setTabMode(if (count <= MAX_TAB_COUNT_MIX_MODE) 1 else 0)
}

/**
 * 按 tab 数量设置 tabMode；tab 名称的最大宽度超过 50dp 且 tab 数大于 2 时将 tabMode 设为 0
 */
fun TabLayout.setTabModeWithTabContent(tabCount: Int, tabNameList: List<String?>?, tabTextSize: Float) {
    setTabModeWithTabCount(tabCount)

    if (ListUtils.isEmpty(tabNameList)) {
        return
    }

    var maxWordWidth = 0
    val maxWordPaint = Paint().apply {
        textSize = UIUtils.dip2Px(context, tabTextSize)
    }

    tabNameList?.forEach {
        // Null names are skipped, and a width only becomes the new maximum when it is larger. It
        // is truncated to Int first, e.g. 61.7 becomes 61.
        maxWordWidth = if (it == null) maxWordWidth else maxWordPaint.measureText(it)
            .takeIf { wordWidth -> wordWidth > maxWordWidth }?.toInt()
            ?: maxWordWidth
    }

    // E.g. three tabs whose widest label is 60dp end in mode 0, even though the count rule chose
    // mode 1.
    if (maxWordWidth.toFloat() > UIUtils.dip2Px(context, 50f) && tabCount > 2) {
        setTabMode(0)
    }
}
