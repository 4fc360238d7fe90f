/*
 * Factory that builds ShortReviewDetailViewModel from the application and a weakly held fragment.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.ui.activity.review.shortreview.ShortReviewDetailFragment
import com.norvitix.android.ui.activity.review.shortreview.ShortReviewDetailViewModel
import java.lang.ref.WeakReference

class ShortReviewDetailViewModelFactory(val application: Application, fragment: ShortReviewDetailFragment) : ViewModelProvider.Factory {
    /**
     * A weak reference means the factory does not keep the fragment alive. Once the fragment is
     * collected, create can no longer build the model.
     */
    private val fragmentRef: WeakReference<ShortReviewDetailFragment> = WeakReference(fragment)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val holderFragment = fragmentRef.get()
        // isAssignableFrom is true for ShortReviewDetailViewModel itself and for any of its
        // supertypes, such as ViewModel.
        if (holderFragment != null && modelClass.isAssignableFrom(ShortReviewDetailViewModel::class.java)) {
            return ShortReviewDetailViewModel(holderFragment, application) as T
        }
        // Thrown both for unrelated classes and when the fragment has already been collected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
