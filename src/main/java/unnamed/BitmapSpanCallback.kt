/*
 * Forwards each loaded bitmap to applyBitmapSpanForward, along with the text, span positions and
 * view captured when the callback was built. The three Ref.IntRef holders are passed as shared
 * boxes, not copied, so any change to start, end or cursor is seen by every holder of the same
 * refs.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.jvm.internal.Ref

internal class BitmapSpanCallback(
    private val context: Context,
    private val entry: MutableMap.MutableEntry<String, NLETrackSlot>,
    private val startRef: Ref.IntRef,
    private val endRef: Ref.IntRef,
    private val cursorRef: Ref.IntRef,
    private val ssb: SpannableStringBuilder,
    private val length: Int,
    private val textView: TextView
) : ImageLoadingTimeControllerListener<Bitmap> {
    override fun onCallback(value: Bitmap) {
        applyBitmapSpanForward(
            context,
            entry,
            startRef,
            endRef,
            cursorRef,
            ssb,
            length,
            textView,
            value
        )
    }
}
