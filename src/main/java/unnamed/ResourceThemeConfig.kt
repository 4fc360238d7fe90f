package unnamed

import com.ss.ugc.android.editor.base.R

/**
 * The resource lists' theme drawables (missing in the tree, written from its caller
 * VideoMaskFragment and AnimFragment): the none entry's icon, the selection frame of an entry and
 * the download icon of an entry not yet on the device (the one TextStyleFragment names).
 */
object ResourceThemeConfig {
    fun noneItemResource(): Int = R.drawable.editor_uibase_null_filter

    fun itemSelectorResource(): Int = R.drawable.editor_uibase_item_bg_selected

    fun downloadIconResource(): Int = R.drawable.ic_to_be_downloaded_n

    fun themeStyle(): ThemeStyle = ThemeStyle

    object ThemeStyle {
        fun selectorBorderRes(): Int = R.drawable.editor_uibase_item_bg_selected
    }
}
