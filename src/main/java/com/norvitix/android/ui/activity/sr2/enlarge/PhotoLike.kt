package com.norvitix.android.ui.activity.sr2.enlarge

import com.norvitix.android.network.models.LikePhotoModel
import com.norvitix.android.network.models.PhotoModel

// Publishes the current photo with its like count raised by one, then signals that the like finished.
internal suspend fun `applyPhotoLike`(
    `responseModel`: LikePhotoModel?,
    `viewModel`: ImageFragmentViewModel,
) {
    // The new count comes from the view model's like count: 4 becomes 5, and a missing count
    // becomes 1.
    `responseModel`?.also { model ->
        val `photoLikeCount` = model.photoLikeCount
        `viewModel`.photoFlow.emit(
            (`viewModel`.`currentPhoto`.value as PhotoModel?)?.copy(
                likeCount = (`viewModel`.`currentPhoto`.value as PhotoModel?)?.likeCount?.plus(1) ?: 1
            )
        )
    }
    // Emitted even when the response is null.
    `viewModel`.hasLikedFlow.emit(true)
}
