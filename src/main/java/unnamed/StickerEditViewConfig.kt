/*
 * Bundles the drawing settings for a sticker edit box and its control icons into one data class,
 * so callers can build or copy a variant by overriding only the fields they need.
 */
package unnamed

import com.ss.ugc.android.editor.base.R
import com.ss.ugc.android.editor.base.theme.IconPosition

/**
 * The five Int fields default to 0 until set. The flip icon config is the only val, defaulting to
 * the mirror drawable at the right-top corner, and it can be changed only through the constructor
 * or copy().
 */
data class StickerEditViewConfig(
    /**
     * 矩形框颜色
     */
    var rectColor: Int = 0,

    /**
     * 矩形框边线宽度
     */
    var rectStrokeWidth: Int = 0,

    /**
     * 辅助线颜色
     */
    var adsorptionLineColor: Int = 0,

    /**
     * 辅助线宽度
     */
    var adsorptionLineWidth: Int = 0,

    /**
     * 辅助线长度
     */
    var adsorptionLineLength: Int = 0,

    /**
     * 大小编辑按钮icon配置
     */
    var editIconConfig: EditIconConfig = EditIconConfig(),

    /**
     * 翻转编辑按钮icon配置
     */
    val flipIconConfig: FlipIconConfig = FlipIconConfig(
        R.drawable.editor_uibase_ic_sticker_mirror,
        IconPosition.RIGHT_TOP
    ),

    /**
     * 复制按钮icon配置
     */
    var copyIconConfig: CopyIconConfig = CopyIconConfig(),

    /**
     * 旋转编辑按钮iocn配置
     */
    var rotateIconConfig: RotateIconConfig = RotateIconConfig(),

    /**
     * 删除按钮icon配置
     */
    var deleteIconConfig: DeleteIconConfig = DeleteIconConfig(),
)
