/*
 * Debounces the editor's update_rotate_degree command through handler messages and hides the
 * preview view on request. MSG_START sets a 500 ms countdown and schedules a tick. Each
 * MSG_COUNTDOWN tick subtracts 50 and reposts itself, and at zero it posts MSG_ROTATE, which runs
 * the command. Another MSG_START before zero restarts the wait.
 */
package unnamed

import android.os.Message
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.main.R

class RotateMessageHandler(activity: FragmentActivity) : TargetHandler<FragmentActivity>(activity) {
    private val editorContext: NLEEditorContext = EditorContextProvider.getEditorContext(activity)
    private var countdown = 0

    override fun handleMessageWithTarget(msg: Message, target: FragmentActivity) {
        return dispatchMessage(msg = msg, target = target)
    }

    fun dispatchMessage(msg: Message, target: FragmentActivity) {
        if (msg.what == MSG_ROTATE) {
            // Dropping pending ticks stops a running countdown from firing a second rotate after
            // this one.
            removeMessages(MSG_COUNTDOWN)
            EditorCommands.execute(editorContext as EditorContextApi, "update_rotate_degree", CommandParam(false, ""))
        }
        // Counts down in 50 ms steps and triggers the rotate update once it reaches zero
        if (msg.what == MSG_COUNTDOWN) {
            // Starting from 500, the count reaches zero after 10 ticks; the exact == 0 test relies
            // on the start value being a multiple of 50.
            countdown -= 50
            if (countdown == 0) this@RotateMessageHandler.sendEmptyMessage(MSG_ROTATE) else this@RotateMessageHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 50L)
        }
        if (msg.what == MSG_START) {
            countdown = COUNTDOWN_START
            // Clearing queued ticks first keeps a single tick chain, so repeated starts restart
            // the countdown instead of speeding it up.
            removeMessages(MSG_COUNTDOWN)
            this@RotateMessageHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 50L)
        }
        if (msg.what == MSG_HIDE_PREVIEW) {
            // Nothing happens when the target has no fr_preview view.
            val preview = target.findViewById<View?>(R.id.fr_preview)
            preview?.visibility = View.INVISIBLE
        }
    }

    companion object {
        const val MSG_ROTATE = 0
        const val MSG_START = 1
        const val MSG_COUNTDOWN = 2
        const val COUNTDOWN_START = 500
        const val MSG_HIDE_PREVIEW = 4
    }
}
