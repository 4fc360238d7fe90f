/*
 * Both entry points funnel into finishEditorCore: finishEditor passes no sort key, while
 * finishEditorWithText wraps its key in EditorActionInfo and encodes it first.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEEditor

/**
 * 提交编辑操作的工具函数。
 * trim 为 true 时还会依次执行 done -> trim(500, 500) -> playerService.completeSaveCurrent()
 */
fun finishEditor(editor: NLEEditor?, trim: Boolean = true) {
    finishEditorCore(editor = editor, shouldTrim = trim, clearSortKey = null, isForeground = false)
}

fun finishEditorWithText(
    editor: NLEEditor?,
    trim: Boolean = true,
    clearSortKey: String,
    isForeground: Boolean = false
) {
    finishEditorCore(editor, trim, encodeActionInfo(EditorActionInfo(clearSortKey)), isForeground)
}

private const val trimStartMs = 500L
private const val trimEndMs = 500L

fun finishEditorCore(
    editor: NLEEditor?,
    shouldTrim: Boolean = true,
    clearSortKey: String? = null,
    isForeground: Boolean = false
) {
    // Foreground calls skip commit but still run done, trim and the save step; a null editor skips
    // only the editor calls, not completeSaveCurrent.
    if (!isForeground) editor?.commit()
    if (shouldTrim) {
        if (clearSortKey == null) {
            editor?.done()
        } else {
            editor?.done(clearSortKey)
        }
        editor?.trim(trimStartMs, trimEndMs)
        PlayerServiceProvider.playerService?.completeSaveCurrent()
    }
}
