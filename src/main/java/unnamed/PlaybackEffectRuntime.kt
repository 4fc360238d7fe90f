/*
 * Connects effect message callbacks to the media session's effect controller. A caller's listener
 * is wrapped in an NLEEffectMsgListenerWrapper, which forwards each message with its four
 * arguments. That wrapper is then registered with the controller. The controller is fetched from
 * mediaSession on first use, and its integer results are returned unchanged.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.INLEEffectRuntime
import com.bytedance.ies.nle.editor_jni.INLEListenerEffectMsg
import com.bytedance.ies.nle.editor_jni.NLEEffectMsgListenerWrapper
import com.bytedance.ies.nle.editor_jni.NLEEffectRuntimeController

class PlaybackEffectRuntime : BaseEffectRuntime(), INLEEffectRuntime {
    private var callbackWrapper: NLEEffectMsgListenerWrapper? = null

    /**
     * The value is resolved lazily, so mediaSession is read only when a callback method first
     * runs, not when the object is built.
     */
    private val effectController: NLEEffectRuntimeController by lazy {
        mediaSession.effectApi
    }

    override fun setEffectMessageCenterCallback(callback: INLEListenerEffectMsg?): Int {
        // A null callback leaves the last built wrapper in place. The controller then gets that
        // earlier wrapper, or null if none was ever built.
        setCallbackWrapper(callback)
        return effectController.setEffectMessageCenterCallback(callbackWrapper)
    }

    override fun removeEffectMessageCenterCallback(): Int {
        return effectController.removeEffectMessageCenterCallback()
    }

    private fun setCallbackWrapper(msg: INLEListenerEffectMsg?) {
        if (msg != null) {
            callbackWrapper = object : NLEEffectMsgListenerWrapper() {
                override fun onMessageReceived(
                    msgType: Int,
                    arg1: Int,
                    arg2: Int,
                    arg3: String?
                ) {
                    msg.onMessageReceived(msgType, arg1, arg2, arg3)
                }
            }
        }
    }

}
