package unnamed

import com.bytedance.ies.nle.editor_jni.NLEEditor

/**
 * Records an edit as one named undo step (missing in the tree, written from its caller
 * CoordinateFragment, which passes true and false for the two flags): the edit is committed first
 * when commit is set; the last flag is not read.
 */
object ActionRecorder {
    fun record(editor: NLEEditor, commit: Boolean, actionName: String, flag: Boolean) {
        if (commit) editor.commit()
        editor.done(actionName)
    }
}
