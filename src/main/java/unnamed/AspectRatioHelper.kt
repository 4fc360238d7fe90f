/*
 * Reads an aspect ratio such as "16:9W" from a view's styled attributes and turns one fixed side
 * into a matching width and height. The constructor parses the string once, and an empty string
 * leaves the ratio at zero, meaning none. measure derives the other side from whichever side is
 * fixed and writes both into one array that every call overwrites. setAspectRatio replaces the
 * ratio at runtime and asks the view to lay out again.
 */
package unnamed

import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.volcengine.ckone.draft.R
import java.util.regex.Pattern
import kotlin.math.abs

class AspectRatioHelper(private val view: View, attrs: AttributeSet?) {
    private var aspectRatio: Float
    /**
     * Reused by every measure call, so callers must read the values before measuring again.
     */
    private val measuredDimensions = IntArray(2)
    private var widthBased = false

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioView)
        try {
            val aspectRatioString = a.getString(R.styleable.FixedAspectRatioView_aspectRatio) ?: ""
            if (aspectRatioString.isNotEmpty()) {
                val matcher = aspectRatioPattern.matcher(aspectRatioString)
                if (!matcher.matches()) {
                    throw IllegalArgumentException("Wrong aspect ratio string format: $aspectRatioString\nYou must specify an aspect ratio like \"16:9W\".")
                }
                val width = matcher.group(1).toFloat()
                val height = matcher.group(2).toFloat()
                val base = matcher.group(3)
                // No suffix counts as width based; only "H" makes it height based.
                widthBased = TextUtils.isEmpty(base) || "W" == base
                aspectRatio = width / height
                require(aspectRatio != 0f) { "Illegal aspect ratio: 0" }
            } else {
                // Zero marks no ratio, so hasAspectRatio is false and measure passes both values
                // through.
                aspectRatio = 0f
            }
        } finally {
            a.recycle()
        }
    }

    fun measure(widthSpec: Int, heightSpec: Int): IntArray {
        val aspectRatio = aspectRatio
        if (hasAspectRatio()) {
            if (widthBased) {
                // width based
                measuredDimensions[0] = widthSpec
                // The input is used as given: for 16:9W a width of 1600 gives a height of 900.
                measuredDimensions[1] = (widthSpec / aspectRatio).toInt()
            } else {
                // height based
                measuredDimensions[0] = (heightSpec * aspectRatio).toInt()
                measuredDimensions[1] = heightSpec
            }
        } else {
            measuredDimensions[0] = widthSpec
            measuredDimensions[1] = heightSpec
        }
        return measuredDimensions
    }

    fun setAspectRatio(width: Float, height: Float, isWidthBased: Boolean) {
        aspectRatio = width / height
        widthBased = isWidthBased
        require(aspectRatio != 0f) { "Illegal aspect ratio: 0" }
        view.requestLayout()
    }

    /**
     * Any ratio within 1e-6 of zero counts as unset.
     */
    fun hasAspectRatio(): Boolean = abs(aspectRatio - 0.0f) >= 1e-6f

    fun isWidthFixed(): Boolean = widthBased

    companion object {
        /**
         * Both sides must be whole digits, so a value like "1.5:1" fails the match and throws.
         */
        private val aspectRatioPattern = Pattern.compile("(\\d+):(\\d+)([WH])?")
    }
}
