package unnamed

import com.ss.ugc.android.editor.base.R

/**
 * The resource lists' theme drawables (missing in the tree, written from its caller
 * VideoMaskFragment): the none entry's icon and the selection frame of an entry.
 */
object ResourceThemeConfig {
    fun noneItemResource(): Int = R.drawable.editor_uibase_null_filter

    fun itemSelectorResource(): Int = R.drawable.editor_uibase_item_bg_selected

    fun themeStyle(): ThemeStyle = ThemeStyle

    object ThemeStyle {
        fun selectorBorderRes(): Int = R.drawable.editor_uibase_item_bg_selected
    }
}
