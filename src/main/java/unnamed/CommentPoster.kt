package unnamed

import com.norvitix.android.network.models.CommentModel
import com.norvitix.android.network.models.CommentModelRequest
import com.norvitix.android.network.services.MediaService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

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
        // Each call starts its own scope that nothing cancels, so the request outlives its caller;
        // the listener runs on the main thread.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val requestModel =
                CommentModelRequest(
                    mediaId,
                    parentId,
                    content,
                    rating,
                )
            val response = mediaService.postMediaComment(mediaId, requestModel)
            // A failed status or a missing body reaches the listener as null.
            val comment = if (response.isSuccessful) response.body() else null
            listener.onCallback(comment)
        }
    }
}
