/*
 * Writes the editor's default settings into a registry when configure is called. Most keys get
 * fixed values. Draft box and local stickers depend on the app flavor string. Watermark and
 * default font paths are written only when a usable value exists, so otherwise the registry keeps
 * whatever it held before.
 */
package unnamed

import com.ss.ugc.android.editor.core.api.params.ORIGINAL
import com.ss.ugc.android.editor.core.settings.SettingsKey

class DefaultSettingsInitializer(val defaultFontPath: String?) : SettingsInitializer {
    override fun configure(registry: SettingsRegistry) {
        registry.put(SettingsKey.ENABLE_LOG, true)
        // Draft box is off only for the "Mini" flavor; "Lite", "Standard" and unknown flavors keep
        // it on.
        registry.put(SettingsKey.ENABLE_DRAFT_BOX, isNotMini())
        registry.put(SettingsKey.IS_DEFAULT_SAVE_IN_ALBUM, true)
        registry.put(SettingsKey.IS_LOOP_PLAY_VIDEO, false)
        registry.put(SettingsKey.FREEZE_FRAME_TIME, 3000)
        // This value is a Long, while the freeze frame value above is an Int, so readers must
        // fetch each with its own type.
        registry.put(SettingsKey.PICTURE_TRACK_TIME, 3000L)
        registry.put(SettingsKey.ENABLE_EFFECT_AMAZING, true)
        registry.put(SettingsKey.ENABLE_TEMPLATE_MODE, false)
        registry.put(SettingsKey.ENABLE_TOAST_WHEN_UNDO_REDO, false)
        registry.put(SettingsKey.EFFECT_APPLY_GLOBAL, false)
        registry.put(SettingsKey.ENABLE_LOCAL_STICKER, isNotLiteOrMini())
        registry.put(SettingsKey.FIXED_CANVAS_RATIO, ORIGINAL)

        WaterMarkConfig.getInstance().getWaterMarkPath()?.let {
            registry.put(SettingsKey.WATER_MARK_PATH, it)
        }

        // A null or empty path leaves DEFAULT_FONT_PATH unset rather than storing an empty string.
        if (!defaultFontPath.isNullOrEmpty()) {
            registry.put(SettingsKey.DEFAULT_FONT_PATH, defaultFontPath)
        }
    }

    /**
     * Returns false for "Lite" and "Mini", and true for "Standard" and any unrecognized flavor.
     */
    private fun isNotLiteOrMini() = when (AppFlavor.getFlavor()) {
        "Lite" -> {
            false
        }
        "Mini" -> {
            false
        }
        "Standard" -> {
            true
        }
        else -> {
            true
        }
    }

    private fun isNotMini() = when (AppFlavor.getFlavor()) {
        "Lite" -> {
            true
        }
        "Mini" -> {
            false
        }
        "Standard" -> {
            true
        }
        else -> {
            true
        }
    }
}
