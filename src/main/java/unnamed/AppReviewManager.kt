package unnamed

import android.app.Activity

/**
 * Asks for an app rating through a review service; [getInstance] is Google Play's in-app review
 * (InAppReviewFragment), which falls back to the confirm dialog leading to the store page.
 */
abstract class AppReviewManager {

    abstract fun requestReview(activity: Activity, callback: AppReviewCallback)

    companion object {
        private val sharedInstance: AppReviewManager by lazy { InAppReviewFragment() }

        @JvmStatic
        fun getInstance(): AppReviewManager = sharedInstance
    }
}
