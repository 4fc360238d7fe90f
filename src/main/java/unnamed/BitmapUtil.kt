package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Bitmap helpers of the vote widgets: scaling to a size in pixels, loading a remote image as a
 * bitmap, and insetting a drawable for an image span.
 */
object BitmapUtil {

    /**
     * Scales the bitmap to width x height pixels with filtering; a size of 0 or less keeps the
     * bitmap's own size on that side.
     */
    @JvmStatic
    fun scaleBitmapDp(resources: Resources, bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val w = if (width > 0) width else bitmap.width
        val h = if (height > 0) height else bitmap.height
        return Bitmap.createScaledBitmap(bitmap, w, h, true)
    }

    /**
     * Loads the image at url as a bitmap and hands it to callback on the main thread, or null
     * when the load fails.
     */
    @JvmStatic
    fun loadBitmap(url: String?, context: Context, callback: (Bitmap?) -> Unit) {
        Glide.with(context.applicationContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    @JvmStatic
    fun loadBitmap(url: String?, context: Context, callback: ObjectCallback) {
        loadBitmap(url, context) { bitmap: Bitmap? -> callback.onResult(bitmap) }
    }

    @JvmStatic
    fun insetDrawable(drawable: Drawable, left: Int, top: Int, right: Int, bottom: Int): Drawable {
        val inset = InsetDrawable(drawable, left, top, right, bottom)
        inset.setBounds(0, 0, inset.intrinsicWidth, inset.intrinsicHeight)
        return inset
    }
}
