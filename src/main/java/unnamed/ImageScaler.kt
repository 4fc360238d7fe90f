/*
 * Copies or re-encodes an image so its longer side is at most maxLen with any EXIF rotation
 * applied to the pixels, and returns the result's width and height. Bounds are read first without
 * decoding pixels. A small, unrotated image is copied as is. Otherwise it decodes with a
 * power-of-two sample size, then rotates and rescales exactly with a matrix, writing JPEG for JPG
 * sources and PNG for others.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.text.TextUtils
import com.bytedance.ies.cutsame.prepare.ImageTypeUtil
import java.io.FileOutputStream

object ImageScaler {

    private const val ROTATE_90 = 90

    private const val ROTATE_270 = 270

    private const val ROTATE_180 = 180

    fun saveScaledImage(
        context: Context,
        inputPath: String,
        outputPath: String,
        maxLen: Int = 1920
    ): Pair<Int, Int> {
        val rotation = getRotation(context, inputPath)
        val type = ImageTypeUtil.getAuthRequestContext(context, inputPath)

        val decodeOpts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        ImageFileUtils.decodeBitmap(context, inputPath, decodeOpts)
        // A copy happens only when both conditions hold, so an unrotated image whose longer side
        // exactly equals maxLen is still re-encoded.
        val maxSize = maxOf(decodeOpts.outWidth, decodeOpts.outHeight)
        // 有效的旋转才需要加工
        if (rotation == 0 && maxSize < maxLen) {
            ImageFileUtils.copyFile(inputPath, outputPath)
            return Pair(decodeOpts.outWidth, decodeOpts.outHeight)
        }
        // The coarse sample size only reduces decode memory, and the matrix below sets the exact
        // final size.
        val inSampleSize = calcInSampleSize(decodeOpts.outWidth, decodeOpts.outHeight, maxLen)
        decodeOpts.apply {
            inJustDecodeBounds = false
            // 预计解码的目标
            this.inSampleSize = inSampleSize
        }
        val bm = ImageFileUtils.decodeBitmap(context, inputPath, decodeOpts)
        if (bm == null) {
            // If decoding fails, the bounds are returned but nothing is written to outputPath.
            return Pair(decodeOpts.outWidth, decodeOpts.outHeight)
        }

        // Example: a 4000 px side with maxLen 1920 gives sample size 4, decodes to about 1000 px,
        // and is scaled by 1.92 back up to 1920.
        val scaleBm = rotateAndScale(bm, rotation, minOf(maxLen, maxSize))
        // Size is measured after rotation, so 90 and 270 degrees swap width and height.
        val ret = Pair(scaleBm.width, scaleBm.height)
        FileOutputStream(outputPath).use {
            if (type == ImageTypeUtil.ImageType.JPG) {
                scaleBm.compress(Bitmap.CompressFormat.JPEG, 90, it)
            } else {
                scaleBm.compress(Bitmap.CompressFormat.PNG, 90, it)
            }
        }
        return ret
    }

    private fun calcInSampleSize(width: Int, height: Int, maxLen: Int): Int {
        val maxSize = maxOf(width, height)
        var result = 1

        // Doubles until the sampled side fits: for 4000 and 1920, it tries 1, then 2 (2000 is too
        // big), then 4 (1000 fits).
        while ((maxSize / result) > maxLen) {
            result = result shl 1
        }
        return result
    }

    private fun rotateAndScale(bm: Bitmap, rotation: Int, maxLen: Int): Bitmap {
        val width = bm.width
        val height = bm.height
        val sourceMaxSize = maxOf(width, height)
        val scale = maxLen.toFloat() / sourceMaxSize.toFloat()
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    private fun getRotation(context: Context, path: String): Int {
        if (TextUtils.isEmpty(path)) {
            return 0
        }
        if (!ImageFileUtils.fileExists(context, path)) {
            return 0
        }
        val exif = ImageFileUtils.getExifInterface(context, path)
        // A missing EXIF or orientation tag yields -1, and any non-rotation orientation, including
        // flips, maps to 0.
        val orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1) ?: -1
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> ROTATE_90
            ExifInterface.ORIENTATION_ROTATE_180 -> ROTATE_180
            ExifInterface.ORIENTATION_ROTATE_270 -> ROTATE_270
            else -> 0
        }
    }
}
