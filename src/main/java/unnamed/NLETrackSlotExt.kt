package unnamed

import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

// Casts the slot's main segment to the requested segment type through its native dynamicCast.
inline fun <reified SEGMENT : NLESegment> NLETrackSlot.getSegment(): SEGMENT? {
    val mainSegment = mainSegment
    // dynamicCast is called by reflection as a static method, hence the null receiver.
    return SEGMENT::class.java.getMethod("dynamicCast", NLENode::class.java).invoke(
        null,
        mainSegment
    ) as SEGMENT?
}
