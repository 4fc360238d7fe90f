/*
 * Provides a data-binding adapter so layouts can set an ImageSwitcher's image through the
 * image_drawable attribute.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageSwitcher

import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

object ImageBindings {

    const val DEFAULT_INDEX = 0

    @JvmStatic
    @BindingAdapter("image_drawable")
    fun bindImageDrawable(view: ImageSwitcher, drawable: Drawable?) {
        // A null drawable is ignored, so the switcher keeps its current image instead of being
        // cleared.
        if (drawable != null) {
            view.setImageDrawable(drawable)
        }
    }

}
