/*
 * Resolves the editor's current theme into colors, icons, sizes and filter styling, and applies
 * them to Android views through extension functions. The four section getters consult ThemeManager
 * on every access and fall back to fresh default objects. All other properties and functions read
 * through those getters, so a theme change shows up on the next call with nothing cached. Each
 * apply function leaves the view unchanged when its value is unset.
 */
package unnamed

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import kotlin.Pair

object EditorThemeHelper {
    // Each section falls back to its defaults when no custom theme is active or the theme leaves it unset.
    val themeColors: ThemeColors
        get() {
            // hasCustomTheme is checked first, so a stored themeConfig is ignored while no custom
            // theme is active. Each access repeats this lookup and, on fallback, builds a new
            // ThemeColors.
            if (ThemeManager.instance.hasCustomTheme) {
                ThemeManager.instance.themeConfig?.themeColors?.let { return it }
            }
            return ThemeColors()
        }

    val themeIcons: ThemeIcons
        get() {
            if (ThemeManager.instance.hasCustomTheme) {
                ThemeManager.instance.themeConfig?.themeIcons?.let { return it }
            }
            return ThemeIcons()
        }

    val themeSizes: ThemeSizes
        get() {
            if (ThemeManager.instance.hasCustomTheme) {
                ThemeManager.instance.themeConfig?.themeSizes?.let { return it }
            }
            return ThemeSizes()
        }

    val filterSpec: FilterSpec
        get() {
            if (ThemeManager.instance.hasCustomTheme) {
                ThemeManager.instance.themeConfig?.filterSpec?.let { return it }
            }
            return FilterSpec()
        }

    fun View.applyBackgroundRes() {
        // Resource ids of zero or below count as unset. An id of 0, for example, becomes null here
        // and leaves the view's current background as it is.
        themeColors.backgroundRes.takeIf { it > 0 }?.let {
            this.setBackgroundResource(it)
        }
    }

    fun View.applyDefaultBackground() {
        themeColors.defaultBackgroundRes.takeIf { it > 0 }?.let {
            this.setBackgroundResource(it)
        }
    }

    fun TextView.applyTextColor() {
        themeColors.textColorRes.takeIf { it > 0 }?.let {
            // The color resource is resolved to a plain color value and applied as a fixed text
            // color.
            this.setTextColor(this.resources.getColor(it))
        }
    }

    fun TabLayout.applyTabIndicatorColor() {
        // Reuses the text color resource for the selected-tab indicator, so tab labels and the
        // indicator share one color setting.
        themeColors.textColorRes.takeIf { it > 0 }?.let {
            this.setSelectedTabIndicatorColor(this.resources.getColor(it))
        }
    }

    /**
     * These getters pass through to viewFactoryHolder fields, and a null factory means the active
     * theme supplies none.
     */
    val leadingViewFactory: ((ViewGroup) -> View)?
        get() = themeIcons.viewFactoryHolder.init

    val viewFactoryScheduler: ((ViewGroup) -> View)?
        get() = themeIcons.viewFactoryHolder.implicitScheduler

    val pairFactory: ((ViewGroup) -> Pair<View, View>)?
        get() = themeIcons.viewFactoryHolder.watermarkParam

    val shareResultListener: ShareResultListener?
        get() = themeIcons.shareResultListener

    val leading1proceedImageRes: AlphaScaleSpec?
        get() = themeIcons.defaultAlphaAndScale

    val viewFactoryHolder: ViewFactoryHolder
        get() = themeIcons.viewFactoryHolder

    val leading1ViewFactory: DownloadIconConfig?
        get() = themeIcons.viewFactoryHolder.containerColor

    val bgFillTypeText: StyleWidthConfig?
        get() = themeIcons.viewFactoryHolder.styleWidth

    /**
     * Style getters go through themeIcons on every call, so they follow the current theme or the
     * default ThemeIcons.
     */
    val itemStyle: ItemStyle
        get() = viewFactoryHolder.itemStyle

    val panelStyle: PanelStyle
        get() = viewFactoryHolder.panelStyle

    val labelStyle: LabelStyle
        get() = viewFactoryHolder.labelStyle

    val buttonStyle: ButtonStyle
        get() = viewFactoryHolder.buttonStyle

    val titleStyle: TitleStyle
        get() = viewFactoryHolder.titleStyle

    val labelTextSize: Int
        get() = labelStyle.textSize

    val buttonHeight: Int
        get() = buttonStyle.height

    val itemSize: Int
        get() = itemStyle.size

    val accentColor: Int?
        get() = themeColors.accentColor

    val secondaryColor: Int?
        get() = themeColors.secondaryColor

    val tertiaryColor: Int?
        get() = themeColors.tertiaryColor

    fun View.applyIconRes() {
        // The receiver must be an ImageView. Any other view throws ClassCastException once iconRes
        // is set.
        filterSpec.iconRes?.let {
            (this as ImageView).setImageResource(it)
        }
    }

    fun View.applyItemBackground() {
        filterSpec.itemBackgroundRes?.let {
            this.setBackgroundResource(it)
        }
    }

    fun View.applySelectedBackground() {
        filterSpec.selectedBackgroundRes?.let {
            this.setBackgroundResource(it)
        }
    }

    val titleColor: Int?
        get() = filterSpec.titleColorRes

    val subtitleColor: Int?
        get() = filterSpec.subtitleColorRes

    fun ImageView.applyIcon() {
        // filterSpec is read once into spec, so both checks below use the same config rather than
        // two separate lookups.
        val spec = filterSpec
        val iconBackgroundRes = spec.iconBackgroundRes
        if (iconBackgroundRes != null) {
            // The background resource takes priority: when it is set, iconDrawable is never
            // applied, even if present. The drawable fills the image only when no background id
            // exists.
            this.background = ContextCompat.getDrawable(this.context, iconBackgroundRes)
        } else if (spec.iconDrawable != null) {
            this.setImageDrawable(spec.iconDrawable)
        }
    }

    val textColor: Int?
        get() = filterSpec.textColorRes

    val selectedTextColor: Int?
        get() = filterSpec.selectedTextColorRes

    val hintTextColor: Int?
        get() = filterSpec.hintTextColorRes

    val dividerColor: Int?
        get() = filterSpec.dividerColorRes

    val indicatorColor: Int?
        get() = filterSpec.indicatorColorRes

    val itemHeight: Int?
        get() = filterSpec.itemHeightDp

    fun View.applyItemHeight() {
        filterSpec.itemHeightDp?.let {
            // Writes into the existing layoutParams, so the view must already have layout params
            // when this runs. The dp value is converted to pixels first.
            this.layoutParams.height = SizeUtil.dp2px(it)
        }
    }

    fun View.applyIconSize() {
        val spec = filterSpec
        val iconWidthDp = spec.iconWidthDp
        val iconHeightDp = spec.iconHeightDp
        // Both dimensions must be set. With only a width set, for instance, neither the width nor
        // the height changes.
        if (iconWidthDp != null && iconHeightDp != null) {
            this.layoutParams.width = SizeUtil.dp2px(iconWidthDp)
            this.layoutParams.height = SizeUtil.dp2px(iconHeightDp)
        }
    }

    val iconHeightPx: Int?
        get() = filterSpec.iconHeightDp?.let { SizeUtil.dp2px(it) }

    val iconWidthPx: Int?
        get() = filterSpec.iconWidthDp?.let { SizeUtil.dp2px(it) }

    val spacingPx: Int?
        get() = filterSpec.spacingDp?.let { SizeUtil.dp2px(it) }

    val marginPx: Int?
        get() = filterSpec.marginDp?.let { SizeUtil.dp2px(it) }

    val paddingPx: Int?
        get() = filterSpec.paddingDp?.let { SizeUtil.dp2px(it) }

    val textSize: Int?
        get() = filterSpec.textSize

    fun getSelectedIconDrawable(resources: Resources): Drawable? {
        val spec = filterSpec
        // A resource id takes priority over the stored drawable. The drawable is returned only
        // when no id is set, and null is returned when neither is set.
        spec.selectedIconRes?.let {
            return resources.getDrawable(it)
        }
        return spec.selectedIconDrawable
    }

    fun getNormalIconDrawable(resources: Resources): Drawable? {
        val spec = filterSpec
        spec.normalIconRes?.let {
            return resources.getDrawable(it)
        }
        return spec.normalIconDrawable
    }

    val placeholderDrawable: Drawable?
        get() = filterSpec.placeholderDrawable

    val themeColor: Int
        get() = com.ss.ugc.android.editor.base.R.color.ck_editor_theme_color
}
