package com.bytedance.creativex.mediaimport.repository.api

/**
 * Kind of a media item the import picker lists.
 */
enum class MediaType {
    IMAGE,
    VIDEO
}
