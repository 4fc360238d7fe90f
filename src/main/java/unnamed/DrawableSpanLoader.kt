/*
 * Turns a drawable request into a drawable to show at once and, when a URL is present, starts a
 * Glide load whose result later replaces the request's span in the text. createDrawable returns
 * the immediate drawable, and loadInto hands the request to a DrawableSpanTarget, which calls back
 * into replaceSpan.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import com.bumptech.glide.Glide

class DrawableSpanLoader : DrawableProvider {

    override fun createDrawable(request: DrawableRequest): Drawable {
        val target = when {
            request.url.isNullOrEmpty() -> {
                request.placeholder ?: request.errorDrawable
            }

            else -> {
                loadInto(request)
                request.placeholder
            }
        }
        // Never returns null: with no placeholder or error drawable, an empty ColorDrawable is
        // used.
        return target ?: ColorDrawable()
    }

    fun loadInto(request: DrawableRequest) {
        val textView = request.textView ?: return
        val spanKey = request.span
        Glide.with(textView)
            .load(request.url)
            .error(request.errorDrawable)
            .override(request.width, request.height)
            .into(DrawableSpanTarget(request, this, spanKey))
    }

    fun replaceSpan(
        spannable: Spannable,
        oldSpan: Any?,
        newSpan: Any?,
        flags: Int
    ): Boolean {
        if (oldSpan == null || newSpan == null) return false
        val start = spannable.getSpanStart(oldSpan)
        val end = spannable.getSpanEnd(oldSpan)
        if (start == -1 || end == -1) return false
        spannable.removeSpan(oldSpan)
        spannable.setSpan(newSpan, start, end, flags)
        return true
    }
}
