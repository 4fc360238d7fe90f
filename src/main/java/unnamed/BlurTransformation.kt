/*
 * Blurs Glide images: the source is drawn downscaled by the sampling factor into a pooled
 * ARGB_8888 bitmap, which BlurUtils.stackBlur then blurs with the radius. equals, hashCode and
 * updateDiskCacheKey all depend only on radius and sampling, so instances with equal parameters
 * share cache entries.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BlurTransformation @JvmOverloads constructor(
    private val radius: Int = DEFAULT_RADIUS,
    private val sampling: Int = DEFAULT_SAMPLING
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // Integer division truncates, so a 401x300 source with sampling 4 gives a 100x75 target.
        val scaledWidth = width / sampling
        val scaledHeight = height / sampling
        val bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Scaling by 1/sampling makes the full-size source, drawn at the origin, fill the smaller
        // bitmap, and FILTER_BITMAP_FLAG smooths that downscale.
        canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        return BlurUtils.stackBlur(bitmap, radius, true)
    }

    override fun toString(): String {
        return "BlurTransformation(radius=$radius, sampling=$sampling)"
    }

    override fun equals(other: Any?): Boolean {
        return other is BlurTransformation && other.radius == radius && other.sampling == sampling
    }

    override fun hashCode(): Int {
        // fixed base value combined with radius and sampling
        return radius * 1000 + 1419071969 + sampling * 10
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius and sampling are appended as decimal text, so radius 25 with sampling 1 adds
        // "251" after the prefix.
        messageDigest.update((ID_PREFIX + radius + sampling).toByteArray(Key.CHARSET))
    }

    companion object {
        private const val VERSION = 1
        private const val ID_PREFIX = "editor.glide.transformations.BlurTransformation.$VERSION"

        private const val DEFAULT_RADIUS = 25
        private const val DEFAULT_SAMPLING = 1
    }

}
