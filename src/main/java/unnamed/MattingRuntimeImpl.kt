/*
 * Forwards matting listener registration and removal to the media session's matting controller.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.INLEMattingListener
import com.bytedance.ies.nle.editor_jni.INLEMattingRuntime
import com.bytedance.ies.nle.editor_jni.NLEMattingRuntimeController

class MattingRuntimeImpl : BaseSessionRuntime(), INLEMattingRuntime {

    /**
     * The controller is resolved on the first listener call, so the media session must be
     * available by then.
     */
    private val mattingController: NLEMattingRuntimeController by lazy { getMediaSession().getMattingApi() }

    override fun setMattingListener(mattingListener: INLEMattingListener) {
        mattingController.setMattingListener(mattingListener)
    }

    override fun removeMattingListener() {
        mattingController.removeMattingListener()
    }
}
