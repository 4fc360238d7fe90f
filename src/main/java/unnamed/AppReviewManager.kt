package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.belritec.util.Log

/**
 * Asks for an app rating. Stand-in for the Google Play in-app review service, which this build
 * does not have: the flow always takes the "in-app review unavailable" path of the app's own
 * review code (unnamed/InAppReviewFragment.kt), the confirm dialog leading to the store page.
 */
class AppReviewManager private constructor() {

    fun requestReview(activity: Activity, callback: AppReviewCallback) {
        Log.d("Launch out-app review")
        callback.showConfirmDialog {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL))
            // Opens the store page in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
        callback.onResult?.onResult(false)
    }

    companion object {
        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.app"

        private val sharedInstance by lazy { AppReviewManager() }

        @JvmStatic
        fun getInstance(): AppReviewManager = sharedInstance
    }
}
