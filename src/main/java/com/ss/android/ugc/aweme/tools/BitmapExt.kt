/*
 * Helpers that read an image's dimensions or type without decoding its pixels, plus one that
 * decodes a file downsampled toward a requested size. Each starts with a bounds-only decode and
 * then reads outWidth, outHeight or outMimeType from the options. Failures return null or the pair
 * 0 to 0 instead of throwing.
 */
package com.ss.android.ugc.aweme.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.ss.android.ugc.aweme.utils.FileMetaInfoQueryManager
import com.ss.android.ugc.tools.utils.FileAdapterUtils
import java.io.InputStream

fun decodeSampledBitmapFromFile(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
    val options = BitmapFactory.Options()
    return try {
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // The bounds pass fills outWidth and outHeight, which calculateInSampleSize needs before
        // the real decode.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    } catch (e: Exception) {
        return null
    }
}

fun getBitmapSize(path: String?): Pair<Int, Int> {
    return if (path.isNullOrEmpty()) {
        0 to 0
    } else try {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        FileAdapterUtils.decodeBitmap(path, options)
        val degree = FileMetaInfoQueryManager.getImageRotateDegree(path, 14)
        // For a rotation of 90 or 270 degrees, width and height are swapped so the pair matches
        // the displayed orientation.
        if (degree == 90 || degree == 270) {
            options.outHeight to options.outWidth
        } else {
            options.outWidth to options.outHeight
        }
    }
    catch (e: Exception) {
        0 to 0
    }
}

fun getBitmapSize(context: Context, uri: Uri?): Pair<Int, Int> {
    if (uri == null) {
        return 0 to 0
    }
    var stream: InputStream? = null
    return try {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        stream = context.contentResolver.openInputStream(uri)
        BitmapFactory.decodeStream(stream, null, options)
        options.outWidth to options.outHeight
    }
    catch (e: Exception) {
        0 to 0
    } finally {
        stream?.close()
    }
}

fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth) {
        val halfHeight = height / 2
        val halfWidth = width / 2
        // Doubles while both halved dimensions still meet the request. Example: 4000x3000 with a
        // request of 1000x750 gives halves of 2000x1500. The factor goes to 2, then 4, and stops
        // because 2000/4 = 500 is below 1000, so the result is 4.
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth)
            inSampleSize *= 2
    }
    return inSampleSize
}

fun getBitmapFormat(path: String?): String? {
    if (path.isNullOrEmpty()) {
        return null
    }
    return try {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(path, options)
        // Dropping the first six characters turns image/png into png; a missing or empty type
        // gives null.
        options.outMimeType?.takeIf { it.isNotEmpty() }?.substring(6)
    } catch (e: Exception) {
        null
    }

}
