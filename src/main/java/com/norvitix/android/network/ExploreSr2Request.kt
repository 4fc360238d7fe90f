package com.norvitix.android.network

/**
 * data model used by Explore SR2 request
 *
 * @param rows The number of suggestions that are expected to be returned.
 * @param regionId The region ID which suggestions are returned for.
 * @param viewedPhotoIds The IDs of photos that had been viewed
 */
data class ExploreSr2Request(
  val rows: Int = 10,
  val regionId: Int,
  val viewedPhotoIds: IntArray
)
