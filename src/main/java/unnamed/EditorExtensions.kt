/*
 * Holds stateless helpers for an editing UI: pulling a file extension out of a string, linear
 * searches of an editor model's tracks for a slot, dp/px conversion against the system display
 * density, and haptic feedback calls that turn exceptions into a logged warning and a false
 * result.
 */
package unnamed

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoFrameModel
import java.util.regex.Pattern

// Takes the last 3-4 character alphanumeric suffix that follows a dot.
fun String.extractFileExtension(): String {
    var ext = ""
    // The lookbehind needs a dot before the match and the lookahead rejects any later dot followed
    // by 3-4 alphanumerics, so "archive.tar.gz" gives "tar" (two-letter "gz" does not qualify) and
    // "a.b" gives "".
    val p = Pattern.compile(
        "(?<=\\.)[a-zA-Z0-9]{3,4}(?!.*\\.[a-zA-Z0-9]{3,4})"
    )
    val matcher = p.matcher(this)
    if (matcher.find()) {
        ext = matcher.group(0)
    }
    return ext
}

/**
 * Scans tracks in order and returns the first matching slot; duplicates after it are never seen,
 * and null means no slot matched.
 */
fun NLEModel.findSlotByUuid(slotId: String): NLETrackSlot? {
    for (track in tracks) {
        for (slot in track.slots) {
            if (TextUtils.equals(slot.uuid, slotId)) {
                return slot
            }
        }
    }
    return null
}


fun NLEModel.findSlotByName(slotName: String): NLETrackSlot? {
    for (track in tracks) {
        for (slot in track.slots) {
            if (TextUtils.equals(slot.name, slotName)) {
                return slot
            }
        }
    }
    return null
}

fun NLEVideoFrameModel.findVideoFrameSlotByUuid(slotId: String): NLETrackSlot? {
    for (track in tracks) {
        for (slot in track.slots) {
            if (TextUtils.equals(slot.uuid, slotId)) {
                return slot
            }
        }
    }
    return null
}


/**
 * Read on every access from the system resources, so it reflects the device's default display
 * rather than any per-context configuration.
 */
private val density get() = Resources.getSystem().displayMetrics.density


fun dpToPx(dp: Int): Int {
    val scale = density
    // Adding 0.5 before truncation rounds to nearest for positive values: 10 dp at density 2.625
    // gives 26.25 + 0.5, truncated to 26 px.
    return ((dp * scale) + 0.5f).toInt()
}


fun pxToDp(px: Int): Int {
    val scale = density
    return ((px / scale) + 0.5f).toInt()
}


/**
 * Float overloads skip the rounding and return the exact scaled value.
 */
fun dpToPx(dp: Float): Float {
    val scale = density
    return dp * scale
}


fun pxToDp(px: Float): Float {
    val scale = density
    return px / scale
}

fun View.performHapticFeedbackSafe(feedbackConstants: Int): Boolean {
    // Any exception from the platform call is caught, its message logged, and false returned
    // instead of propagating.
    return kotlin.runCatching {
        performHapticFeedback(feedbackConstants)
    }.onFailure {
        logW("HapticFeedback", it.message)
    }.getOrDefault(false)
}

fun View.performHapticFeedbackSafe(
    feedbackConstants: Int,
    flag: Int,
): Boolean {
    return kotlin.runCatching {
        performHapticFeedback(feedbackConstants, flag)
    }.onFailure {
        logW("HapticFeedback", it.message)
    }.getOrDefault(false)
}
