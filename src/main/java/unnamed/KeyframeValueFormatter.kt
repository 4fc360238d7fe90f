/*
 * Builds a value holder for one filter and serializes it with Gson. Video keyframes choose their
 * holder by filter name, and every other keyframe type chooses by its class. AdjustKeyframe reads
 * one field chosen by adjustValue. A keyframe of any other type becomes an empty
 * IntensityProperty.
 */
package unnamed

import com.bytedance.ies.cutsameconsumer.templatemodel.AdjustKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.AudioKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.FilterKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.Keyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.StickerKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.TextKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.VideoKeyframe
import com.bytedance.ies.talnenor.veadapter.AudioProperty
import com.bytedance.ies.talnenor.veadapter.BrightnessFilterProperty
import com.bytedance.ies.talnenor.veadapter.ChromaProperty
import com.bytedance.ies.talnenor.veadapter.ContrastFilterProperty
import com.bytedance.ies.talnenor.veadapter.DoubleValue
import com.bytedance.ies.talnenor.veadapter.FadeFilterProperty
import com.bytedance.ies.talnenor.veadapter.FloatArrayValue
import com.bytedance.ies.talnenor.veadapter.HighlightFilterProperty
import com.bytedance.ies.talnenor.veadapter.IntensityProperty
import com.bytedance.ies.talnenor.veadapter.LightSensationFilterProperty
import com.bytedance.ies.talnenor.veadapter.MaskProperty
import com.bytedance.ies.talnenor.veadapter.ParticleFilterProperty
import com.bytedance.ies.talnenor.veadapter.SaturationFilterProperty
import com.bytedance.ies.talnenor.veadapter.ShadowFilterProperty
import com.bytedance.ies.talnenor.veadapter.SharpenFilterProperty
import com.bytedance.ies.talnenor.veadapter.StickerProperty
import com.bytedance.ies.talnenor.veadapter.TemperatureFilterProperty
import com.google.gson.Gson

/**
 * Turns a template keyframe into the JSON param of one editor filter (KeyframeEditor), through
 * the adapter's *Property value holders.
 */
class KeyframeValueFormatter {
    /**
     * A single Gson instance is reused for every call. It serializes each holder from its fields.
     */
    private val gson = Gson()

    /**
     * Example: a VideoKeyframe with filterName "tone" becomes
     * IntensityProperty(DoubleValue(toneValue)) and then that holder's JSON. A name with no match,
     * such as "canvas blend", falls to the map of alpha, position, scale and rotation.
     */
    fun format(keyframe: Keyframe, filterName: String): String {
        // A text keyframe's rotation is negated before use, while the video transform branch keeps
        // its rotation as is. Positions and scales are converted to floats in x, y order in both
        // branches.
        val property: Any = when (keyframe) {
            is VideoKeyframe -> when (filterName) {
                "mask_filter" -> MaskProperty(keyframe)
                "chroma" -> ChromaProperty(keyframe)
                "color_filter" -> IntensityProperty(DoubleValue(keyframe.filterValue))
                "audio volume filter" -> AudioProperty(volume = keyframe.volume)
                "brightness" -> BrightnessFilterProperty(keyframe)
                "contrast" -> ContrastFilterProperty(keyframe)
                "saturation" -> SaturationFilterProperty(keyframe)
                "sharpen" -> SharpenFilterProperty(keyframe)
                "highlight" -> HighlightFilterProperty(keyframe)
                "shadow" -> ShadowFilterProperty(keyframe)
                "temperature" -> TemperatureFilterProperty(keyframe)
                "fade" -> FadeFilterProperty(keyframe)
                "light_sensation" -> LightSensationFilterProperty(keyframe)
                "particle" -> ParticleFilterProperty(keyframe)
                "tone" -> IntensityProperty(DoubleValue(keyframe.toneValue))
                "vignetting" -> IntensityProperty(DoubleValue(keyframe.vignettingValue))
                // "canvas blend": the clip's transform
                else -> mapOf(
                    "alpha" to DoubleValue(keyframe.alpha),
                    "position" to FloatArrayValue(listOf(keyframe.position.x.toFloat(), keyframe.position.y.toFloat())),
                    "scale" to FloatArrayValue(listOf(keyframe.scale.x.toFloat(), keyframe.scale.y.toFloat())),
                    "rotation" to DoubleValue(keyframe.rotation)
                )
            }
            is AudioKeyframe -> AudioProperty(keyframe)
            is StickerKeyframe -> StickerProperty(keyframe)
            is TextKeyframe -> StickerProperty(
                FloatArrayValue(listOf(keyframe.position.x.toFloat(), keyframe.position.y.toFloat())),
                FloatArrayValue(listOf(keyframe.scale.x.toFloat(), keyframe.scale.y.toFloat())),
                DoubleValue(-keyframe.rotation)
            )
            is FilterKeyframe -> IntensityProperty(DoubleValue(keyframe.value))
            is AdjustKeyframe -> IntensityProperty(DoubleValue(adjustValue(keyframe, filterName)))
            else -> IntensityProperty()
        }
        // A map is serialized as a JSON object with one key per entry. A holder class is
        // serialized under its own field names.
        return gson.toJson(property)
    }

    /**
     * Picks one adjustment field by filter name. Names not listed, such as "mask_filter" or
     * "chroma", give 0.0, so such a filter receives intensity 0.
     */
    private fun adjustValue(keyframe: AdjustKeyframe, filterName: String): Double = when (filterName) {
        "brightness" -> keyframe.brightness
        "contrast" -> keyframe.contrast
        "saturation" -> keyframe.saturation
        "sharpen" -> keyframe.sharpen
        "highlight" -> keyframe.highlight
        "shadow" -> keyframe.shadow
        "temperature" -> keyframe.temperature
        "tone" -> keyframe.tone
        "fade" -> keyframe.fade
        "light_sensation" -> keyframe.lightSensation
        "vignetting" -> keyframe.vignetting
        "particle" -> keyframe.particle
        else -> 0.0
    }
}
