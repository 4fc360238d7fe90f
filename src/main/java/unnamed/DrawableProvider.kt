/*
 * Declares one operation that turns a DrawableSource into a Drawable.
 */
package unnamed

import android.graphics.drawable.Drawable

interface DrawableProvider {
	fun createDrawable(source: DrawableSource): Drawable
}
