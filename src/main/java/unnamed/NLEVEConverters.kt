/*
 * Converts values between the NLE editor types and the VE editor types in both directions, as
 * top-level extension functions with no shared state. Most functions map one enum onto the
 * matching constant of the other enum and fall back to a fixed default for anything unlisted. The
 * other functions build a fresh target object and copy fields one by one, calling the enum mappers
 * for nested values. Some VE fields store an enum as an int ordinal, which is looked up in that
 * enum's values() before mapping. The full encode-settings converters sit on top, combining the
 * watermark, hardware, software and enum converters.
 */
package unnamed

import android.transition.Scene
import com.bytedance.ies.nle.editor_jni.NLEClipAlgorithmParam
import com.bytedance.ies.nle.editor_jni.NLEMVAudioInfo
import com.bytedance.ies.nle.editor_jni.NLEMVInfoBean
import com.bytedance.ies.nle.editor_jni.NLEMVResourceBean
import com.bytedance.ies.nle.editor_jni.NLEPlayerState
import com.bytedance.ies.nle.editor_jni.NLESeekFlag
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.NLEVideoCompileEncodeSettings
import com.bytedance.ies.nle.editor_jni.NLEVideoEncodeSettings
import com.bytedance.ies.nle.editor_jni.NLEVideoHWEncodeSettings
import com.bytedance.ies.nle.editor_jni.NLEVideoSWEncodeSettings
import com.bytedance.ies.nle.editor_jni.NLEWaterMarkPosition
import com.bytedance.ies.nle.editor_jni.NLEWatermarkEntity
import com.bytedance.ies.nle.editor_jni.NLEWatermarkMask
import com.bytedance.ies.nle.editor_jni.NLEWatermarkParam
import com.bytedance.ies.nle.editor_jni.NLE_COMPILE_TYPE
import com.bytedance.ies.nle.editor_jni.NLE_ENCODE_BITRATE_MODE
import com.bytedance.ies.nle.editor_jni.NLE_ENCODE_PRESET
import com.bytedance.ies.nle.editor_jni.NLE_ENCODE_PROFILE
import com.bytedance.ies.nle.editor_jni.NLE_ENCODE_STANDARD
import com.bytedance.ies.nle.editor_jni.NLE_GET_FRAME_FLAGS
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.bytedance.ies.nle.editor_jni.VecInt
import com.bytedance.ies.nle.editor_jni.VecNLEMVResourceBean
import com.bytedance.ies.nle.editor_jni.VecNLEWatermarkEntity
import com.bytedance.ies.nle.editor_jni.VecString
import com.ss.android.ttve.model.MVInfoBean
import com.ss.android.ttve.model.MVResourceBean
import com.ss.android.dalrivio.ROTATE_DEGREE
import com.ss.android.dalrivio.VEEditor
import com.ss.android.dalrivio.VEMVAudioInfo
import com.ss.android.dalrivio.VEVideoEncodeSettings
import com.ss.android.dalrivio.VEWaterMarkPosition
import com.ss.android.dalrivio.VEWatermarkParam
import com.ss.android.dalrivio.clipparam.VEClipAlgorithmParam
import com.ss.android.dalrivio.settings.VEVideoCompileEncodeSettings
import com.ss.android.dalrivio.settings.VEVideoEncodePreset
import com.ss.android.dalrivio.settings.VEVideoEncodeProfile
import com.ss.android.dalrivio.settings.VEVideoHWEncodeSettings
import com.ss.android.dalrivio.settings.VEVideoSWEncodeSettings

/**
 * Each of the six named player states maps to the NLE constant of the same name. Any other VE
 * state, such as one not listed here, becomes NLEPlayerState.ANY.
 */
fun VEEditor.VEState.toNlePlayerState(): NLEPlayerState {
    return when (this) {
        VEEditor.VEState.PREPARED -> NLEPlayerState.PREPARED
        VEEditor.VEState.STARTED -> NLEPlayerState.STARTED
        VEEditor.VEState.PAUSED -> NLEPlayerState.PAUSED
        VEEditor.VEState.SEEKING -> NLEPlayerState.SEEKING
        VEEditor.VEState.STOPPED -> NLEPlayerState.STOPPED
        VEEditor.VEState.IDLE -> NLEPlayerState.IDLE
        else -> NLEPlayerState.ANY
    }
}

/**
 * Reverse of toNlePlayerState, so the six named states survive a round trip unchanged. Any other
 * NLE state, including ANY, becomes VEEditor.VEState.ANY.
 */
fun NLEPlayerState.toVeState(): VEEditor.VEState {
    return when (this) {
        NLEPlayerState.PREPARED -> VEEditor.VEState.PREPARED
        NLEPlayerState.STARTED -> VEEditor.VEState.STARTED
        NLEPlayerState.PAUSED -> VEEditor.VEState.PAUSED
        NLEPlayerState.SEEKING -> VEEditor.VEState.SEEKING
        NLEPlayerState.STOPPED -> VEEditor.VEState.STOPPED
        NLEPlayerState.IDLE -> VEEditor.VEState.IDLE
        else -> VEEditor.VEState.ANY
    }
}

/**
 * The receiver is nullable, so callers can pass no flag at all. A null flag and any unlisted flag
 * both give EDITOR_SEEK_FLAG_LastSeek, which means only an explicit OnGoing flag produces an
 * OnGoing seek.
 */
fun NLESeekFlag?.toVeSeekMode(): VEEditor.SEEK_MODE {
    if (this == null) {
        return VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek
    }
    return when (this) {
        NLESeekFlag.EDITOR_SEEK_FLAG_LastSeek -> VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek
        NLESeekFlag.EDITOR_SEEK_FLAG_OnGoing -> VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing
        else -> VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek
    }
}

/**
 * The three listed standards map by name. Any other standard falls back to H264.
 */
fun NLE_ENCODE_STANDARD.toVeEncodeStandard(): VEVideoEncodeSettings.ENCODE_STANDARD {
    return when (this) {
        NLE_ENCODE_STANDARD.ENCODE_STANDARD_ByteVC1 -> VEVideoEncodeSettings.ENCODE_STANDARD.ENCODE_STANDARD_ByteVC1
        NLE_ENCODE_STANDARD.ENCODE_STANDARD_H264 -> VEVideoEncodeSettings.ENCODE_STANDARD.ENCODE_STANDARD_H264
        NLE_ENCODE_STANDARD.ENCODE_STANDARD_MPEG4 -> VEVideoEncodeSettings.ENCODE_STANDARD.ENCODE_STANDARD_MPEG4
        else -> VEVideoEncodeSettings.ENCODE_STANDARD.ENCODE_STANDARD_H264
    }
}

/**
 * Mirror of toVeEncodeStandard with the same H264 fallback. toNleEncodeSettings reaches it after
 * looking up an int ordinal in ENCODE_STANDARD.values().
 */
fun VEVideoEncodeSettings.ENCODE_STANDARD.toNleEncodeStandard(): NLE_ENCODE_STANDARD {
    return when (this) {
        VEVideoEncodeSettings.ENCODE_STANDARD.ENCODE_STANDARD_ByteVC1 -> NLE_ENCODE_STANDARD.ENCODE_STANDARD_ByteVC1
        VEVideoEncodeSettings.ENCODE_STANDARD.ENCODE_STANDARD_H264 -> NLE_ENCODE_STANDARD.ENCODE_STANDARD_H264
        VEVideoEncodeSettings.ENCODE_STANDARD.ENCODE_STANDARD_MPEG4 -> NLE_ENCODE_STANDARD.ENCODE_STANDARD_MPEG4
        else -> NLE_ENCODE_STANDARD.ENCODE_STANDARD_H264
    }
}

/**
 * Maps the standalone VEVideoEncodeProfile enum, with unlisted values becoming UNKNOWN. The
 * hardware and software settings converters call it after indexing values() with their int profile
 * field.
 */
fun VEVideoEncodeProfile.toNleEncodeProfile(): NLE_ENCODE_PROFILE {
    return when (this) {
        VEVideoEncodeProfile.ENCODE_PROFILE_BASELINE -> NLE_ENCODE_PROFILE.ENCODE_PROFILE_BASELINE
        VEVideoEncodeProfile.ENCODE_PROFILE_UNKNOWN -> NLE_ENCODE_PROFILE.ENCODE_PROFILE_UNKNOWN
        VEVideoEncodeProfile.ENCODE_PROFILE_HIGH -> NLE_ENCODE_PROFILE.ENCODE_PROFILE_HIGH
        VEVideoEncodeProfile.ENCODE_PROFILE_MAIN -> NLE_ENCODE_PROFILE.ENCODE_PROFILE_MAIN
        else -> NLE_ENCODE_PROFILE.ENCODE_PROFILE_UNKNOWN
    }
}

/**
 * Maps the second VE profile enum, the one nested in VEVideoEncodeSettings. toNleEncodeSettings
 * uses it, and its results land in the same NLE enum as those of the standalone profile enum.
 */
fun VEVideoEncodeSettings.ENCODE_PROFILE.toNleEncodeProfile(): NLE_ENCODE_PROFILE {
    return when (this) {
        VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_BASELINE -> NLE_ENCODE_PROFILE.ENCODE_PROFILE_BASELINE
        VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_UNKNOWN -> NLE_ENCODE_PROFILE.ENCODE_PROFILE_UNKNOWN
        VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_HIGH -> NLE_ENCODE_PROFILE.ENCODE_PROFILE_HIGH
        VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_MAIN -> NLE_ENCODE_PROFILE.ENCODE_PROFILE_MAIN
        else -> NLE_ENCODE_PROFILE.ENCODE_PROFILE_UNKNOWN
    }
}

/**
 * Always returns the nested VEVideoEncodeSettings.ENCODE_PROFILE, never the standalone
 * VEVideoEncodeProfile, so a profile that started in the standalone enum comes back as the nested
 * type. Unlisted values become UNKNOWN.
 */
fun NLE_ENCODE_PROFILE.toVeEncodeProfile(): VEVideoEncodeSettings.ENCODE_PROFILE {
    return when (this) {
        NLE_ENCODE_PROFILE.ENCODE_PROFILE_BASELINE -> VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_BASELINE
        NLE_ENCODE_PROFILE.ENCODE_PROFILE_UNKNOWN -> VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_UNKNOWN
        NLE_ENCODE_PROFILE.ENCODE_PROFILE_HIGH -> VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_HIGH
        NLE_ENCODE_PROFILE.ENCODE_PROFILE_MAIN -> VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_MAIN
        else -> VEVideoEncodeSettings.ENCODE_PROFILE.ENCODE_PROFILE_UNKNOWN
    }
}

/**
 * The four listed modes map by name, and any other mode becomes ABR. Used by the software settings
 * converter after an ordinal lookup and by toNleEncodeSettings directly.
 */
fun VEVideoEncodeSettings.ENCODE_BITRATE_MODE.toNleBitrateMode(): NLE_ENCODE_BITRATE_MODE {
    return when (this) {
        VEVideoEncodeSettings.ENCODE_BITRATE_MODE.ENCODE_BITRATE_ABR -> NLE_ENCODE_BITRATE_MODE.ENCODE_BITRATE_ABR
        VEVideoEncodeSettings.ENCODE_BITRATE_MODE.ENCODE_BITRATE_CRF -> NLE_ENCODE_BITRATE_MODE.ENCODE_BITRATE_CRF
        VEVideoEncodeSettings.ENCODE_BITRATE_MODE.ENCODE_BITRATE_QP -> NLE_ENCODE_BITRATE_MODE.ENCODE_BITRATE_QP
        VEVideoEncodeSettings.ENCODE_BITRATE_MODE.ENCODE_BITRATE_VBR -> NLE_ENCODE_BITRATE_MODE.ENCODE_BITRATE_VBR
        else -> NLE_ENCODE_BITRATE_MODE.ENCODE_BITRATE_ABR
    }
}

/**
 * Reverse mapping with the same ABR fallback. toVeEncodeSettings uses it to set the builder's
 * bitrate mode after the mode-specific value has been written.
 */
fun NLE_ENCODE_BITRATE_MODE.toVeBitrateMode(): VEVideoEncodeSettings.ENCODE_BITRATE_MODE {
    return when (this) {
        NLE_ENCODE_BITRATE_MODE.ENCODE_BITRATE_ABR -> VEVideoEncodeSettings.ENCODE_BITRATE_MODE.ENCODE_BITRATE_ABR
        NLE_ENCODE_BITRATE_MODE.ENCODE_BITRATE_CRF -> VEVideoEncodeSettings.ENCODE_BITRATE_MODE.ENCODE_BITRATE_CRF
        NLE_ENCODE_BITRATE_MODE.ENCODE_BITRATE_QP -> VEVideoEncodeSettings.ENCODE_BITRATE_MODE.ENCODE_BITRATE_QP
        NLE_ENCODE_BITRATE_MODE.ENCODE_BITRATE_VBR -> VEVideoEncodeSettings.ENCODE_BITRATE_MODE.ENCODE_BITRATE_VBR
        else -> VEVideoEncodeSettings.ENCODE_BITRATE_MODE.ENCODE_BITRATE_ABR
    }
}

/**
 * Maps the standalone VEVideoEncodePreset enum, which the software settings converter reaches by
 * indexing with its int preset field. Any preset not listed becomes ULTRAFAST.
 */
fun VEVideoEncodePreset.toNlePreset(): NLE_ENCODE_PRESET {
    return when (this) {
        VEVideoEncodePreset.ENCODE_LEVEL_FAST -> NLE_ENCODE_PRESET.ENCODE_LEVEL_FAST
        VEVideoEncodePreset.ENCODE_LEVEL_FASTER -> NLE_ENCODE_PRESET.ENCODE_LEVEL_FASTER
        VEVideoEncodePreset.ENCODE_LEVEL_MEDIUM -> NLE_ENCODE_PRESET.ENCODE_LEVEL_MEDIUM
        VEVideoEncodePreset.ENCODE_LEVEL_PLACEBO -> NLE_ENCODE_PRESET.ENCODE_LEVEL_PLACEBO
        VEVideoEncodePreset.ENCODE_LEVEL_SLOW -> NLE_ENCODE_PRESET.ENCODE_LEVEL_SLOW
        VEVideoEncodePreset.ENCODE_LEVEL_SLOWER -> NLE_ENCODE_PRESET.ENCODE_LEVEL_SLOWER
        VEVideoEncodePreset.ENCODE_LEVEL_SUPERFAST -> NLE_ENCODE_PRESET.ENCODE_LEVEL_SUPERFAST
        VEVideoEncodePreset.ENCODE_LEVEL_ULTRAFAST -> NLE_ENCODE_PRESET.ENCODE_LEVEL_ULTRAFAST
        VEVideoEncodePreset.ENCODE_LEVEL_VERYFAST -> NLE_ENCODE_PRESET.ENCODE_LEVEL_VERYFAST
        VEVideoEncodePreset.ENCODE_LEVEL_VERYSLOW -> NLE_ENCODE_PRESET.ENCODE_LEVEL_VERYSLOW
        else -> NLE_ENCODE_PRESET.ENCODE_LEVEL_ULTRAFAST
    }
}

/**
 * Maps the preset enum nested in VEVideoEncodeSettings, which toNleEncodeSettings reaches through
 * an ordinal lookup. Both preset enums land in the same NLE enum, and both use the same ULTRAFAST
 * fallback.
 */
fun VEVideoEncodeSettings.ENCODE_PRESET.toNlePreset(): NLE_ENCODE_PRESET {
    return when (this) {
        VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_FAST -> NLE_ENCODE_PRESET.ENCODE_LEVEL_FAST
        VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_FASTER -> NLE_ENCODE_PRESET.ENCODE_LEVEL_FASTER
        VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_MEDIUM -> NLE_ENCODE_PRESET.ENCODE_LEVEL_MEDIUM
        VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_PLACEBO -> NLE_ENCODE_PRESET.ENCODE_LEVEL_PLACEBO
        VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_SLOW -> NLE_ENCODE_PRESET.ENCODE_LEVEL_SLOW
        VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_SLOWER -> NLE_ENCODE_PRESET.ENCODE_LEVEL_SLOWER
        VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_SUPERFAST -> NLE_ENCODE_PRESET.ENCODE_LEVEL_SUPERFAST
        VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_ULTRAFAST -> NLE_ENCODE_PRESET.ENCODE_LEVEL_ULTRAFAST
        VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_VERYFAST -> NLE_ENCODE_PRESET.ENCODE_LEVEL_VERYFAST
        VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_VERYSLOW -> NLE_ENCODE_PRESET.ENCODE_LEVEL_VERYSLOW
        else -> NLE_ENCODE_PRESET.ENCODE_LEVEL_ULTRAFAST
    }
}

/**
 * Returns the standalone VEVideoEncodePreset. toVeEncodeSettings does not call this one; it calls
 * toVeEncodeSettingsPreset, which returns the nested enum instead.
 */
fun NLE_ENCODE_PRESET.toVePreset(): VEVideoEncodePreset {
    return when (this) {
        NLE_ENCODE_PRESET.ENCODE_LEVEL_FAST -> VEVideoEncodePreset.ENCODE_LEVEL_FAST
        NLE_ENCODE_PRESET.ENCODE_LEVEL_FASTER -> VEVideoEncodePreset.ENCODE_LEVEL_FASTER
        NLE_ENCODE_PRESET.ENCODE_LEVEL_MEDIUM -> VEVideoEncodePreset.ENCODE_LEVEL_MEDIUM
        NLE_ENCODE_PRESET.ENCODE_LEVEL_PLACEBO -> VEVideoEncodePreset.ENCODE_LEVEL_PLACEBO
        NLE_ENCODE_PRESET.ENCODE_LEVEL_SLOW -> VEVideoEncodePreset.ENCODE_LEVEL_SLOW
        NLE_ENCODE_PRESET.ENCODE_LEVEL_SLOWER -> VEVideoEncodePreset.ENCODE_LEVEL_SLOWER
        NLE_ENCODE_PRESET.ENCODE_LEVEL_SUPERFAST -> VEVideoEncodePreset.ENCODE_LEVEL_SUPERFAST
        NLE_ENCODE_PRESET.ENCODE_LEVEL_ULTRAFAST -> VEVideoEncodePreset.ENCODE_LEVEL_ULTRAFAST
        NLE_ENCODE_PRESET.ENCODE_LEVEL_VERYFAST -> VEVideoEncodePreset.ENCODE_LEVEL_VERYFAST
        NLE_ENCODE_PRESET.ENCODE_LEVEL_VERYSLOW -> VEVideoEncodePreset.ENCODE_LEVEL_VERYSLOW
        else -> VEVideoEncodePreset.ENCODE_LEVEL_ULTRAFAST
    }
}

/**
 * Counterpart of toVePreset that returns the nested VEVideoEncodeSettings.ENCODE_PRESET. This is
 * the form the VE settings builder accepts, with ULTRAFAST as the fallback.
 */
fun NLE_ENCODE_PRESET.toVeEncodeSettingsPreset(): VEVideoEncodeSettings.ENCODE_PRESET {
    return when (this) {
        NLE_ENCODE_PRESET.ENCODE_LEVEL_FAST -> VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_FAST
        NLE_ENCODE_PRESET.ENCODE_LEVEL_FASTER -> VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_FASTER
        NLE_ENCODE_PRESET.ENCODE_LEVEL_MEDIUM -> VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_MEDIUM
        NLE_ENCODE_PRESET.ENCODE_LEVEL_PLACEBO -> VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_PLACEBO
        NLE_ENCODE_PRESET.ENCODE_LEVEL_SLOW -> VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_SLOW
        NLE_ENCODE_PRESET.ENCODE_LEVEL_SLOWER -> VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_SLOWER
        NLE_ENCODE_PRESET.ENCODE_LEVEL_SUPERFAST -> VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_SUPERFAST
        NLE_ENCODE_PRESET.ENCODE_LEVEL_ULTRAFAST -> VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_ULTRAFAST
        NLE_ENCODE_PRESET.ENCODE_LEVEL_VERYFAST -> VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_VERYFAST
        NLE_ENCODE_PRESET.ENCODE_LEVEL_VERYSLOW -> VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_VERYSLOW
        else -> VEVideoEncodeSettings.ENCODE_PRESET.ENCODE_LEVEL_ULTRAFAST
    }
}

/**
 * The five listed corners map by name. Anything else becomes TL_BR.
 */
fun NLEWaterMarkPosition.toVeWatermarkPosition(): VEWaterMarkPosition {
    return when (this) {
        NLEWaterMarkPosition.BL -> VEWaterMarkPosition.BL
        NLEWaterMarkPosition.BR -> VEWaterMarkPosition.BR
        NLEWaterMarkPosition.TL -> VEWaterMarkPosition.TL
        NLEWaterMarkPosition.TL_BR -> VEWaterMarkPosition.TL_BR
        NLEWaterMarkPosition.TR -> VEWaterMarkPosition.TR
        else -> VEWaterMarkPosition.TL_BR
    }
}

/**
 * Mirror of toVeWatermarkPosition, also with TL_BR as the fallback. Both watermark entity and
 * watermark param conversion use these two mappers for their position field.
 */
fun VEWaterMarkPosition.toNleWatermarkPosition(): NLEWaterMarkPosition {
    return when (this) {
        VEWaterMarkPosition.BL -> NLEWaterMarkPosition.BL
        VEWaterMarkPosition.BR -> NLEWaterMarkPosition.BR
        VEWaterMarkPosition.TL -> NLEWaterMarkPosition.TL
        VEWaterMarkPosition.TL_BR -> NLEWaterMarkPosition.TL_BR
        VEWaterMarkPosition.TR -> NLEWaterMarkPosition.TR
        else -> NLEWaterMarkPosition.TL_BR
    }
}

/**
 * Builds a new VE entity and copies each field across. The image list is converted to an array,
 * and the position goes through toVeWatermarkPosition. Unlike the reverse direction, the images
 * are read without a null check.
 */
fun NLEWatermarkEntity.toVeWatermarkEntity(): VEWatermarkParam.VEWatermarkEntity {
    return VEWatermarkParam.VEWatermarkEntity().also {
        it.images = this.getImages().toTypedArray()
        it.interval = this.getInterval()
        it.xOffset = this.getXOffset()
        it.yOffset = this.getYOffset()
        it.width = this.getWidth()
        it.height = this.getHeight()
        it.sequenceIn = this.getSequenceIn()
        it.sequenceOut = this.getSequenceOut()
        it.position = this.getPosition().toVeWatermarkPosition()
        it.rotation = this.getRotation()
    }
}

/**
 * Images are written only when the VE array is non-null; otherwise the new NLE entity keeps
 * whatever images its constructor gave it. The spread operator passes the array's elements to
 * VecString as varargs, in the same order.
 */
fun VEWatermarkParam.VEWatermarkEntity.toNleWatermarkEntity(): NLEWatermarkEntity {
    return NLEWatermarkEntity().also {
        if (this.images != null) {
            it.setImages(VecString(*this.images))
        }
        it.setInterval(this.interval)
        it.setXOffset(this.xOffset)
        it.setYOffset(this.yOffset)
        it.setWidth(this.width)
        it.setHeight(this.height)
        it.setSequenceIn(this.sequenceIn)
        it.setSequenceOut(this.sequenceOut)
        it.setPosition(this.position.toNleWatermarkPosition())
        it.setRotation(this.rotation)
    }
}

/**
 * Copies the mask image and its four geometry fields into a new VE mask.
 */
fun NLEWatermarkMask.toVeWatermarkMask(): VEWatermarkParam.VEWatermarkMask {
    return VEWatermarkParam.VEWatermarkMask().also {
        it.maskImage = this.getMaskImage()
        it.width = this.getWidth()
        it.height = this.getHeight()
        it.xOffset = this.getXOffset()
        it.yOffset = this.getYOffset()
    }
}

/**
 * Builds the VE watermark param from the NLE one. Every entity goes through toVeWatermarkEntity,
 * both image lists become arrays, and the mask goes through toVeWatermarkMask. None of these reads
 * is null-guarded in this direction.
 */
fun NLEWatermarkParam.toVeWatermarkParam(): VEWatermarkParam {
    return VEWatermarkParam().also {
        it.needExtFile = this.getNeedExtFile()
        it.extFile = this.getExtFile()

        // Entities keep their order, and an empty entity list gives an empty array.
        it.setEntities(this.getEntities().map { entity ->entity.toVeWatermarkEntity() }.toTypedArray())

        it.images = this.getImages().toTypedArray()
        it.secondHalfImages = this.getSecondHalfImages().toTypedArray()

        it.interval = this.getInterval()
        it.xOffset = this.getXOffset()
        it.yOffset = this.getYOffset()
        it.width = this.getWidth()
        it.height = this.getHeight()
        it.duration = this.getDuration()
        it.position = this.getPosition().toVeWatermarkPosition()
        it.rotation = this.getRotation()
        it.mask = this.getMask().toVeWatermarkMask()
    }
}

/**
 * Mirror of toVeWatermarkMask, copying the same five fields.
 */
fun VEWatermarkParam.VEWatermarkMask.toNleWatermarkMask(): NLEWatermarkMask {
    return NLEWatermarkMask().also {
        it.setMaskImage(this.maskImage)
        it.setWidth(this.width)
        it.setHeight(this.height)
        it.setXOffset(this.xOffset)
        it.setYOffset(this.yOffset)
    }
}

/**
 * Reverse of toVeWatermarkParam. Here extFile, images and secondHalfImages are copied only when
 * non-null, so a missing value leaves the NLE default in place. Entities and the mask are
 * converted without a null check.
 */
fun VEWatermarkParam.toNleWatermarkParam(): NLEWatermarkParam {
    return NLEWatermarkParam().also {
        it.setNeedExtFile(this.needExtFile)
        if (this.extFile != null) {
            it.setExtFile(this.extFile)
        }

        // Each VE entity goes through toNleWatermarkEntity, and the results are wrapped in a
        // VecNLEWatermarkEntity in the same order.
        it.setEntities(VecNLEWatermarkEntity(this.getEntities().map { entity -> entity.toNleWatermarkEntity() }))

        if (this.images != null) {
            it.setImages(VecString(*this.images))
        }
        if (this.secondHalfImages != null) {
            it.setSecondHalfImages(VecString(*this.secondHalfImages))
        }

        it.setInterval(this.interval)
        it.setXOffset(this.xOffset)
        it.setYOffset(this.yOffset)
        it.setWidth(this.width)
        it.setHeight(this.height)
        it.setDuration(this.duration)
        it.setPosition(this.position.toNleWatermarkPosition())
        it.setRotation(this.rotation)
        it.setMask(this.mask.toNleWatermarkMask())
    }
}

/**
 * mProfile is an int ordinal that indexes VEVideoEncodeProfile.values(). It must lie in 0 until
 * the enum's size, or the lookup throws ArrayIndexOutOfBoundsException. For example, 0 selects the
 * first declared constant, which is then mapped by toNleEncodeProfile.
 */
fun VEVideoHWEncodeSettings.toNleHwEncodeSettings(): NLEVideoHWEncodeSettings {
    return NLEVideoHWEncodeSettings().also {
        it.setMBitrate(this.mBitrate)
        it.setMProfile(VEVideoEncodeProfile.values()[this.mProfile].toNleEncodeProfile())
        // Each bitrate ratio is converted with toFloat before being stored. The GOP and codec type
        // on the lines after this are passed through unchanged.
        it.setMHp_bitrate_ratio(this.mHp_bitrate_ratio.toFloat())
        it.setMFullHd_bitrate_ratio(this.mFullHd_bitrate_ratio.toFloat())
        it.setMSd_bitrate_ratio(this.mSd_bitrate_ratio.toFloat())
        it.setMH_fps_bitrate_ratio(this.mH_fps_bitrate_ratio.toFloat())
        it.setTransition_bitrate_ratio(this.transition_bitrate_ratio.toFloat())
        it.setM2K_bitrate_ratio(this.m2K_bitrate_ratio.toFloat())
        it.setM4K_bitrate_ratio(this.m4K_bitrate_ratio.toFloat())
        it.setMGop(this.mGop)
        it.setMCodecType(this.mCodecType)
    }
}

/**
 * Bitrate mode, preset and profile are all stored as int ordinals. Each one is looked up in its
 * enum's values() and then mapped, so any value out of range throws before the settings object is
 * returned.
 */
fun VEVideoSWEncodeSettings.toNleSwEncodeSettings(): NLEVideoSWEncodeSettings {
    return NLEVideoSWEncodeSettings().also {
        it.setMCrf(this.mCrf)
        it.setMQPOffset(this.mQPOffset)
        it.setMBps(this.mBps)
        // Example: an mBitrateMode of 2 picks the third constant declared in ENCODE_BITRATE_MODE,
        // and toNleBitrateMode then maps it by name.
        it.setMBitrateMode(VEVideoEncodeSettings.ENCODE_BITRATE_MODE.values()[this.mBitrateMode].toNleBitrateMode())
        it.setMPreset(VEVideoEncodePreset.values()[this.mPreset].toNlePreset())
        it.setMProfile(VEVideoEncodeProfile.values()[this.mProfile].toNleEncodeProfile())
    }
}

/**
 * Copies the three hardware flags. It then converts both the hardware and the software nested
 * settings, whatever useHWEncoder says, so both nested objects must be present.
 */
fun VEVideoCompileEncodeSettings.toNleCompileEncodeSettings(): NLEVideoCompileEncodeSettings {
    return NLEVideoCompileEncodeSettings().also {
        it.setUseHWEncoder(this.useHWEncoder)
        it.setEnableHwBufferEncode(this.enableHwBufferEncode)
        it.setIsSupportHWEncoder(this.isSupportHWEncoder)

        it.setMHWEncodeSetting(this.mHWEncodeSetting.toNleHwEncodeSettings())
        it.setMSWEncodeSetting(this.mSWEncodeSetting.toNleSwEncodeSettings())
    }
}

/**
 * Copies a full VE encode-settings object into a new NLE one. Plain fields are copied directly,
 * enum fields go through the mappers above, and int-coded enums go through an ordinal lookup
 * first. A few fields are written as fixed values. Nullable fields are copied only when present.
 */
fun VEVideoEncodeSettings.toNleEncodeSettings(): NLEVideoEncodeSettings {
    return NLEVideoEncodeSettings().also {
        // The three listed compile types map by name. Any other compile type becomes MP4.
        it.setCompileType(
            when (this.compileType) {
                VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_MP4 -> NLE_COMPILE_TYPE.COMPILE_TYPE_MP4
                VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_GIF -> NLE_COMPILE_TYPE.COMPILE_TYPE_GIF
                VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_HIGH_GIF -> NLE_COMPILE_TYPE.COMPILE_TYPE_HIGH_GIF
                else -> NLE_COMPILE_TYPE.COMPILE_TYPE_MP4
            }
        )
        it.setRotate(this.getRotate())
        it.setResizeMode(this.getResizeMode())
        it.setResizeX(this.getResizeX())
        it.setResizeY(this.getResizeY())
        it.setSpeed(this.getSpeed())

        // The width and height of each resolution are packed into a PairIntInt. The reverse
        // conversion reads them back as first and second.
        it.setOutputSize(PairIntInt(this.getVideoRes().width, this.getVideoRes().height))
        it.setWatermarkSize(PairIntInt(this.getWatermarkVideoRes().width, this.getWatermarkVideoRes().height))

        it.setBitrateMode(this.getBitrateMode().toNleBitrateMode())
        it.setBps(this.getBps())
        it.setSwCRF(this.getSwCRF())
        it.setSwQP(this.getSwQP())

        it.setFps(this.getFps())
        it.setGopSize(this.getGopSize())


        // swPreset, encodeStandard and encodeProfile are int ordinals that index the enums nested
        // in VEVideoEncodeSettings. A value outside an enum's range throws
        // ArrayIndexOutOfBoundsException.
        it.setSwPreset(VEVideoEncodeSettings.ENCODE_PRESET.values()[this.getSwPreset()].toNlePreset())

        it.setEncodeStandard(VEVideoEncodeSettings.ENCODE_STANDARD.values()[this.getEncodeStandard()].toNleEncodeStandard())
        it.setEncodeProfile(VEVideoEncodeSettings.ENCODE_PROFILE.values()[this.getEncodeProfile()].toNleEncodeProfile())

        it.setSwMaxrate(this.getSwMaxRate())

        it.setIsSupportHWEncoder(this.isSupportHwEnc())
        it.setEnableHwBufferEncode(this.isEnableHwBufferEncode())

        // This remux flag, the remux resolution value at 417 and the B-frame flag at 420 are not
        // read from the source. They are written as fixed values, so whatever the VE object holds
        // for them does not carry over.
        it.setEnableByteVCRemuxVideo(false)
        it.setEnableRemuxVideo(this.isEnableRemuxVideo())
        it.setEnableRemuxVideoForRotation(this.isEnableRemuxVideoForRotation())
        it.setEnableRemuxVideoForShoot(this.isEnableRemuxVideoForShoot())
        it.setEnableRemuxVideoRes(-1)
        it.setEnableInterLeave(this.isEnableInterLeave)

        it.setHasBFrame(false)

        // The watermark param is converted only when present. A null param leaves the NLE object's
        // own default in place.
        if (this.getWatermarkParam() != null) {
            it.setMWatermarkParam(this.getWatermarkParam().toNleWatermarkParam())
        }

        // Both compile encode settings go through toNleCompileEncodeSettings, which converts their
        // nested hardware and software blocks in turn.
        it.setMVideoWatermarkCompileEncodeSetting(this.getWatermarkCompileEncodeSetting().toNleCompileEncodeSettings())
        it.setMVideoCompileEncodeSetting(this.getVideoCompileEncodeSetting().toNleCompileEncodeSettings())

        it.setMOptRemuxWithCopy(this.isOptRemuxWithCopy)
        // Description and comment are copied only when non-null, so a null value never overwrites
        // the NLE defaults.
        if (this.getDescription() != null) {
            it.setMDescription(this.getDescription())
        }
        if (this.getComment() != null) {
            it.setMComment(this.getComment())
        }

        it.setMCompileSoftInfo(this.isCompileSoftInfo)
        it.setMRecordingMp4(this.isRecordingMp4)
        it.setMReEncodeOpt(this.isReEncodeOpt)

        it.setMResolutionAlign(this.getResolutionAlignment())
        // Key frame points, when present, are spread into a VecInt in their original order.
        if (this.getKeyFramePoints() != null) {
            it.setMKeyFramePoints(VecInt(*this.getKeyFramePoints()))
        }
    }
}

/**
 * Rebuilds a VE encode-settings object through its builder. Every builder call returns the
 * builder, so the conversion is one chain ending in build at 517. The resize mode is passed as the
 * fixed value 4 rather than read from getResizeMode(), so this field does not survive a round
 * trip.
 */
fun NLEVideoEncodeSettings.toVeEncodeSettings(scene: Scene? = null): VEVideoEncodeSettings {
    val settings = VEVideoEncodeSettings.Builder(2).
        setCompileType(
            when (this.getCompileType()) {
                NLE_COMPILE_TYPE.COMPILE_TYPE_MP4 -> VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_MP4
                NLE_COMPILE_TYPE.COMPILE_TYPE_GIF -> VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_GIF
                NLE_COMPILE_TYPE.COMPILE_TYPE_HIGH_GIF -> VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_HIGH_GIF
                else -> VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_MP4
            }
        ).
        setRotate(this.getRotate()).
        setResizeMode(4).
        setResizeX(this.getResizeX()).
        setResizeY(this.getResizeY()).
        setSpeed(this.getSpeed()).

        setVideoRes(this.getOutputSize().first, this.getOutputSize().second).
        setWatermarkVideoRes(this.getWatermarkSize().first, this.getWatermarkSize().second).

        // bps，crf，qp是互斥的。需要配置对应的值
        apply {
            // Inside apply, the receiver is the builder, and this@toVeEncodeSettings is the NLE
            // source. Only one rate value is sent, chosen by mode. For example, CRF mode calls
            // only setSWCRF with swCRF, QP mode calls only setQP, and ABR, VBR or any other mode
            // calls only setBps. The mode itself is set after this block by setVideoBitrateMode.
            val bitrateMode = this@toVeEncodeSettings.getBitrateMode()
            when (bitrateMode) {
                NLE_ENCODE_BITRATE_MODE.ENCODE_BITRATE_CRF -> {
                    this.setSWCRF(this@toVeEncodeSettings.getSwCRF())
                }
                NLE_ENCODE_BITRATE_MODE.ENCODE_BITRATE_QP -> {
                    this.setQP(this@toVeEncodeSettings.getSwQP())
                }
                else -> {
                    this.setBps(this@toVeEncodeSettings.getBps())
                }
            }
        }.
        setVideoBitrateMode(this@toVeEncodeSettings.getBitrateMode().toVeBitrateMode()).

        setFps(this.getFps()).
        setGopSize(this.getGopSize()).

        setEncodePreset(this.getSwPreset().toVeEncodeSettingsPreset()).

        setEncodeStandard(this.getEncodeStandard().toVeEncodeStandard()).
        setEncodeProfile(this.getEncodeProfile().toVeEncodeProfile()).

        setSwMaxrate(this.getSwMaxrate()).

        setSupportHwEnc(this.getIsSupportHWEncoder()).
        setHwBufferEnc(this.getEnableHwBufferEncode()).

        setEnableRemuxVideoForByteVC(this.getEnableByteVCRemuxVideo()).
        setEnableRemuxVideo(this.getEnableRemuxVideo()).
        setEnableRemuxVideoForRotation(this.getEnableRemuxVideoForRotation()).
        setEnableRemuxVideoForShoot(this.getEnableRemuxVideoForShoot()).

        setHasBFrame(this.getHasBFrame()).

        setWatermarkParam(this.getMWatermarkParam().toVeWatermarkParam()).
        opRemuxWithCopying(this.getMOptRemuxWithCopy()).
        setMetaDescription(this.getMDescription()).
        setMetaComment(this.getMComment()).
        setCompileSoftInfo(this.getMCompileSoftInfo()).
        enableRecordingMp4(this.getMRecordingMp4()).
        enableReEncodeOpt(this.getMReEncodeOpt()).

        setResolutionAlignment(this.getMResolutionAlign()).
        setKeyFramePoints(this.getMKeyFramePoints().toIntArray()).

        setExternalSettings(this.getExternalSettingsJsonStr())

    // Interleave is set on the built object because the builder chain above never sets it. It has
    // to come after build().
    val videoCompileEncodeSettings = settings.build()
    videoCompileEncodeSettings.setEnableInterLeave(this.getEnableInterLeave())
    return videoCompileEncodeSettings
}

/**
 * Copies the clip algorithm fields into a new VE param. range, trimIn and trimOut are narrowed
 * with toInt, so a value outside Int range does not survive the conversion.
 */
fun NLEClipAlgorithmParam.toVeClipAlgorithmParam(): VEClipAlgorithmParam {
    return VEClipAlgorithmParam().also {
        it.index = this.getIndex()
        it.bingoEffect = this.getBingoEffect()
        it.range = this.getRange().toInt()
        it.rotate = this.getRotate()
        it.trimIn = this.getTrimIn().toInt()
        it.trimOut = this.getTrimOut().toInt()
    }
}

/**
 * Reverse of toVeClipAlgorithmParam, passing the VE fields straight to the NLE setters.
 */
fun VEClipAlgorithmParam.toNleClipAlgorithmParam(): NLEClipAlgorithmParam {
    return NLEClipAlgorithmParam().also {
        it.setIndex(this.index)
        it.setBingoEffect(this.bingoEffect)
        it.setRange(this.range)
        it.setRotate(this.rotate)
        it.setTrimIn(this.trimIn)
        it.setTrimOut(this.trimOut)
    }
}

/**
 * The four time fields go through toVeTime. The content, type, rid, indices and the loop and mute
 * flags are copied as they are.
 */
fun NLEMVResourceBean.toVeMvResource(): MVResourceBean {
    return MVResourceBean().also {
        it.trimIn = this.getTrimIn().toVeTime()
        it.trimOut = this.getTrimOut().toVeTime()
        it.seqIn = this.getSeqIn().toVeTime()
        it.seqOut = this.getSeqOut().toVeTime()

        it.content = this.getContent()
        it.type = this.getType()
        it.rid = this.getRid()
        it.trackIndex = this.getTrackIndex()
        it.clipIndex = this.getClipIndex()
        it.isLoop = this.getIsLoop()
        it.isMute = this.getIsMute()
    }
}

/**
 * Each VE time field is first converted with toInt and then passed through toNleTime. The
 * remaining fields are copied directly.
 */
fun MVResourceBean.toNleMvResource(): NLEMVResourceBean {
    return NLEMVResourceBean().also {
        it.setTrimIn(this.trimIn.toInt().toNleTime())
        it.setTrimOut(this.trimOut.toInt().toNleTime())
        it.setSeqIn(this.seqIn.toInt().toNleTime())
        it.setSeqOut(this.seqOut.toInt().toNleTime())

        it.setContent(this.content)
        it.setType(this.type)
        it.setRid(this.rid)
        it.setTrackIndex(this.trackIndex)
        it.setClipIndex(this.clipIndex)
        it.setIsLoop(this.isLoop)
        it.setIsMute(this.isMute)
    }
}

/**
 * Each resource goes through toVeMvResource. The results are collected into a new mutable
 * ArrayList in their original order, and width, height and fps are copied as they are.
 */
fun NLEMVInfoBean.toVeMvInfo(): MVInfoBean {
    return MVInfoBean().also {
        it.width = this.getWidth()
        it.height = this.getHeight()
        it.resources = ArrayList(this.getResources().map { res -> res.toVeMvResource() })
        it.fps = this.getFps()
    }
}

/**
 * Resources are converted only when the VE list is non-null. A null list leaves the NLE bean's own
 * default in place.
 */
fun MVInfoBean.toNleMvInfo(): NLEMVInfoBean {
    return NLEMVInfoBean().also {
        it.setWidth(this.width)
        it.setHeight(this.height)
        if (this.resources != null) {
            it.setResources(VecNLEMVResourceBean(this.resources.map { res -> res.toNleMvResource() }))
        }
        it.setFps(this.fps)
    }
}

/**
 * The path is copied only when non-null, and both trims go through toVeTime.
 */
fun NLEMVAudioInfo.toVeMvAudioInfo(): VEMVAudioInfo {
    return VEMVAudioInfo().also {
        if (this.getPath() != null) {
            it.path = this.getPath()
        }
        it.trimIn = this.getTrimIn().toVeTime()
        it.trimOut = this.getTrimOut().toVeTime()
    }
}

/**
 * Mirror of toVeMvAudioInfo: the path is null-guarded, and both trims go through toNleTime.
 */
fun VEMVAudioInfo.toNleMvAudioInfo(): NLEMVAudioInfo {
    return NLEMVAudioInfo().also {
        if (this.path != null) {
            it.setPath(this.path)
        }
        it.setTrimIn(this.trimIn.toNleTime())
        it.setTrimOut(this.trimOut.toNleTime())
    }
}

/**
 * This when has no else branch, so it must cover every NLE_GET_FRAME_FLAGS constant. Adding a
 * constant to that enum makes this function fail to compile until a branch is added for it.
 */
fun NLE_GET_FRAME_FLAGS.toVeFrameFlags() : VEEditor.GET_FRAMES_FLAGS {
    return when(this) {
        NLE_GET_FRAME_FLAGS.NLE_GET_FRAMES_MODE_NORMAL -> VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL
        NLE_GET_FRAME_FLAGS.NLE_GET_FRAMES_MODE_NOEFFECT -> VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT
    }
}

// The two rotation enums count in opposite directions, so 90 and 270 swap
fun Float.toRotateDegree() : ROTATE_DEGREE {
    // Only exact matches count. For example, 90.0f becomes ROTATE_270, while -90.0f, 450.0f or
    // 89.9f all fall to ROTATE_NONE.
    return when {
        this == 90.0f -> ROTATE_DEGREE.ROTATE_270
        this == 180.0f -> ROTATE_DEGREE.ROTATE_180
        this == 270.0f -> ROTATE_DEGREE.ROTATE_90
        else -> ROTATE_DEGREE.ROTATE_NONE
    }
}

/**
 * Inverse of toRotateDegree, so 90.0f, 180.0f and 270.0f each round-trip to themselves. Any other
 * angle comes back as 0.0f.
 */
fun ROTATE_DEGREE.toRotationAngle() : Float {
    return when (this) {
        ROTATE_DEGREE.ROTATE_90 -> 270.0f
        ROTATE_DEGREE.ROTATE_180 -> 180.0f
        ROTATE_DEGREE.ROTATE_270 -> 90.0f
        else -> 0.0f
    }
}

/**
 * The zero check runs for every ratio, even the five fixed ones that ignore the dimensions. Only
 * the else branch divides: for example, 1920 by 1080 gives about 1.7777778f.
 */
fun VEEditor.VIDEO_RATIO.toRatioValue(vWidth: Long, vHeight: Long) : Float {
    if (vWidth == 0L || vHeight == 0L) throw  IllegalArgumentException("vWidth or vHeight can not be null")
    return when (this) {
        VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_16_9 -> 16.0f / 9.0f
        VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_9_16 -> 9.0f / 16.0f
        VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_4_3 -> 4.0f / 3.0f
        VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_3_4 -> 3.0f / 4.0f
        VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_1_1 -> 1.0f
        else -> vWidth.toFloat() / vHeight.toFloat()
    }
}

/**
 * Matching uses exact float equality. 1920f / 1080f equals 16f / 9f because both round the same
 * real value, so it maps to 16_9, but 1.78f becomes ORIGINAL.
 */
fun Float.toVideoRatio() : VEEditor.VIDEO_RATIO {
    return when {
        this == 16.0f / 9.0f -> VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_16_9
        this == 9.0f / 16.0f -> VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_9_16
        this == 4.0f / 3.0f -> VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_4_3
        this == 3.0f / 4.0f -> VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_3_4
        this == 1.0f -> VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_1_1
        else -> VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL
    }
}

/**
 * VIDEO gives 0 and AUDIO gives 1. Every other track type gives null, which callers must handle.
 */
fun NLETrackType.toTrackTypeInt(): Int? = when(this) {
    NLETrackType.VIDEO -> 0
    NLETrackType.AUDIO -> 1
    else -> null
}
