/*
 * Exposes the canvas ratio list read from editor settings, falling back to the default list when
 * none is stored.
 */
package unnamed

import com.ss.ugc.android.editor.core.api.params.CanvasRatio
import com.ss.ugc.android.editor.core.settings.SettingsKey

object CanvasRatioProvider {
    val canvasRatios: List<CanvasRatio>
        get() = EditorSettings.instance.read(
            SettingsKey.CUSTOM_CANVAS_RATIO_LIST,
            DefaultCanvasRatioList.value,
        )
}
