/*
 * Holds a TextView with the text, icon, background, four integer measures and listener used to
 * draw into it, all fixed at construction except a mutable tag. The view is held only weakly, so
 * getView returns null once it has been collected.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.TextView
import java.lang.ref.WeakReference

class TextDrawableState(view: TextView, text: String?,
                        icon: Drawable?, background: Drawable?,
                        iconWidth: Int, iconHeight: Int, indexA: Int, indexB: Int, listener: DrawableListener?) {

    private val viewRef = WeakReference<TextView>(view)
    val text: String?
    val icon: Drawable?
    val background: Drawable?
    val indexA: Int
    val indexB: Int
    val indexC: Int
    val indexD: Int
    var tag: Any? = null
    val listener: DrawableListener?

    init {

        this.text = text
        this.icon = icon
        this.background = background
        // The names shift: iconWidth and iconHeight go into indexA and indexB, while the indexA
        // and indexB parameters go into indexC and indexD.
        this.indexA = iconWidth
        this.indexB = iconHeight
        this.indexC = indexA
        this.indexD = indexB
        this.listener = listener
    }

    fun getView(): TextView? {
        return viewRef.get()
    }

    interface DrawableListener {
        fun onDrawableChanged(drawable: Drawable)
    }
}
