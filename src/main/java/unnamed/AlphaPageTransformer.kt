package unnamed

import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class AlphaPageTransformer : ViewPager2.PageTransformer {

    companion object {
        const val MIN_ALPHA = 0.5f
        const val THRESHOLD = 0.7f
        const val DEFAULT_PAGE = 0
    }

    /**
     * Alpha falls linearly from 1 at the centre to MIN_ALPHA once abs(position) reaches 1 -
     * THRESHOLD. Beyond that, pages on either side stay at MIN_ALPHA.
     */
    override fun transformPage(page: View, position: Float) {
        if (position >= 1f) {
            // This page is either the next page to the right or any page further beyond that.
            // Apply the minimum alpha to indicate that it is not currently visible.
            page.alpha = MIN_ALPHA
        } else {
            // Calculate the alpha to be applied to this page, as a value within the range of
            // [MIN_ALPHA, 1]. This equates to a 50% alpha if the page is completely off-screen to
            // the right, and a 100% alpha if the page is directly in front of the user.
            val alpha =
                THRESHOLD.coerceAtLeast(1 - abs(position)).minus(THRESHOLD) / (1f -
                        THRESHOLD) * (1f - MIN_ALPHA) + MIN_ALPHA

            // For example, position 0.15 gives 1 - 0.15 = 0.85, then (0.85 - 0.7) / 0.3 = 0.5, so
            // 0.5 * 0.5 + 0.5 = 0.75.
            page.alpha = alpha
        }
        Log.d("transformPage", "Position: $position page.alpha ${page.alpha}")
    }
}
