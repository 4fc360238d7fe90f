package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.widget.text.span.BetterImageSpan
import java.util.WeakHashMap

/** Per view, the text last passed to setIconText and the text it then set. */
private val iconTexts = WeakHashMap<TextView, Pair<CharSequence, CharSequence>>()

/**
 * An icon that stands in a text in place of [tag]: [drawable], or else the image at [url], drawn
 * [width] x [height] px (0 = the default size of setIconText), centred on the text when [centered].
 */
class IconSpanInfo(
    val tag: String,
    val url: String,
    val width: Int,
    val height: Int,
    val drawable: Drawable?,
    val centered: Boolean
)

/**
 * Sets [text] with the tag of each of [spans] drawn as its icon, [iconPaddingDp] dp of space after
 * it; an icon without a size is [defaultIconDp] dp square. A url icon is loaded first (its tag is
 * left out until then), then the text is set again with it.
 */
fun TextView.setIconText(text: CharSequence, defaultIconDp: Int, iconPaddingDp: Float, spans: Map<String, IconSpanInfo>) {
    val density = resources.displayMetrics.density
    val builder = SpannableStringBuilder(text)
    for ((key, info) in spans) {
        val start = builder.indexOf(key)
        if (start < 0) continue
        val width = if (info.width > 0) info.width else (defaultIconDp * density).toInt()
        val height = if (info.height > 0) info.height else (defaultIconDp * density).toInt()
        val drawable = info.drawable
        if (drawable != null) {
            val padding = (iconPaddingDp * density).toInt()
            val icon = InsetDrawable(drawable, 0, 0, padding, 0).apply { setBounds(0, 0, width + padding, height) }
            val align = if (info.centered) BetterImageSpan.ALIGN_CENTER else BetterImageSpan.ALIGN_BASELINE
            builder.setSpan(BetterImageSpan(icon, align), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            builder.delete(start, start + key.length)
            if (info.url.isNotEmpty()) {
                Glide.with(this).load(info.url).into(object : CustomTarget<Drawable>(width, height) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        val last = iconTexts[this@setIconText]
                        if (last == null || last.first !== text || last.second !== this@setIconText.text) return
                        val loaded = IconSpanInfo(key, "", width, height, resource, info.centered)
                        setIconText(text, defaultIconDp, iconPaddingDp, spans + (key to loaded))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        }
    }
    setText(builder)
    iconTexts[this] = text to this.text
}
