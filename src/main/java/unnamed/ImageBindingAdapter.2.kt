package unnamed

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.norvitix.android.ui.activity.widget.CircleImageDrawable
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImageBindingAdapter {
    const val DEFAULT_FLAGS = 0

    /**
     * With requireAll = false any subset may be set; unset attributes arrive as null, 0 or false.
     */
    @BindingAdapter(
        value = ["url", "placeHolder", "roundedCornerRadius", "roundedCornerMargin", "circleCrop", "centerCrop", "centerInside"],
        requireAll = false
    )
    @JvmStatic
    fun loadImage(
        layout: ConstraintLayout,
        url: Any?,
        placeHolder: Drawable? = null,
        roundedCornerRadius: Float = 0f,
        roundedCornerMargin: Float = 0f,
        circleCrop: Boolean = false,
        centerCrop: Boolean = false,
        centerInside: Boolean = false
        ) {
        // A null url leaves the current background untouched.
        url ?: return
        // centerCrop wins if both flags are set; with neither set, center crop still applies.
        val glideTransform = when {
            centerCrop -> CenterCrop()
            centerInside -> CenterInside()
            else -> CenterCrop()
        }
        var glide = Glide.with(layout.context)
            .load(url)

        placeHolder?.let {
            // Glide does not transform placeholders, so the circle shape is applied here by hand.
            val placeHolderImg = if( circleCrop ) {
                val bitmap = BitmapUtils.drawableToBitmap(placeHolder)
                CircleImageDrawable(bitmap)
            } else {
                placeHolder
            }
            glide = glide.placeholder(placeHolderImg)
        }
        // Radius and margin are truncated to whole pixels, for example 7.9f becomes 7.
        var requestOptions = if (roundedCornerRadius > 0) {
            glide.transform(
                glideTransform,
                RoundedCornersTransformation(roundedCornerRadius.toInt(), roundedCornerMargin.toInt())
            )
        } else {
            glide.transform(glideTransform)
        }

        if (circleCrop) {
            requestOptions = requestOptions.transform(CircleCrop())
        }

        requestOptions
            .into(object : CustomViewTarget<ConstraintLayout, Drawable>(layout) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    applyDrawable(resource, transition)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    layout.background = errorDrawable
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    // This restores the caller's original placeholder, not the circle-cropped
                    // copy.
                    layout.background = placeHolder
                }

                fun applyDrawable(drawable: Drawable, transition: Transition<in Drawable>?) {
                    layout.background = drawable
                    layout.invalidate()
                }
            })
    }
}
