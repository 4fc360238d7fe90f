/*
 * Holds mutable editor UI settings: resource ids defaulting to 0, a library theme color, a loading
 * animation file name and two display flags.
 */
package unnamed

import com.ss.ugc.android.editor.base.R

class EditorUiConfig @JvmOverloads constructor(
        var btnBgDrawableRes: Int = 0,
        var lightBtnBgDrawableRes: Int = 0,
        var undoIconRes: Int = 0,
        var redoIconRes: Int = 0,
        var playIconRes: Int = 0,
        var closeIconRes: Int = 0,
        var themeColorRes: Int = R.color.ck_editor_theme_color,
        var confirmIconRes: Int = 0,
        var lottieDataRequestLoadingJson: String = "lottie_double_points_loading.json",
        var showDialogCloseBtn: Boolean = false,
        var titleTextColor: Int = 0
)
