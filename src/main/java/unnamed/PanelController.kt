/*
 * Contract for a panel with an optional View, with variants for show, hide and dismiss, plus
 * animation and reset.
 */
package unnamed

import android.view.View
import android.view.animation.Animation

interface PanelController {

    fun getView() : View?

    fun startAnimation(b: Boolean, a: Animation?)

    fun show()

    fun show(animate: Boolean, force: Boolean)

    fun hide()

    fun hide(duration: Float, animate: Boolean)

    fun dismiss()

    fun dismiss(options: Options?)

    fun reset()

}
