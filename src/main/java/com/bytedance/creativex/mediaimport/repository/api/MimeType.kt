/*
 * Maps each supported media format to its MIME string and file extensions, and groups the entries
 * into image, video and GIF sets for filtering; string helpers classify MIME values by prefix or
 * exact match.
 */
package com.bytedance.creativex.mediaimport.repository.api

import androidx.collection.ArraySet
import java.util.EnumSet
import unnamed.ArraySets as ArraySetHelper

/**
 * @Description 媒体文件拓展名枚举类
 */
enum class MimeType(val mimeType: String, val extensions: Set<String>) {

    JPG("image/jpg", ArraySetHelper.arraySetOf("jpg")),
    JPEG("image/jpeg", ArraySetHelper.arraySetOf("jpeg")),
    PNG("image/png", ArraySetHelper.arraySetOf("png")),
    GIF("image/gif", ArraySetHelper.arraySetOf("gif")),
    WEBP("image/webp", ArraySetHelper.arraySetOf("webp")),
    HEIC("image/heic", ArraySetHelper.arraySetOf("heic")),
    HEIF("image/heif", ArraySetHelper.arraySetOf("heif")),
    BMP("image/x-ms-bmp", ArraySetHelper.arraySetOf("bmp")),
    /**
     * One entry can cover several extensions, as mp4 and m4v here.
     */
    MP4("video/mp4", ArraySetHelper.arraySetOf("mp4", "m4v")),
    MKV("video/x-matroska", ArraySetHelper.arraySetOf("mkv")),
    TS("video/mp2ts", ArraySetHelper.arraySetOf("ts")),
    AVI("video/avi", ArraySetHelper.arraySetOf("avi")),
    MPEG("video/mpeg", ArraySetHelper.arraySetOf("mpeg", "mpg")),
    THREEGPP("video/3gpp", ArraySetHelper.arraySetOf("3gp", "3gpp")),
    THREEGPP2("video/3gpp2", ArraySetHelper.arraySetOf("3g2", "3gpp2")),
    QUICKTIME("video/quicktime", ArraySetHelper.arraySetOf("mov")),
    WEBM("video/webm", ArraySetHelper.arraySetOf("webm"));

    /**
     * Printing an entry yields its MIME string, e.g. MP4 gives video/mp4.
     */
    override fun toString(): String {
        return mimeType
    }

    companion object {

        fun enumSetOf(e: MimeType, vararg types: MimeType): Set<MimeType> {
            return EnumSet.of(e, *types)
        }

        /**
         * GIF is left out by default: imageTypes() holds seven entries, imageTypes(true) adds GIF
         * through the helper for eight.
         */
        fun imageTypes(containsGif: Boolean = false): Set<MimeType> {
            val mimeTypeSet: ArraySet<MimeType> = ArraySetHelper.arraySetOf(JPG, JPEG, PNG, WEBP, HEIC, HEIF, BMP)
            return if (containsGif) ArraySetHelper.plus(mimeTypeSet, GIF) else mimeTypeSet
        }

        fun videoTypes(): Set<MimeType> {
            return ArraySetHelper.arraySetOf(MP4, MKV, TS, AVI, MPEG, QUICKTIME, THREEGPP, THREEGPP2, WEBM)
        }

        /**
         * Unlike the image and video sets, this includes GIF and every other entry.
         */
        fun allTypes(): Set<MimeType> = EnumSet.allOf(MimeType::class.java)

        fun gifTypes(): Set<MimeType> {
            return ArraySetHelper.arraySetOf(GIF)
        }

        /**
         * Matches any MIME starting with image, listed here or not; null gives false.
         */
        fun isImageMime(type: String?): Boolean {
            return type?.startsWith("image") ?: false
        }

        fun isVideoMime(type: String?): Boolean {
            return type?.startsWith("video") ?: false
        }

        /**
         * Exact comparison with image/gif, so null or any other spelling gives false.
         */
        fun isGifMime(type: String?): Boolean {
            return type?.let { it == MimeType.GIF.mimeType } ?: false
        }
    }

}
