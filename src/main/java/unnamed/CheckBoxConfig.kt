/*
 * Holds drawable and colour resource IDs, sizes from SizeUtil.dp2px and a transition-icon flag as
 * read-only defaults; lineColor and innerColor store resource IDs, not colour values.
 */
package unnamed

import com.ss.ugc.android.editor.base.R

data class CheckBoxConfig(
    val leftHandlerRes: Int = R.drawable.editor_uibase_clip_btn_left,
    val rightHandlerRes: Int = R.drawable.editor_uibase_clip_btn_right,
    val lineColor: Int = R.color.white,
    val innerColor: Int = R.color.black,
    val radius: Int = SizeUtil.dp2px(4.0f),
    val handlerWidth: Int = SizeUtil.dp2px(16.0f),
    val lineWidth: Int = SizeUtil.dp2px(2.0f),
    val linePadding: Int = SizeUtil.dp2px(1.0f),
    val frameRadius: Int = SizeUtil.dp2px(1.0f),
    val showTransitionIcon: Boolean = true
)
