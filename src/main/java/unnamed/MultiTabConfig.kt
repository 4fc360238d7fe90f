/*
 * Data holder for a multi-tab panel: whether close and done buttons appear and their click
 * callbacks, the tab colors, the tab bar position and several display flags. Colors are R.color
 * resource IDs, not ARGB values. Only panelKey is a var, so it can be reassigned after
 * construction. Because it is a data class property, that also changes equals and hashCode.
 */
package unnamed

import com.ss.ugc.android.editor.base.R
import com.ss.ugc.android.editor.base.theme.resource.Position

/**
 * 多功能面板类型配置，默认可以关闭，可以确认
 * enableNullButton false时 不需要关闭按钮,true时点击事件回调 onNullButtonClick
 * enableDoneButton false时 不需要确认按钮,true时点击事件回调 onDoneButtonClick
 */
data class MultiTabConfig(
        var panelKey: String,
        val enableNullButton: Boolean = true,
        val enableDoneButton: Boolean = true,
        val tabIndicatorColor :Int = R.color.ck_editor_theme_color,
        val tabTextColor :Int = R.color.colorGrey,
        val tabSelectedColor :Int = R.color.white,
        val multiTabPosition :Position = Position.UP,
        val onNullButtonClick: (() -> Unit)? = null,
        val onDoneButtonClick: (() -> Unit)? = null,
        val isFromCover:Boolean = false, //是否对应封面的回删
        val enableExtendFunction:Boolean = false, // 是否开启扩展功能按钮
        val disableTabIndicator: Boolean = false,//设置不可见tabIndicator
        val hideClearLayout:Boolean = false //隐藏清除按钮
) {
        /**
         * Prints all thirteen properties in declaration order; lambdas print through their own
         * toString.
         */
        override fun toString(): String {
                return "MultiTabConfig(panelKey=$panelKey, enableNullButton=$enableNullButton, enableDoneButton=$enableDoneButton, tabIndicatorColor=$tabIndicatorColor, tabTextColor=$tabTextColor, tabSelectedColor=$tabSelectedColor, multiTabPosition=$multiTabPosition, onNullButtonClick=$onNullButtonClick, onDoneButtonClick=$onDoneButtonClick, isFromCover=$isFromCover, enableExtendFunction=$enableExtendFunction, disableTabIndicator=$disableTabIndicator, hideClearLayout=$hideClearLayout)"
        }
}
