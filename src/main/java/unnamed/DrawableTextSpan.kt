/*
 * Builds an ImageSpan-style span that draws text together with an optional start and end drawable
 * for a given TextView. The Builder collects the text, each drawable (as a Drawable object or a
 * resource id), a size in dp, gravity, alignment and options. build resolves the drawables against
 * the TextView's context, converts the dp size to pixels, and packs everything into a SpanSpec.
 * The returned DynamicDrawableSpan asks the SpanDrawableFactory for its drawable from that spec.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

class DrawableTextSpan {

    /**
     * A different factory can be passed in; by default DefaultSpanDrawableFactory makes the
     * drawables.
     */
    open class Builder(private val drawer: SpanDrawableFactory = DefaultSpanDrawableFactory()) {

        private var options: SpanSpec.Options? = null
        private var startDrawableResId = 0
        private var gravity = 0
        private var startDrawable: Drawable? = null
        private var alignment = 0
        private var endDrawable: Drawable? = null
        private var text: String? = null
        private var endDrawableResId = 0
        /**
         * True means build resizes the drawable to its intrinsic size; only the three-argument
         * setters clear it, so bounds given there are kept.
         */
        private var startAutoBounds = true
        private var endAutoBounds = true
        /**
         * Both stay -1 until setSizeDp is called, and either way they are passed to
         * DensityUtils.dpToPx as they are.
         */
        private var widthDp = -1
        private var heightDp = -1


        fun setSizeDp(dpWidth: Int, dpHeight: Int): Builder {
            widthDp = dpWidth
            heightDp = dpHeight
            return this
        }


        fun setText(text: String?): Builder {
            this.text = text
            return this
        }


        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }


        fun setAlignment(alignment: Int): Builder {
            this.alignment = alignment
            return this
        }


        fun setStartDrawable(startDrawable: Drawable?): Builder {
            this.startDrawable = startDrawable
            startDrawableResId = 0
            startAutoBounds = true
            return this
        }


        /**
         * Bounds are set on the passed drawable itself right away, not at build time; passing null
         * just empties the start slot.
         */
        fun setStartDrawable(startDrawable: Drawable?, width: Int, height: Int): Builder {
            startDrawable?.setBounds(0, 0, width, height)
            this.startDrawable = startDrawable
            startDrawableResId = 0
            startAutoBounds = false
            return this
        }

        /**
         * The resource is only loaded at build time, and only if the id is above zero, so an id of
         * 0 leaves no start drawable.
         */
        fun setStartDrawableRes(startDrawableResId: Int): Builder {
            startDrawable = null
            this.startDrawableResId = startDrawableResId
            startAutoBounds = true
            return this
        }


        fun setEndDrawable(endDrawable: Drawable?): Builder {
            this.endDrawable = endDrawable
            endDrawableResId = 0
            endAutoBounds = true
            return this
        }


        fun setEndDrawable(endDrawable: Drawable?, width: Int, height: Int): Builder {
            endDrawable?.setBounds(0, 0, width, height)
            this.endDrawable = endDrawable
            endDrawableResId = 0
            endAutoBounds = false
            return this
        }

        fun setEndDrawableRes(endDrawableResId: Int): Builder {
            endDrawable = null
            this.endDrawableResId = endDrawableResId
            endAutoBounds = true
            return this
        }

        fun setOptions(options: SpanSpec.Options): Builder {
            this.options = options
            return this
        }


        private fun buildStartDrawable(context: Context): Drawable? {
            var startDrawable: Drawable? = startDrawable
            // A Drawable object wins over a resource id, though the setters already keep only the
            // one set last.
            if (startDrawable == null && startDrawableResId > 0) {
                startDrawable = ContextCompat.getDrawable(context, startDrawableResId)
            }
            // For example, a drawable with a 24 by 24 intrinsic size gets bounds (0, 0, 24, 24).
            if (startAutoBounds && startDrawable != null) {
                startDrawable.setBounds(0, 0, startDrawable.intrinsicWidth, startDrawable.intrinsicHeight)
            }
            return startDrawable
        }


        private fun buildEndDrawable(context: Context): Drawable? {
            var endDrawable: Drawable? = endDrawable
            if (endDrawable == null && endDrawableResId > 0) {
                endDrawable = ContextCompat.getDrawable(context, endDrawableResId)
            }
            if (endAutoBounds && endDrawable != null) {
                endDrawable.setBounds(0, 0, endDrawable.intrinsicWidth, endDrawable.intrinsicHeight)
            }
            return endDrawable
        }

        private fun buildKey(textView: TextView): SpanSpec {
            val context = textView.context
            val text = text
            val startDrawable = buildStartDrawable(context)
            val endDrawable = buildEndDrawable(context)
            val gravity = gravity
            val width = DensityUtils.dpToPx(textView.resources, widthDp)
            val height = DensityUtils.dpToPx(textView.resources, heightDp)
            val alignment = alignment
            val options = options
            return SpanSpec(textView, text, startDrawable, endDrawable, width, height, gravity, alignment, options)
        }

        fun build(textView: TextView): DynamicDrawableSpan {
            // The spec is made once here, so the drawables and pixel sizes are fixed when build
            // runs, and later builder calls do not change the returned span.
            val key = buildKey(textView)
            return object : DynamicDrawableSpan() {
                override fun getDrawable(): Drawable? {
                    // On every call the span is handed to the spec first, and then the factory
                    // makes the drawable from it, so the factory runs on each call.
                    key.bind(this)
                    return drawer.createDrawable(key)
                }
            }
        }

    }
}
