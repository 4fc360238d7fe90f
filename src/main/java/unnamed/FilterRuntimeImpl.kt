/*
 * Implements INLEFilterRuntime by forwarding each call, with its arguments and result unchanged,
 * to the NLEFilterRuntimeController exposed as the editor's filterApi. Nullable arguments are
 * passed through without checks.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.INLEFilterRuntime
import com.bytedance.ies.nle.editor_jni.NLEFilterRuntimeController
import com.bytedance.ies.nle.editor_jni.VecFloat
import com.bytedance.ies.nle.editor_jni.VecInt
import com.bytedance.ies.nle.editor_jni.VecString

class FilterRuntimeImpl : NleRuntimeBase(), INLEFilterRuntime {

    /**
     * Reads getEditor().filterApi afresh on every call instead of caching it, so each call uses
     * whatever controller the editor exposes at that moment.
     */
    private fun filterController(): NLEFilterRuntimeController{
        val filterApi = getEditor().filterApi
        return filterApi
    }

    override fun doLensOneKeyDetect(): Int = filterController().doLensOneKeyDetect()
    override fun getColorFilterIntensity(filterPath: String?): Float = filterController().getColorFilterIntensity(filterPath)
    override fun updateMultiComposerNodes(
        nodePaths: VecString?,
        nodeKeys: VecString?,
        nodeValues: VecFloat?,
        nleSlotUUID: String?
    ): Int = filterController().updateMultiComposerNodes(nodePaths, nodeKeys, nodeValues, nleSlotUUID)
    override fun checkComposerNodeExclusion(
        newNodePath: String?,
        oldNodePath: String?,
        nodeKey: String?
    ): VecInt = filterController().checkComposerNodeExclusion(newNodePath, oldNodePath, nodeKey)
}
