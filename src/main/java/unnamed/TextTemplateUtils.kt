package unnamed

import com.bytedance.ies.nle.editor_jni.NLESegmentTextTemplate
import com.bytedance.ies.nle.editor_jni.NLETextTemplateClip

// Joins the contents of the clips in index order, separated by a backslash.
fun joinTextClipContents(nleSegmentTextTemplate: NLESegmentTextTemplate): String {
    // A clip index missing from textClips appends the text "null". Contents a and b give a\b.
    var str = ""
    for (i in 0 until nleSegmentTextTemplate.textClips.size) {
        if (i != 0) str += "\\"
        str += nleSegmentTextTemplate.getClip(i)?.content
    }
    return str
}

/**
 * Linear scan returning the first clip with a matching index, or null if none matches.
 */
fun NLESegmentTextTemplate.getClip(index: Int): NLETextTemplateClip? {
    textClips.forEach {
        if (it.index == index) {
            return it
        }
    }
    return null
}
