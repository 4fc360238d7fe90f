/*
 * Answers the editor's UI configuration queries from a stored Context, building a new theme,
 * function bar or track style object on each call. The function bar's drawable provider reaches
 * the Context through currentContext() only when a level drawable is requested. Track flags come
 * from helpers that read EditorVersionConfig.getVersionType() during each getTrackStyle call, so
 * they follow the version type current at that moment.
 */
package unnamed

import android.content.Context

import androidx.core.content.ContextCompat

import com.ss.ugc.android.editor.base.theme.AlignInParent
import com.ss.ugc.android.editor.main.R

/**
 * Editor UI configuration: color theme, function bar and track styles.
 */
class HashingChecksumType2(private val context: Context) : EditorUIConfig {

    /**
     * Each call returns a new ColorTheme that opts into theme coloring, using the editor theme
     * color resource as its main color.
     */
    override fun getColorTheme(): ColorTheme {
        val colorTheme = ColorTheme()
        colorTheme.useThemeColor = true
        colorTheme.mainColor = R.color.ck_editor_theme_color
        return colorTheme
    }

    override fun getFunctionBar(): FunctionBarConfig {
        val functionBarStyle = ShareResultListener(
            backgroundDrawableRes = R.drawable.bg_vp,
            iconSize = 24,
            itemWidth = 40,
            textSize = 12,
            iconTextSpacing = 5,
            itemSelectedBgRes = R.drawable.cke_bottom_bar_back_container_selector,
            backIconWidth = 30,
            backIconHeight = 30,
            textColorRes = R.color.ck_func_item_text_color,
            textMaxLines = 2,
            maxLevel = 3,
            textViewDrawablePosition = AlignInParent.CENTER,
            levelProvider = { _, _ -> SizeUtils.dp2px(64f) },
            levelTextDrawableProvider = { level ->
                when (level) {
                    // Levels 1, 2 and 3 each get their own background; any other level, such as 0
                    // or 4, falls back to the level 1 drawable.
                    1 -> ContextCompat.getDrawable(
                        currentContext(),
                        R.drawable.cke_function_bar_back_level1
                    )
                    2 -> ContextCompat.getDrawable(
                        currentContext(),
                        R.drawable.cke_function_bar_back_level2
                    )
                    3 -> ContextCompat.getDrawable(
                        currentContext(),
                        R.drawable.cke_function_bar_back_level3
                    )
                    else -> ContextCompat.getDrawable(
                        currentContext(),
                        R.drawable.cke_function_bar_back_level1
                    )
                }
            }
        )
        // The bar's theme uses the same main color resource as getColorTheme, so both report one
        // theme color.
        val themeConfig = ThemeConfig()
        themeConfig.mainColor = R.color.ck_editor_theme_color
        return FunctionBarConfig(functionBarStyle, themeConfig)
    }

    /**
     * Used by the level drawable lambda, which resolves drawables against the Context given to the
     * constructor.
     */
    fun currentContext() = context

    override fun getTrackStyle(): TrackStyle {
        // 20 dp converted to pixels; it is passed as the main track label's name text width.
        val levelHeight = SizeUtils.dp2px(20f)
        return TrackStyle(
            mainTrackLabelStyle = TrackLabelStyle(
                nameTextWidth = levelHeight,
                nameTextMarginStart = 0,
                isFullEdition = isNotLiteOrMini()
            ),
            addButtonIcon = R.drawable.cke_main_add_icon,
            audioAddTipText = R.color.color_sticker_track_bg,
            trackAlpha = 0.6f,
            enableTrackDrag = false,
            trackConnectorColor = R.color.ck_drop_trackLine_color,
            trackConnectorWidth = SizeUtils.dp2px(4f),
            showConnectorArrow = false,
            trackFooterAddText = isNotMiniLayout(),
            showTrackFooterTip = false,
            footerTipWidth = isFooterTipEnabled()
        )
    }

    /**
     * Only "Mini" and "Lite" give false; "Standard" and any unrecognized version type count as
     * full edition.
     */
    private fun isNotLiteOrMini() =
        when (EditorVersionConfig.getVersionType()) {
            "Mini", "Lite" -> false
            else -> true
        }

    /**
     * Only "Mini" gives false; "Lite", "Standard" and every other value, whether matched by name
     * or by else, give true.
     */
    private fun isNotMiniLayout() =
        when (EditorVersionConfig.getVersionType()) {
            "Lite", "Standard" -> true
            "Mini" -> false
            else -> true
        }

    /**
     * Same mapping as isNotMiniLayout, but its result is passed as footerTipWidth.
     */
    private fun isFooterTipEnabled() =
        when (EditorVersionConfig.getVersionType()) {
            "Lite", "Standard" -> true
            "Mini" -> false
            else -> true
        }

    /**
     * No extra configuration is supplied; callers always receive null.
     */
    override fun getExtraConfig(): EditorExtraConfig? {
        return null
    }
}
