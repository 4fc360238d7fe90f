package unnamed

import android.content.Context

/**
 * Stand-in for the video template SDK's missing UrgentDataSender (outside code, not served by any
 * registry): the SDK's report sent before composing. Nothing is sent.
 */
class UrgentDataSender private constructor() {
    fun send(context: Context) {
    }

    companion object {
        val sender = UrgentDataSender()
    }
}
