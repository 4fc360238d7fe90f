/*
 * Callback contract for a VEEditor session that reports its creation, numeric value changes, state
 * and play status, typed messages and completion. The holder has two negative code constants.
 */
package unnamed

import com.ss.android.dalrivio.VEEditor

interface EditorCallback {
    fun onEditorCreated(editor: VEEditor)
    fun onValueChanged(value: Double)
    fun onStateChanged(state: Int, isPlaying: Boolean)
    fun onMessage(type: Int, message: String)
    fun onFinished()

    companion object Holder {
        const val CODE_ONE = -1
        const val CODE_TWO = -2
    }
}
