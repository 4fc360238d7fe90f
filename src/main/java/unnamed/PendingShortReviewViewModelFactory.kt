/*
 * Builds PendingShortReviewViewModel, passing the application, one pending review model and an
 * optional click listener. ViewModelProvider calls create. Any requested class that
 * PendingShortReviewViewModel cannot be assigned to throws IllegalArgumentException.
 */
package unnamed

import android.app.Application
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.network.models.PendingShortReviewListModel
import com.norvitix.android.ui.activity.review.shortreview.v2.PendingShortReviewViewModel

class PendingShortReviewViewModelFactory(
    private val application: Application,
    private val model: PendingShortReviewListModel.PendingShortReviewModel,
    private val clickListener: View.OnClickListener?
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds, because the branch is taken only when T is
     * PendingShortReviewViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(PendingShortReviewViewModel::class.java) -> PendingShortReviewViewModel(
                application,
                model,
                clickListener
            ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
