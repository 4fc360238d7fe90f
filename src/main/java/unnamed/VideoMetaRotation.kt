package unnamed

/**
 * Returns a copy with rotation cleared, swapping width and height when the video is rotated by 90 or 270 degrees.
 */
fun normalizeRotation(meta: VideoMeta): VideoMeta {
    // For example, 1920x1080 at 90 becomes 1080x1920 at 0.
    return if (meta.rotation != 90 && meta.rotation != 270)
        meta.copy(width = meta.width, height = meta.height, rotation = 0)
    else
        meta.copy(width = meta.height, height = meta.width, rotation = 0)
}
