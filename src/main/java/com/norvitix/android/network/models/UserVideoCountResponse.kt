package com.norvitix.android.network.models

/**
 * Every field defaults to 0 when omitted, as in UserPhotoCountResponse.
 */
data class UserVideoCountResponse(
    val userId: Long = 0,
    val myORAllVideoCount: Int = 0,
    val myORFoodVideoCount: Int = 0,
    val myORMenuVideoCount: Int = 0,
    val myOREnvVideoCount: Int = 0,
    val myOROtherVideoCount: Int = 0)
