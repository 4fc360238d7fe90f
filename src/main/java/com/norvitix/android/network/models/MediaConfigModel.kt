package com.norvitix.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Server limits for media captions and hashtags (ApplicationInfoModel.mediaConfig). */
@Parcelize
data class MediaConfigModel(
    val maxCaptionLength: Int? = null,
    val maxHashtagCount: Int? = null,
    val maxHashtagCharactersLength: Int? = null
) : Parcelable
