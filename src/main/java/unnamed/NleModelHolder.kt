/*
 * A process-wide mutable slot holding one NLEModel, null until something assigns it.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel

object NleModelHolder {
    var nleModel: NLEModel? = null
}
