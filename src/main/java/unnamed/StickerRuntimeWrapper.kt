/*
 * Implements the sticker runtime by forwarding each call to the session's sticker controller. The
 * controller is fetched on first use, so the session must be available by then. Most methods pass
 * their arguments through and return the controller's result unchanged. There are two exceptions.
 * The buffer listener is wrapped in an adapter kept in a field before it is registered. The
 * five-argument transform call supplies a fixed alpha and delegates to the six-argument form.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.INLEListenerInfoStickerBuffer
import com.bytedance.ies.nle.editor_jni.INLEStickerRuntime
import com.bytedance.ies.nle.editor_jni.NLEInfoStickerBufferCallbackWrapper
import com.bytedance.ies.nle.editor_jni.NLEPosition
import com.bytedance.ies.nle.editor_jni.NLERectF
import com.bytedance.ies.nle.editor_jni.NLEStickerController

class StickerRuntimeWrapper : BaseSessionRuntime(), INLEStickerRuntime {
    /**
     * Resolved on the first call and cached for the wrapper's lifetime, so every later call
     * reaches the same controller.
     */
    private val controller: NLEStickerController by lazy {
        getSession().stickerApi
    }
    /**
     * Keeps the adapter handed to the controller; each non-null listener replaces it.
     */
    private var bufferCallback: NLEInfoStickerBufferCallbackWrapper? = null

    /**
     * The single accessor that every forwarding method goes through.
     */
    private fun stickerController() = controller

    override fun getInfoStickerScale(nleSlotUUID: String): Float {
        return stickerController().getInfoStickerScale(nleSlotUUID)
    }

    /**
     * A null slot id is passed to the controller as is.
     */
    override fun getInfoStickerPinData(nleSlotUUID: String?): ByteArray {
        return stickerController().getInfoStickerPinData(nleSlotUUID)
    }

    override fun isInfoStickerAnimatable(nleSlotUUID: String): Boolean {
        return stickerController().isInfoStickerAnimatable(nleSlotUUID)
    }

    override fun getInfoStickerBoundingBox(
        nleSlotUUID: String,
        withRotate: Boolean
    ): NLERectF {
        return stickerController().getInfoStickerBoundingBox(nleSlotUUID, withRotate)
    }

    override fun setInfoStickerBufferCallback(cb: INLEListenerInfoStickerBuffer?): Int {
        // A null listener returns 0 without reaching the controller, so any adapter registered
        // earlier stays in place.
        cb ?: return 0
        // Wrapping must happen first, so the controller receives the new adapter rather than the
        // previous one.
        wrapBuffer(cb)
        stickerController().setInfoStickerBufferCallback(bufferCallback)
        return 0
    }

    private fun wrapBuffer(cb: INLEListenerInfoStickerBuffer?) {
        cb?.let {
            // The adapter relays each buffer request from the controller to the caller's listener
            // and returns its result.
            bufferCallback = object : NLEInfoStickerBufferCallbackWrapper() {
                override fun onGetBuffer(nleSlotUUID: String?): Any? {
                    return cb.onGetBuffer(nleSlotUUID)
                }
            }
        }
    }

    override fun getSrtInfoStickerInitPosition(nleSlotUUID: String): NLEPosition {
        return stickerController().getSrtInfoStickerInitPosition(nleSlotUUID)
    }

    override fun getInfoStickerTemplateParams(nleSlotUUID: String): String {
        return stickerController().getInfoStickerTemplateParams(nleSlotUUID)
    }

    override fun setSrtManipulateState(nleSlotUUID: String, state: Boolean): Int {
        return stickerController().setSrtManipulateState(nleSlotUUID, state)
    }

    override fun setInfoStickerRestoreMode(mode: Int): Int {
        return stickerController().setInfoStickerRestoreMode(mode)
    }

    override fun cancelInfoStickerPin(nleSlotUUID: String): Int {
        return stickerController().cancelInfoStickerPin(nleSlotUUID)
    }

    override fun getInfoStickerVisible(nleSlotUUID: String): Boolean {
        return stickerController().getInfoStickerVisible(nleSlotUUID)
    }

    override fun beginInfoStickerPin(nleSlotUUID: String): Int {
        return stickerController().beginInfoStickerPin(nleSlotUUID)
    }

    override fun getInfoStickerPinState(nleSlotUUID: String): Int {
        return stickerController().getInfoStickerPinState(nleSlotUUID)
    }

    override fun getInfoStickerRotate(nleSlotUUID: String): Float {
        return stickerController().getInfoStickerRotate(nleSlotUUID)
    }

    override fun startStickerAnimationPreview(
        duration: Long,
        previewMode: Int
    ): Int {
        return stickerController().startStickerAnimationPreview(duration, previewMode)
    }

    override fun stopStickerAnimationPreview(): Int {
        return stickerController().stopStickerAnimationPreview()
    }

    override fun enableStickerAnimationPreview(
        nleSlotUUID: String?,
        enable: Boolean
    ): Int {
        return stickerController().enableStickerAnimationPreview(nleSlotUUID, enable)
    }

    override fun getStickerIsDynamic(nleSlotUUID: String?): Boolean {
        return stickerController().getStickerIsDynamic(nleSlotUUID)
    }

    override fun setInfoStickerTransform(
        nleSlotUUID: String?,
        transformX: Float,
        transformY: Float,
        rotation: Float,
        scale: Float,
        alpha: Float
    ): Int {
        return stickerController().setInfoStickerTransform(
            nleSlotUUID, transformX, transformY, rotation, scale, alpha
        )
    }

    override fun setInfoStickerTransform(
        nleSlotUUID: String?,
        transformX: Float,
        transformY: Float,
        rotation: Float,
        scale: Float
    ): Int {
        // The five-argument overload delegates to the six-argument form with a fixed alpha of
        // -2.0f.
        return setInfoStickerTransform(nleSlotUUID, transformX, transformY, rotation, scale, -2.0f)
    }
}
