/*
 * For any cause, including null, unregisters the given LayoutListener from the view's tree
 * observer.
 */
package unnamed

import android.widget.TextView

internal class ListenerRemover(
    private val view: TextView,
    private val listener: LayoutListener
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
