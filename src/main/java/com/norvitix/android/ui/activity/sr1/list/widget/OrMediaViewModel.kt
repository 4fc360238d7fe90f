/*
 * Holds one media item's display settings (video or photo URLs, placeholder, autoplay, indicator)
 * in LiveData so a media widget can observe them. The constructor arguments are packed into a
 * single MediaModel when the ViewModel is created.
 */
package com.norvitix.android.ui.activity.sr1.list.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OrMediaViewModel(isVideo: Boolean, isAutoPlay: Boolean, videoUrl: String, photoUrl: String, placeHolder: String, autoPlayMethod: Int, showIndicator: Boolean) : ViewModel() {
    /**
     * Declared with a null initial value, but init replaces it before any observer can attach, so
     * observers receive a MediaModel first.
     */
    val mediaModel = MutableLiveData<MediaModel?>(null)

    init {
        mediaModel.value = MediaModel(
            isVideo = isVideo,
            isAutoPlay = isAutoPlay,
            videoUrl = videoUrl,
            photoUrl = photoUrl,
            placeHolder = placeHolder,
            useGif = autoPlayMethod,
            showIndicator = showIndicator
        )
    }

    /**
     * Immutable snapshot; to change one setting, post a copy() of it to mediaModel.
     */
    data class MediaModel(
        val isVideo: Boolean = false,
        val isAutoPlay: Boolean = false,
        val videoUrl: String = "",
        val photoUrl: String = "",
        val placeHolder: String = "",
        val useGif: Int = 2,
        val showIndicator: Boolean = true
    )
}
