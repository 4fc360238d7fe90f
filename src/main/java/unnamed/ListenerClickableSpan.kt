/*
 * Clickable span that forwards each click on its text to the given listener.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View

class ListenerClickableSpan(private val listener: View.OnClickListener): ClickableSpan() {
    override fun onClick (widget: View) = listener.onClick(widget)
}
