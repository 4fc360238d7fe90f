/*
 * Holds display settings for an optional custom item: its label, icons, position, selector toggle
 * and clear-button callback.
 */
package unnamed

import com.ss.ugc.android.editor.base.R

data class CustomItemConfig(
    val customItemText: String = "自定义",
    val addCustomItemInFirst: Boolean = false,
    val customItemResource: Int = R.drawable.editor_uibase_null_filter,
    val enableCustomSelector: Boolean = false,
    val customItemIcon: Int = R.drawable.editor_uibase_ic_custom_canvas,
    val onClearButtonClick: (() -> Unit)? = null
)
