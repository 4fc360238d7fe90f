/*
 * Holds the display settings for an item selector, with defaults of a selected-border drawable, a
 * transparent icon and a transparent colour filter.
 */
package unnamed

import com.ss.ugc.android.editor.base.R

/**
 * Every field has a default, so callers can override only what they need by named arguments or
 * copy().
 */
data class ItemSelectorConfig(
    val enableSelector: Boolean = true,
    val selectorWidth: Int = 49,
    val selectorHeight: Int = 49,
    val selectorBorderRes: Int = R.drawable.editor_uibase_item_bg_selected,
    val selectorIcon: Int = R.drawable.editor_uibase_transparent_image,
    val iconPadding: Int = 4,
    val selectText: String = "",
    val selectedIconColorFilter: Int = R.color.transparent
)
