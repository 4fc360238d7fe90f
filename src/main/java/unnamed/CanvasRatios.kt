/*
 * Converts between a model's stored canvasRatio value and the matching enum entry in both
 * directions. The getter returns the first entry whose ratio equals the stored value, or
 * CANVAS_OTHER when none does.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nleeditor.NLECanvasRatio

fun NLEModel.getNLECanvasRatio(): NLECanvasRatio {
    NLECanvasRatio.values().forEach {
        if (canvasRatio == it.ratio) return it
    }
    return NLECanvasRatio.CANVAS_OTHER
}

fun NLEModel.setCanvasRatio(ratio: NLECanvasRatio) {
    // Rejected because the getter only produces CANVAS_OTHER as a fallback, so writing its ratio
    // would not round-trip.
    if (ratio == NLECanvasRatio.CANVAS_OTHER) throw RuntimeException("not allow input CANVAS_OTHER")
    canvasRatio = ratio.ratio
}
