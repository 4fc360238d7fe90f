package com.norvitix.android.ui.activity.sr2.enlarge

import com.norvitix.android.network.models.LikePhotoModel

/**
 * Apply a "like" result to the photo state:
 *
 *  - When [likeModel] is non-null, emit on `photoModelFlow` a copy of the
 *    current photo whose `likeCount` is the current like count minus one
 *    (0 when there is no current count), or `null` when there is no photo.
 *  - Always emit `false` on `vloggerFlow` afterwards.
 */
internal suspend inline fun ImageFragmentViewModel.emitLikeUpdate(likeModel: LikePhotoModel?) {
    if (likeModel != null) {
        val currentModel = currentPhoto.value
        val updatedModel = if (currentModel != null) {
            val currentLikeCount: Int? = currentModel.likeCount
            // A count of 5 becomes 4; an absent count becomes 0.
            val newLikeCount = if (currentLikeCount != null) currentLikeCount - 1 else 0
            currentModel.copy(likeCount = newLikeCount)
        } else {
            null
        }
        photoFlow.emit(updatedModel)
    }
    // This runs even when likeModel is null, so every call clears the vlogger state.
    hasLikedFlow.emit(false)
}
