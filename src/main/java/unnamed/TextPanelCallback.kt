package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.data.TextInfo
import com.ss.ugc.android.editor.base.data.TextPanelTab

/**
 * 文本面板回调
 * 说明组件如何与面板交互
 */
interface TextPanelCallback {
    /**
     * 更新nleSlot
     */
    fun onSlotChanged(nleSlot: NLETrackSlot)

    /**
     * 更新文本
     */
    fun onTextChanged(text: String)

    /**
     * 更新文本面板
     */
    fun onInfoUpdated(textInfo: TextInfo)

    /**
     * 更新tab
     */
    fun onTabSelected(tab: TextPanelTab, textInfo: TextInfo)

    /**
     * 关闭文本面板
     */
    fun onDismiss()

    /**
     * 重置到初始状态
     */
    fun onReset()

    /**
     * 更新文本面板的某些标志位
     */
    fun onFlagsChanged(inSelectMode: Boolean, needResetSelected: Boolean)

    /**
     * 更新时间位置
     *
     * @param timeStamp 目标时间位置
     * @param isForceUpdate 是否强制更新
     */
    fun updateFrame(timeStamp: Long, isForceUpdate: Boolean = false)
}
