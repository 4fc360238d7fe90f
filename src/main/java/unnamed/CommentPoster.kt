/*
 * Posts a rated comment for one media item, as a reply when parentId is set, and reports the
 * outcome to a listener. Each call launches its own coroutine on the main dispatcher, builds the
 * request, awaits mediaService.postMediaComment, then passes the listener the created CommentModel
 * or null.
 */
package unnamed

import com.norvitix.android.network.models.CommentModel
import com.norvitix.android.network.models.CommentModelRequest
import com.norvitix.android.network.services.MediaService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.IOException

class CommentPoster(
    private val mediaService: MediaService,
) {
    fun postComment(
        rating: Int,
        mediaId: Int,
        parentId: Int?,
        content: String,
        listener: ImageLoadingTimeControllerListener<CommentModel>,
    ) {
        // The scope is made per call and not kept, so the request cannot be cancelled from this
        // class, and the listener is invoked on the main thread.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val requestModel =
                CommentModelRequest(
                    mediaId,
                    parentId,
                    content,
                    rating,
                )
            val response = try {
                mediaService.postMediaComment(mediaId, requestModel)
            } catch (e: IOException) {
                listener.onCallback(null)
                // Leaves the coroutine so the code below does not call the listener a second time.
                return@launch
            }
            // A failed status, a missing body or an I/O failure reaches the listener as null.
            val comment = if (response.isSuccessful) response.body() else null
            listener.onCallback(comment)
        }
    }
}
