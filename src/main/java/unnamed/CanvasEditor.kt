/*
 * Declares canvas operations for an editor: setting the origin canvas, ratio, style, background
 * blur and RGBA colour, and applying the canvas to all slots. Each of the six mutators takes a
 * CommitLevel that defaults to COMMIT and returns a Boolean. setCanvasRatio differs: it takes a
 * CanvasRatio and returns a Float.
 */
package unnamed

import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.CanvasRatio

/**
 * Canvas配置接口（画布背景、比例等）
 */
interface CanvasEditor {

    /**
     * 设置原始画布
     */
    fun setOriginCanvas(level: CommitLevel = CommitLevel.COMMIT): Boolean

    fun getRequestContext(): String

    /**
     * 设置画布比例
     */
    fun setRatio(ratio: Float, level: CommitLevel = CommitLevel.COMMIT): Boolean

    /**
     * 查询画布比例
     */
    fun getCanvasRatio(type: CanvasRatio): Float

    /**
     * 设置画布样式
     */
    fun updateCanvasStyle(assetType: String, assetPath: String? = null, level: CommitLevel = CommitLevel.COMMIT): Boolean

    fun getCanvasValue(): Float?

    /**
     * 设置画布背景模糊
     */
    fun updateCanvasBlur(blurPara: Float, level: CommitLevel = CommitLevel.COMMIT): Boolean

    /**
     * 设置画布背景颜色
     */
    fun updateCanvasColor(rgbaPara: List<Float>, level: CommitLevel = CommitLevel.COMMIT): Boolean

    fun isCanvasEnabled(): Boolean

    /**
     * 设置画布比例
     */
    fun setCanvasRatio(ratio: CanvasRatio): Float

    /**
     * 将画布样式应用到所有槽位
     */
    fun applyCanvasToAllSlots(level: CommitLevel = CommitLevel.COMMIT): Boolean
}
