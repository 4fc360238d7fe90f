/*
 * Bitmap helpers that shrink, rotate, re-encode as JPEG, blur or stretch images. compressImage
 * reads only the bounds, gets a power-of-two subsample from calculateInSampleSize, decodes, undoes
 * EXIF rotation via readRotation and writes JPEG bytes back over the source file. saveScaledBitmap
 * and scaleBitmap share one capped downscale and JPEG step, writing to a file or decoding back to
 * a Bitmap. Bitmaps are recycled once replaced, with identity checks guarding the caller's bitmap
 * in those two.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.ss.ugc.android.editor.base.utils.FileUtil
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

object ImageCompressUtils {

    /**
     * 压缩图片
     *
     * @param srcFile    源文件
     * @param maxSlideLength  压缩后的宽高基准
     * @param quality    质量参数
     * @return 压缩后的文件，源文件不可用时返回 null
     */
    fun compressImage(srcFile: File, maxSlideLength: Float = 600f, quality: Int = 100): File? {
        // Missing paths and directories yield null; a GIF comes back untouched, never re-encoded
        // as JPEG.
        if (srcFile.exists() && srcFile.isFile) {
            if (isGif(srcFile)) {
                return srcFile
            }
            EditorLog.d("compressSize: " + "maxSlideLength" + maxSlideLength + " quality:" + quality + " srcSize:" + srcFile.length())
            val opts = BitmapFactory.Options()
            // Bounds-only decode: no pixels are allocated, only outWidth and outHeight are filled.
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFile(srcFile.absolutePath, opts)
            val srcWidth = opts.outWidth
            val srcHeight = opts.outHeight
            // Height over width. Example: 4000x3000 gives 0.75, so the target is 600x450; a
            // portrait or square image takes the else branch and pins height instead.
            val mScale = srcHeight * 1.0f / srcWidth
            var width: Float
            var height: Float
            if (opts.outWidth > opts.outHeight) {
                width = maxSlideLength.toFloat()
                height = width * mScale
            } else {
                height = maxSlideLength.toFloat()
                width = height / mScale
            }

            val factoryOpts = BitmapFactory.Options()
            // The target only picks a power-of-two factor, so 4000x3000 toward 600x450 gives 4 and
            // decodes to 1000x750; no exact resize to the target follows.
            factoryOpts.inSampleSize = calculateInSampleSize(opts.outWidth, opts.outHeight, width.toInt(), height.toInt())
            val options = factoryOpts
            var bitmap = BitmapFactory.decodeFile(srcFile.absolutePath, options) ?: return null

            val matrix = Matrix()
            val degress = readRotation(srcFile.absolutePath)
            matrix.postRotate(degress.toFloat())
            // Only a nonzero EXIF rotation makes a rotated copy; the identity check avoids
            // recycling a bitmap that createBitmap returned unchanged.
            if (degress != 0) {
                val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                if (rotated !== bitmap) bitmap.recycle()
                bitmap = rotated
            }
            val baos = ByteArrayOutputStream()
            if (bitmap.config != Bitmap.Config.ARGB_8888) {
                val copyBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                bitmap.recycle()
                bitmap = copyBitmap
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            bitmap.recycle()
            // Overwrites srcFile with the JPEG bytes, so the original content is lost and the
            // returned File is srcFile itself.
            FileOutputStream(srcFile).use { fs -> fs.write(baos.toByteArray()) }
            baos.close()
            EditorLog.d("compressSize: " + "inSampleSize" + factoryOpts.inSampleSize + "  compressSize:" + srcFile.length())
            return srcFile
        }
        return null
    }

    fun calculateInSampleSize(width: Int, height: Int,
                              reqWidth: Int, reqHeight: Int): Int {
        // Doubles the factor while both halved sides still meet the request. Example: 4000x3000
        // toward 600x450 halves to 2000x1500; factors 1 and 2 pass, at 4 the height 375 falls
        // below 450, so 4 is returned. Images already within the request return 1.
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight
                    && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    @Throws(IOException::class)
    fun saveScaledBitmap(bitmap: Bitmap, targetFile: File, maxSlideLength: Float = 600f) {
        // Only downscales, capping the longer side, or a square's height. Example: 1200x800 with
        // 600 gives 0.5, so 600x400; 500x300 keeps 1.
        val scale = when {
            bitmap.width > bitmap.height ->
                if (bitmap.width > maxSlideLength) maxSlideLength / bitmap.width else 1f
            else ->
                if (bitmap.height > maxSlideLength) maxSlideLength / bitmap.height else 1f
        }

        val matrix = Matrix()
        matrix.postScale(scale, scale)
        // At scale 1 createBitmap may return the source itself, so each recycle below first checks
        // it is not the caller's bitmap.
        val b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        val baos = ByteArrayOutputStream()
        var bitmap2 = b
        if (bitmap2.config != Bitmap.Config.ARGB_8888) {
            val copy = bitmap2.copy(Bitmap.Config.ARGB_8888, true)
            if (bitmap2 !== bitmap) bitmap2.recycle()
            bitmap2 = copy
        }
        bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, baos)
        if (bitmap2 !== bitmap) bitmap2.recycle()

        // Write failures propagate as the declared IOException.
        FileOutputStream(targetFile).use { fs -> fs.write(baos.toByteArray()) }
        baos.close()
    }

    /**
     * 按照最大长度缩放图片
     *
     * @param bitmap 待缩放的图片
     * @param maxSlideLength 缩放后的宽高的较大值
     */
    fun scaleBitmap(bitmap: Bitmap, maxSlideLength: Float = 600f): Bitmap {
        val scale: Float
        scale = when {
            bitmap.width > bitmap.height -> if (bitmap.width > maxSlideLength) maxSlideLength / bitmap.width else 1f
            else -> if (bitmap.height > maxSlideLength) maxSlideLength / bitmap.height else 1f
        }
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        val b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        val baos = ByteArrayOutputStream()
        var bitmap2 = b
        if (bitmap2.config != Bitmap.Config.ARGB_8888) {
            val copy = bitmap2.copy(Bitmap.Config.ARGB_8888, true)
            if (bitmap2 !== bitmap) bitmap2.recycle()
            bitmap2 = copy
        }
        bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, baos)
        if (bitmap2 !== bitmap) bitmap2.recycle()
        // Decodes the JPEG bytes into a new bitmap, so the result carries JPEG compression loss
        // and is a different object from the argument.
        val new = BitmapFactory.decodeStream(ByteArrayInputStream(baos.toByteArray()))
        return new
    }

    /**
     * 高斯模糊
     *
     * @param strength 0f-1f
     */
    fun blurBitmap(context: Context, sourceBitmap: Bitmap, strength: Float): Bitmap {
        // The blur runs on a 40 percent copy, e.g. 1000x500 becomes 400x200, and the result keeps
        // that smaller size.
        val sampling = 0.4f
        val scale = sampling
        val blurWidth = (sourceBitmap.width * scale).roundToInt()
        val blurHeight = (sourceBitmap.height * scale).roundToInt()
        val inputBitmap = Bitmap.createScaledBitmap(sourceBitmap, blurWidth, blurHeight, false)
        val outputBitmap = Bitmap.createBitmap(inputBitmap)
        val rs = RenderScript.create(context)

        val intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
        // Strength maps linearly to a radius, 25 at strength 1; at 0 or below the blur is skipped
        // and the result is only downscaled.
        if (strength > 0f) {
            intrinsicBlur.setRadius(strength * 25)
            intrinsicBlur.setInput(tmpIn)
            intrinsicBlur.forEach(tmpOut)
        }
        tmpOut.copyTo(outputBitmap)

        // Frees the RenderScript objects and the scaled input; sourceBitmap is not recycled.
        tmpIn.destroy()
        tmpOut.destroy()
        intrinsicBlur.destroy()
        rs.destroy()
        inputBitmap.recycle()
        return outputBitmap
    }

    private fun isGif(file: File): Boolean {
        return FileUtil.getImageType(file) == FileUtil.ImageType.GIF
    }

    /*
     * 读取图片属性：旋转的角度
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    private fun readRotation(path: String): Int {
        // Only the three pure rotation EXIF values map to degrees; any other orientation, a
        // missing tag or an IOException gives 0.
        try {
            val exifInterface = ExifInterface(path)
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> return 90

                ExifInterface.ORIENTATION_ROTATE_180 -> return 180

                ExifInterface.ORIENTATION_ROTATE_270 -> return 270
                else -> {
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * Each axis scales independently, so aspect ratio is not kept. For example, 400x200 to 100x100
     * uses factors 0.25 and 0.5. The argument is recycled afterwards unless it is itself returned.
     */
    fun resizeBitmap(bitmap: Bitmap?, dstWidth: Int, dstHeight: Int): Bitmap? {
        if (bitmap == null) {
            return null
        }
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        val scaleWidth = dstWidth.toFloat() / width
        val scaleHeight = dstHeight.toFloat() / height
        matrix.postScale(scaleWidth, scaleHeight)
        // filter is false, so no bilinear smoothing, unlike the other createBitmap calls here.
        val resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                width, height, matrix, false)
        if (resizedBitmap !== bitmap) bitmap.recycle()
        return resizedBitmap
    }
}
