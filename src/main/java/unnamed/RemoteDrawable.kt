package unnamed

import android.graphics.drawable.Drawable

/** Callbacks of a drawable loaded from a URL (UrlDrawableSpan). */
object RemoteDrawable {

    interface OnLoadedListener {
        fun onDrawableLoaded(drawable: Drawable)
    }
}
