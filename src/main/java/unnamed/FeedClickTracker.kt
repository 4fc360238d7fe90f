package unnamed

import com.ss.android.ugc.cut_log.LogUtil

/**
 * The template feed's click event (missing in the tree, written from its caller
 * TemplatePageFragment): no analytics service is in the build, so the event goes to the log.
 */
object FeedClickTracker {
    fun trackClick() {
        LogUtil.d("FeedClickTracker", "template feed item click")
    }
}
