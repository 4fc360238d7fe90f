package com.norvitix.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The member's rewards shown on the booking form: a header and one line per reward. */
@Parcelize
data class UserStarInfoModel(
    val rewardHeader: String? = null,
    val rewardsDesc: List<String>? = null
) : Parcelable
