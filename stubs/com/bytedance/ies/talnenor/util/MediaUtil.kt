package com.bytedance.ies.talnenor.util

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import unnamed.MediaMetaInfo

/**
 * The cut-same SDK's media probe (not served by any registry; written from its callers, the gallery
 * picker's grid and the clip screen): an image's bounds, or a video's size, length and codec
 * ("h264" for AVC, "h265" for HEVC, else the track's MIME type) as the platform reads them.
 */
object MediaUtil {
    fun getMediaInfo(context: Context, path: String): MediaMetaInfo {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            return MediaMetaInfo(bounds.outWidth, bounds.outHeight, "image", 0L)
        }
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            fun read(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
            MediaMetaInfo(
                read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt(),
                read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt(),
                videoCodec(path),
                read(MediaMetadataRetriever.METADATA_KEY_DURATION)
            )
        } catch (e: RuntimeException) {
            MediaMetaInfo(0, 0, "", 0L)
        } finally {
            retriever.release()
        }
    }

    private fun videoCodec(path: String): String {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(path)
            for (i in 0 until extractor.trackCount) {
                val mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME) ?: continue
                if (mime.startsWith("video/")) {
                    return when (mime) {
                        MediaFormat.MIMETYPE_VIDEO_AVC -> "h264"
                        MediaFormat.MIMETYPE_VIDEO_HEVC -> "h265"
                        else -> mime
                    }
                }
            }
        } catch (e: Exception) {
        } finally {
            extractor.release()
        }
        return ""
    }
}
