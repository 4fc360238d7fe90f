/*
 * Turns one Gson JSON object into a Keyframe, choosing the subclass from its "type" string.
 * deserialize reads id, time_offset and type first. It then hands the object to a per-type builder
 * that copies snake_case keys into the model's fields, and finally writes the shared fields onto
 * whichever instance came back. The get* helpers return 0, false, an empty string or an empty
 * object for any missing key, so a sparse keyframe still yields a fully populated object. Nested
 * objects such as position and mask_config go through the same defaults.
 */
package com.bytedance.ies.talnenor.util

import com.bytedance.ies.cutsameconsumer.templatemodel.AdjustKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.AudioKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.FilterKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.Keyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.MaskConfig
import com.bytedance.ies.cutsameconsumer.templatemodel.Point
import com.bytedance.ies.cutsameconsumer.templatemodel.StickerKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.TextKeyframe
import com.bytedance.ies.cutsameconsumer.templatemodel.VideoKeyframe
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class KeyframeDeserializer : JsonDeserializer<Keyframe> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Keyframe {
        // asJsonObject throws IllegalStateException when the element is an array or a primitive,
        // so each keyframe must be a JSON object.
        val jsonObj = json.asJsonObject
        val id = getString(jsonObj, "id")
        val timeOffset = getLong(jsonObj, "time_offset")
        // A missing type reads as an empty string and falls into the else branch.
        val type = getString(jsonObj, "type")
        // Matching is exact and case-sensitive, so "Video" or any unknown type yields a plain
        // Keyframe with only the id and time offset filled in. Only the video branch receives the
        // type string.
        val keyframe = when (type) {
            "audio" -> AudioKeyframe().also { it.volume = getDouble(jsonObj, "volume") }
            "video" -> videoKeyframe(id, timeOffset, type, jsonObj)
            "filter" -> FilterKeyframe().also {
                it.value = getDouble(jsonObj, "value")
            }
            "adjust" -> adjustKeyframe(jsonObj)
            "text" -> textKeyframe(jsonObj)
            "sticker" -> stickerKeyframe(jsonObj)
            else -> Keyframe()
        }
        // These fields are written after the when so every branch gets the id and offset,
        // including the plain Keyframe. For video they repeat what videoKeyframe already set.
        keyframe.id = id
        // 通过 setter 重新写入 type
        keyframe.type = keyframe.type
        keyframe.timeOffset = timeOffset
        return keyframe
    }

    /**
     * The JSON keys carry a _value suffix that the fields lack. For example, {"brightness_value":
     * 0.4} sets brightness to 0.4 and leaves the other eleven fields at 0.0.
     */
    private fun adjustKeyframe(json: JsonObject): AdjustKeyframe {
        return AdjustKeyframe().also {
            it.brightness = getDouble(json, "brightness_value")
            it.contrast = getDouble(json, "contrast_value")
            it.saturation = getDouble(json, "saturation_value")
            it.sharpen = getDouble(json, "sharpen_value")
            it.highlight = getDouble(json, "highlight_value")
            it.shadow = getDouble(json, "shadow_value")
            it.temperature = getDouble(json, "temperature_value")
            it.tone = getDouble(json, "tone_value")
            it.fade = getDouble(json, "fade_value")
            it.lightSensation = getDouble(json, "light_sensation_value")
            it.vignetting = getDouble(json, "vignetting_value")
            it.particle = getDouble(json, "particle_value")
        }
    }

    /**
     * A missing position, scale or shadow_point becomes an empty JsonObject, giving a Point of
     * (0.0, 0.0). An absent scale therefore reads as zero on both axes, not 1.
     */
    private fun textKeyframe(json: JsonObject): TextKeyframe {
        return TextKeyframe().also {
            val position = getJsonObject(json, "position")
            val point = Point().also { p ->
                p.x = getDouble(position, "x")
                p.y = getDouble(position, "y")
            }
            it.position = point

            val scale = getJsonObject(json, "scale")
            val scalePoint = Point().also { p ->
                p.x = getDouble(scale, "x")
                p.y = getDouble(scale, "y")
            }
            it.scale = scalePoint
            it.rotation = getDouble(json, "rotation")
            it.borderWidth = getDouble(json, "border_width")
            it.textAlpha = getDouble(json, "text_alpha")
            it.backgroundAlpha = getDouble(json, "background_alpha")
            it.shadowAlpha = getDouble(json, "shadow_alpha")
            it.shadowSmoothing = getDouble(json, "shadow_smoothing")
            it.shadowAngle = getDouble(json, "shadow_angle")

            val shadowPosition = getJsonObject(json, "shadow_point")
            val shadowPoint = Point().also { p ->
                p.x = getDouble(shadowPosition, "x")
                p.y = getDouble(shadowPosition, "y")
            }
            it.shadowPoint = shadowPoint
            // Colors are copied as raw strings without parsing, and missing ones become empty
            // strings.
            it.borderColor = getString(json, "border_color")
            it.textColor = getString(json, "text_color")
            it.shadowColor = getString(json, "shadow_color")
            it.backgroundColor = getString(json, "background_color")

        }
    }

    /**
     * Reads the same position, scale and rotation keys as text keyframes, and nothing more.
     */
    private fun stickerKeyframe(json: JsonObject): StickerKeyframe {
        return StickerKeyframe().also {
            val position = getJsonObject(json, "position")
            val point = Point().also { p ->
                p.x = getDouble(position, "x")
                p.y = getDouble(position, "y")
            }
            it.position = point

            val scale = getJsonObject(json, "scale")
            val scalePoint = Point().also { p ->
                p.x = getDouble(scale, "x")
                p.y = getDouble(scale, "y")
            }
            it.scale = scalePoint
            it.rotation = getDouble(json, "rotation")
        }
    }

    /**
     * Takes id, offset and type from deserialize because it is the only builder that stores the
     * type string on its result.
     */
    private fun videoKeyframe(
        id: String,
        timeOffset: Long,
        type: String,
        json: JsonObject
    ): VideoKeyframe {
        return VideoKeyframe().also {
            it.id = id
            it.timeOffset = timeOffset
            it.type = type

            val position = getJsonObject(json, "position")
            val point = Point().also { p ->
                p.x = getDouble(position, "x")
                p.y = getDouble(position, "y")
            }
            it.position = point

            val scale = getJsonObject(json, "scale")
            val scalePoint = Point().also { p ->
                p.x = getDouble(scale, "x")
                p.y = getDouble(scale, "y")
            }
            it.scale = scalePoint
            it.rotation = getDouble(json, "rotation")
            it.alpha = getDouble(json, "alpha")
            it.volume = getDouble(json, "volume")
            it.filterValue = getDouble(json, "filter_value")
            it.brightnessValue = getDouble(json, "brightness_value")
            it.contrastValue = getDouble(json, "contrast_value")
            it.saturationValue = getDouble(json, "saturation_value")
            it.sharpenValue = getDouble(json, "sharpen_value")
            it.highlightValue = getDouble(json, "highlight_value")
            it.shadowValue = getDouble(json, "shadow_value")
            it.temperatureValue = getDouble(json, "temperature_value")
            it.toneValue = getDouble(json, "tone_value")
            it.fadeValue = getDouble(json, "fade_value")
            it.lightSensationValue = getDouble(json, "light_sensation_value")
            it.vignettingValue = getDouble(json, "vignetting_value")
            it.particleValue = getDouble(json, "particle_value")
            it.chromaIntensity = getDouble(json, "chroma_intensity")
            it.chromaShadow = getDouble(json, "chroma_shadow")

            // Unlike the surrounding snake_case keys, the mask keys are camelCase (centerX,
            // roundCorner, aspectRatio). A missing mask_config still yields a MaskConfig with all
            // zeros and invert set to false.
            val maskJson = getJsonObject(json, "mask_config")
            val mask = MaskConfig().also { m ->
                m.width = getDouble(maskJson, "width")
                m.height = getDouble(maskJson, "height")
                m.centerX = getDouble(maskJson, "centerX")
                m.centerY = getDouble(maskJson, "centerY")
                m.rotation = getDouble(maskJson, "rotation")
                m.feather = getDouble(maskJson, "feather")
                m.roundCorner = getDouble(maskJson, "roundCorner")
                m.invert = getBoolean(maskJson, "invert")
                m.aspectRatio = getDouble(maskJson, "aspectRatio")
            }
            it.maskConfig = mask
        }
    }

    /**
     * Gson's get returns null only for an absent key. An explicit JSON null comes back as
     * JsonNull, whose asDouble throws instead of giving defVal. A numeric string such as "0.5" is
     * parsed to 0.5.
     */
    private fun getDouble(obj: JsonObject, key: String, defVal: Double = 0.0): Double {
        return obj.get(key)?.asDouble ?: defVal
    }

    private fun getLong(obj: JsonObject, key: String, defVal: Long = 0L): Long {
        return obj.get(key)?.asLong ?: defVal
    }

    private fun getBoolean(obj: JsonObject, key: String, defVal: Boolean = false): Boolean {
        return obj.get(key)?.asBoolean ?: defVal
    }

    /**
     * asString also accepts numbers and booleans and returns their text, so an id of 42 becomes
     * "42".
     */
    private fun getString(obj: JsonObject, key: String, defVal: String = ""): String {
        return obj.get(key)?.asString ?: defVal
    }

    private fun getJsonObject(
        obj: JsonObject,
        key: String,
        defVal: JsonObject = JsonObject()
    ): JsonObject {
        // asJsonObject throws when the key holds a non-object such as a number. Each call without
        // a defVal gets a fresh empty object, so lookups inside it all fall back to their own
        // defaults.
        return obj.get(key)?.asJsonObject ?: defVal
    }

}
