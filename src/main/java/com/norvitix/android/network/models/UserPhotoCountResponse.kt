/*
 * Holds one user's photo counts by category, each defaulting to zero; unlike its neighbours it is
 * not Parcelable.
 */
package com.norvitix.android.network.models

data class UserPhotoCountResponse(
    val userId: Long = 0,
    val restaurantPhotoCount: Int = 0,
    val myORAllPhotoCount: Int = 0,
    val myORFoodPhotoCount: Int = 0,
    val myORMenuPhotoCount: Int = 0,
    val myOREnvPhotoCount: Int = 0,
    val myOROtherPhotoCount: Int = 0)
