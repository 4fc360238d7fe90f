/*
 * Contract for injecting a core replay editor into any non-null target.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEEditor

interface ReplayEditorInjector {
    fun <T : Any> injectCoreReplayEditor(target: T, editor: NLEEditor? = null)
}
