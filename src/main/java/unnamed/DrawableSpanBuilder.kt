/*
 * Turns a drawable into a BetterImageSpan for a TextView, using a fluent Builder that only stores
 * settings until buildSpan reads them all at once. The first path draws the drawable into an
 * ARGB_8888 bitmap at its intrinsic size, scales it to the requested dp size, and insets it
 * equally on all sides. If no drawable was set, or any step of that path throws, it falls back to
 * the raw drawable, or a transparent ColorDrawable, with bounds computed from the dp size.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import com.facebook.widget.text.span.BetterImageSpan

class DrawableSpanBuilder {

    companion object {
        /**
         * Used as the Builder's starting vertical alignment.
         */
        const val DEFAULT_FLAGS = 0
    }

    /**
     * DrawableSpan 的 Builder，支持设置 drawable，位置，文字间距
     */
    class Builder {

        companion object {
            const val PADDING = 8
        }

        private var drawable: Drawable? = null
        /**
         * Used as the inset on all four sides, but only when the bitmap path succeeds.
         */
        private var flags = 0
        private var alignment = DEFAULT_FLAGS

        // 默认为 -1, wrap_content
        private var width = -1
        private var height = -1

        fun setDrawable(drawable: Drawable): Builder {
            this.drawable = drawable
            return this
        }

        fun setVerticalAlignment(alignment: Int): Builder {
            this.alignment = alignment
            return this
        }

        fun setInset(flags: Int): Builder {
            this.flags = flags
            return this
        }

        /** 设置图标的大小*/
        fun setSize(width: Int, height: Int): Builder {
            this.width = width
            this.height = height
            return this
        }

        fun buildSpan(view: TextView): BetterImageSpan {
            val resources = view.resources
            // Ratio of intrinsic width to height, 1 when no drawable is set. For example, a 48x24
            // drawable gives 2.0.
            val whRatio = drawable?.let { it.intrinsicWidth.toFloat() / it.intrinsicHeight } ?: 1F

            var originDrawable: Drawable? = null
            drawable?.let {
                // Any exception, including the !! on a null scaled bitmap, is swallowed here,
                // leaving originDrawable null so the fallback below is used.
                originDrawable = runCatching {
                    val bitmap = BitmapUtil.scaleBitmapDp(
                        resources, it.toBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888),
                        width, height
                    )!!
                    DrawableUtil.insetDrawable(BitmapDrawable(resources!!, bitmap), flags, flags, flags, flags)
                }.getOrNull()
            }

            val usedDrawable = originDrawable ?: run {
                (drawable ?: ColorDrawable(Color.TRANSPARENT)).also {
                    // A width of zero or less is derived from the height. With width -1, height 16
                    // and a ratio of 2.0, the width is 32 dp before conversion to px.
                    val realWidth = DensityUtils.dpToPx(resources, (if (width > 0) width else (height * whRatio).toInt()).toFloat())
                    val realHeight = DensityUtils.dpToPx(resources, height.toFloat())
                    // In this path, setBounds changes the drawable the caller passed in.
                    it.setBounds(0, 0, realWidth, realHeight)
                }
            }
            return BetterImageSpan(usedDrawable, alignment)
        }
    }
}
