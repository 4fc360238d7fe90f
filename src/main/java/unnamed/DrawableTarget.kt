/*
 * Shows a Glide-loaded drawable, or the placeholder when the load is cleared, as the left compound
 * drawable of the TextView. When both width and height are given, the drawable is sized through
 * DensityUtils.dpToPx; otherwise its intrinsic size is used.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.TextView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DrawableTarget(
    private val width: Int?,
    private val height: Int?,
    private val textView: TextView
) : CustomTarget<Drawable>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        // A null placeholder skips sizing and, below, removes the left drawable.
        placeholder?.apply {
            if (width != null && height != null) {
                setBounds(0, 0, DensityUtils.dpToPx(textView.resources, width.toFloat()), DensityUtils.dpToPx(textView.resources, height.toFloat()))
            }
        }
        // setCompoundDrawables keeps the bounds set above, so it is only used when both sizes were
        // applied.
        if (width != null && height != null) {
            textView.setCompoundDrawables(placeholder, null, null, null)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null)
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        resource.apply {
            if (width != null && height != null) {
                setBounds(0, 0, DensityUtils.dpToPx(textView.resources, width.toFloat()), DensityUtils.dpToPx(textView.resources, height.toFloat()))
            }
        }
        if (width != null && height != null) {
            textView.setCompoundDrawables(resource, null, null, null)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
        }
    }
}
