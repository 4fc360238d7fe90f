/*
 * Implements INLEMediaSettings by passing each call, with its arguments unchanged, to the
 * NLEMediaSettingsController from the media session held by MediaSessionHolder. Where the
 * interface returns Int, the controller's result is handed back as is, with no checks here. The
 * controller is fetched on the first settings call, so getMediaSession() is reached only then.
 * Later calls reuse that one controller, and Kotlin's default synchronized lazy gives concurrent
 * first calls a single instance.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.INLEMediaSettings
import com.bytedance.ies.nle.editor_jni.NLEMediaSettingsController
import com.bytedance.ies.nle.editor_jni.NLEResFillMode
import com.bytedance.ies.nle.editor_jni.NLEResizeAlgorithm

/**
 * The constructor takes nothing, and no code here supplies the session that MediaSessionHolder
 * holds.
 */
class MediaSettingsDelegate() : MediaSessionHolder(), INLEMediaSettings {

    // Taken from the session on first use.
    private val mediaSettingsController: NLEMediaSettingsController by lazy {
        // If this throws, lazy keeps no value, so the next settings call runs it again.
        getMediaSession().getMediaSettingApi()
    }

    public override fun setPreviewFps(fps: Int): Int {
        return mediaSettingsController.setPreviewFps(fps)
    }

    /**
     * Returning a Unit call yields Unit, so this and the other setters that return nothing are
     * plain forwards.
     */
    public override fun setSurfaceReDraw(enable: Boolean) {
        return mediaSettingsController.setSurfaceReDraw(enable)
    }

    public override fun enableHighSpeedForSingle(enable: Boolean) {
        return mediaSettingsController.enableHighSpeedForSingle(enable)
    }

    public override fun enableEffect(enable: Boolean): Int {
        return mediaSettingsController.enableEffect(enable)
    }

    public override fun enableSimpleProcessor(enable: Boolean) {
        return mediaSettingsController.enableSimpleProcessor(enable)
    }

    public override fun setLoopPlay(loop: Boolean) {
        return mediaSettingsController.setLoopPlay(loop)
    }

    public override fun setAutoPrepare(autoPrepare: Boolean) {
        return mediaSettingsController.setAutoPrepare(autoPrepare)
    }

    public override fun setDleEnabledPreview(enable: Boolean) {
        return mediaSettingsController.setDleEnabledPreview(enable)
    }

    public override fun setDleEnabled(enable: Boolean) {
        return mediaSettingsController.setDleEnabled(enable)
    }

    public override fun setDestroyVersion(old: Boolean): Int {
        return mediaSettingsController.setDestroyVersion(old)
    }

    /**
     * All four arguments reach the controller in the same order, and nothing here checks width or
     * height.
     */
    public override fun setImageResizeInfo(
        width: Int,
        height: Int,
        resFillMode: NLEResFillMode,
        resizeAlgorithm: NLEResizeAlgorithm
    ) {
        return mediaSettingsController.setImageResizeInfo(width, height, resFillMode, resizeAlgorithm)
    }

    public override fun enableImageEditor(enable: Boolean) {
        return mediaSettingsController.enableImageEditor(enable)
    }

    public override fun setForceDetectForFirstFrameByClip(value: Boolean) {
        return mediaSettingsController.setForceDetectForFirstFrameByClip(value)
    }

    public override fun setPageMode(mode: Int) {
        return mediaSettingsController.setPageMode(mode)
    }

    public override fun setDldEnabled(enable: Boolean) {
        return mediaSettingsController.setDldEnabled(enable)
    }

    public override fun setDldThrVal(value: Int) {
        return mediaSettingsController.setDldThrVal(value)
    }
}
