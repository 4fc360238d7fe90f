/*
 * Destroys the held VEEditor and reports the two names to the callback. Released is checked before
 * and again inside a lock on the editor, so a call that waited on the lock returns instead of
 * destroying again.
 */
package unnamed

import com.ss.android.dalrivio.VEEditor

/**
 * VEEditor 释放器，持有 editor 引用
 */
class EditorReleaser (private val firstName: String, private val secondName: String,
    val firstId: Int,
    val secondId: Int,
    private val callback: EditorReleaseCallback?,
    private val editor: VEEditor?,
    var released: Boolean = false) {
    fun release() {
        if (released) {
            return
        }
        // With a null editor nothing happens and released stays false.
        editor?.let {
            synchronized(it) {
                if (released) {
                    return
                }
                it.destroy()
                callback?.onEditorReleased(firstName, secondName)
                released = true
            }
        }
    }
}
