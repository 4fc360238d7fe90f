/*
 * Builds the dialog by inflating the provider's layout into a container found in a separate item
 * layout, then makes the item view consume every touch.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

abstract class BaseFramedDialog(context: Context) : Dialog(context), DialogLayoutProvider {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val itemView = layoutInflater.inflate(itemLayoutId, null, false)
        // With attachToRoot true, inflate returns the container, so the container becomes the
        // content view.
        setContentView(layoutInflater.inflate(layoutId, findTabContainer(itemView), true))

        itemView.setOnTouchListener { view, event -> consumeTouch(view, event) }
    }

    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        // Consume every touch on the frame view so it does not pass through
        return true
    }
}
