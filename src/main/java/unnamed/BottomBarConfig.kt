/*
 * Immutable holder for bottom-bar settings: a panel name, a confirm icon resource, an optional
 * confirm callback, and an optional extension view whose click callback sits beside a flag. Every
 * property has a default, so BottomBarConfig() yields an empty name, the default ok drawable and
 * no callbacks.
 */
package unnamed

import android.view.View
import com.ss.ugc.android.editor.base.R

/**
 * @param panelName 面板名称
 * 确认按钮icon，可自定义
 * 确认按钮点击事件回调
 * 扩展功能标志位
 * 扩展view
 * 扩展view监听事件
 */
data class BottomBarConfig (
        val panelName:String = "",
        val confirmIcon:Int = R.drawable.editor_uibase_ic_ok,
        val onConfirmBtnClick: (() -> Unit)? = null,
        val enableExtendFunction:Boolean = false,  // 是否开启扩展功能按钮
        val extendFunctionView: View? =null,  // 扩展功能按钮view
        val onExtendViewClick: (() -> Unit)? = null
){
        /**
         * Prints all six properties in declaration order.
         */
        override fun toString(): String {
                return "BottomBarConfig(panelName=$panelName, confirmIcon=$confirmIcon, onConfirmBtnClick=$onConfirmBtnClick, enableExtendFunction=$enableExtendFunction, extendFunctionView=$extendFunctionView, onExtendViewClick=$onExtendViewClick)"
        }
}
