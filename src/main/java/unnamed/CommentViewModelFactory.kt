/*
 * Builds a CommentViewModel for whichever item the ids point at. It ignores the requested
 * modelClass and casts the result to T.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentViewModel

class CommentViewModelFactory(private val app: Application, private val photoId: Int?,private val regionId: Int, private val poiId: Int, private val mediaId: Int?) : ViewModelProvider.AndroidViewModelFactory(app) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A positive photoId wins, then a positive mediaId, else Text. targetId is mediaId only
        // for Media, so photoId 0 with mediaId 7 gives Media with 7, and both null give Text with
        // null.
        val type = if (photoId != null && photoId > 0) {
            CommentViewModel.CommentKind.Photo
        } else {
            if (mediaId != null && mediaId > 0) {
                CommentViewModel.CommentKind.Media
            } else {
                CommentViewModel.CommentKind.Text
            }
        }
        val targetId = if (type == CommentViewModel.CommentKind.Media) mediaId else photoId
        return CommentViewModel(app, targetId, regionId, poiId, type) as T
    }
}
