/*
 * Collects image-loading settings in a Builder through chainable with* calls, then build() hands
 * the builder to the ImageOptions constructor, which copies every field in init. Unset values stay
 * null for resources, bitmap config and scale type, false for the flags and 0 for width and
 * height. Bitmap config and scale type are private and reached through explicit getter and setter
 * pairs on both classes.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView

open class ImageOptions(headers: Builder) {
    var placeholderRes: Int?
    var fallbackRes: Int?
    private var bitmapConfig: Bitmap.Config?
    var errorRes: Int?
    private var scaleType: ImageView.ScaleType?
    var width: Int
    var height: Int
    var cached: Boolean
    var animated: Boolean

    /**
     * Copying happens once, so later builder changes never reach this instance and one builder can
     * produce several option sets.
     */
    init {
        placeholderRes = headers.placeholderRes
        fallbackRes = headers.fallbackRes
        bitmapConfig = headers.getBitmapConfig()
        errorRes = headers.errorRes
        scaleType = headers.getScaleType()
        animated = headers.animated
        cached = headers.cached
        width = headers.width
        height = headers.height
    }

    fun getBitmapConfig(): Bitmap.Config? {
        return bitmapConfig
    }

    fun setBitmapConfig(bitmapConfig: Bitmap.Config?) {
        this.bitmapConfig = bitmapConfig
    }

    fun getScaleType(): ImageView.ScaleType? {
        return scaleType
    }

    fun setScaleType(scaleType: ImageView.ScaleType?) {
        this.scaleType = scaleType
    }

    open class Builder {
        var placeholderRes: Int? = null
        var fallbackRes: Int? = null
        private var bitmapConfig: Bitmap.Config? = null
        var errorRes: Int? = null
        private var scaleType: ImageView.ScaleType? = null
        var animated: Boolean = false
        var cached: Boolean = false
        var width: Int = 0
        var height: Int = 0

        /**
         * Each with* call sets one field and returns the same builder through apply, so calls
         * chain.
         */
        fun withPlaceholderRes(placeholderRes: Int) = apply { this.placeholderRes = placeholderRes }
        fun withFallbackRes(fallbackRes: Int) = apply { this.fallbackRes = fallbackRes }
        fun withErrorRes(errorRes: Int) = apply { this.errorRes = errorRes }
        fun withAnimated(animated: Boolean) = apply { this.animated = animated }
        fun withCached(cached: Boolean) = apply { this.cached = cached }
        fun withWidth(width: Int) = apply { this.width = width }
        fun withHeight(height: Int) = apply { this.height = height }
        /**
         * Takes a non-null config; setBitmapConfig below also accepts null, which clears it back
         * to unset.
         */
        fun withBitmapConfig(config: Bitmap.Config) = apply { this.bitmapConfig = config }
        fun getBitmapConfig(): Bitmap.Config? {
            return bitmapConfig
        }

        fun setBitmapConfig(bitmapConfig: Bitmap.Config?) {
            this.bitmapConfig = bitmapConfig
        }


        fun withScaleType(scaleType: ImageView.ScaleType) = apply { this.scaleType = scaleType }
        fun getScaleType(): ImageView.ScaleType? {
            return scaleType
        }

        fun setScaleType(scaleType: ImageView.ScaleType?) {
            this.scaleType = scaleType
        }



        /**
         * Example: Builder().withWidth(200).build() gives width 200, height 0, cached false and
         * null resources.
         */
        fun build(): ImageOptions = ImageOptions(this)
    }
}
