/*
 * Asks Google Play for an in-app review and reports the outcome through the AppReviewCallback. A
 * ReviewManager made from the activity first requests a ReviewInfo. On success, that info launches
 * the review flow, whose completion reports true. If the request fails, the callback gets a
 * confirm-dialog action that opens the store page, and false is reported. Exceptions thrown while
 * setting this up are logged and reported as false.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.belritec.util.Log

/**
 * Google Play in app review
 */
class InAppReviewFragment : AppReviewManager() {
    companion object {
        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.app"
    }

    /**
     * Reports back through onResult at most once: true when the launched review flow ends,
     * false when the request fails or throws.
     */
    override fun requestReview(context: Activity, adapter: AppReviewCallback) {
        try {
            val reviewManager: ReviewManager = ReviewManagerFactory.create(context)

            // can Google Play in app review
            reviewManager.requestReviewFlow().addOnCompleteListener{ task: Task<ReviewInfo> ->
                if (task.isSuccessful) {
                    Log.d("Can in-app review")
                    val reviewInfo = task.result
                    reviewManager.launchReviewFlow(context, reviewInfo)
                        .addOnSuccessListener {
                            Log.d("Success Google Play review")
                        }
                        .addOnFailureListener() {
                            Log.d("Failure Google Play review")
                        }
                        .addOnCompleteListener {
                            Log.d("Complete Google Play review")
                            // A complete listener runs after success and failure alike, so true is
                            // reported whether or not the launched flow succeeded.
                            adapter.onResult?.onResult(true)
                        }
                } else {
                    // in-app review unavailable, fall back to the store page
                    Log.d("Launch out-app review")
                    adapter.showConfirmDialog {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }
                    // This is reported right after the dialog action is handed over, without
                    // waiting for that action to run.
                    adapter.onResult?.onResult(false)
                }
            }
        } catch (t: Exception) {
            Log.e("Error on launch google play review", t)
            adapter.onResult?.onResult(false)
        }

    }
}
