package unnamed

import android.text.Layout
import android.view.ViewTreeObserver
import android.widget.TextView

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resume coroutine when text view content is layout into view.
 * */
internal class LayoutListener(
    private val continuation: CancellableContinuation<Layout>,
    private val textView: TextView,
    private val view: TextView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        //if the continuation is active, i.e. not canceled, resume it once a layout is available,
        //    then remove the registered listener
        if (continuation.isActive) {
            // A null layout returns before the listener is removed, so it stays registered and
            // retries on the next layout pass.
            continuation.resume(textView.layout ?: return)
        }
        // This also runs when the continuation is cancelled, so the listener never outlives it.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
