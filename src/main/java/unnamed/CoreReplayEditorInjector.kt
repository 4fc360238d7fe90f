/*
 * Declares one generic hook that takes data of any type and an optional editor.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEEditor

interface CoreReplayEditorInjector {
    fun <T> injectCoreReplayEditor(data: T, editor: NLEEditor? = null)
}
