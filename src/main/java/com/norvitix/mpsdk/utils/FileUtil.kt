/*
 * Prepares a file named by a content or file URI string for upload. getUploadFile resolves the
 * string to a File through getFileFromUri, which copies content URIs into the cache directory.
 * PDFs and undecodable files pass through unchanged, and any image whose decoded bitmap is larger
 * than the limit goes to compressImage. compressImage downscales with resizeImage and re-encodes
 * as JPEG at falling quality until the bytes plus the room measured by getExifSize fit. It then
 * copies the source EXIF back on, and bytesToFile writes the result to one fixed cache path.
 */
package com.norvitix.mpsdk.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.facebook.common.internal.ByteStreams
import com.belritec.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.util.Locale
import kotlin.math.min
import org.apache.sanselan.Sanselan
import org.apache.sanselan.formats.jpeg.JpegConstants
import org.apache.sanselan.formats.jpeg.JpegImageMetadata
import org.apache.sanselan.formats.jpeg.exifRewrite.ExifRewriter
import org.apache.sanselan.formats.tiff.TiffImageMetadata
import org.apache.sanselan.formats.tiff.write.TiffImageWriterLossy
import org.apache.sanselan.formats.tiff.write.TiffOutputSet

object FileUtil {
    private const val TAG = "FileUtil"
    const val FILE_DATA = "fileData"
    const val FILE_PATH = "filePath"
    const val FILE_NAME = "fileName"
    const val FILE_MINE_TYPE = "fileMineType"


    /**
     * Reads the DISPLAY_NAME column of the first row the resolver returns. It yields null when the
     * query gives no cursor, gives no rows or throws, and the cursor is closed in every case.
     */
    private fun getFileNameFromUri(uri: Uri, contentResolver: ContentResolver): String? {
        var cursor: Cursor? = null
        var fileName: String? = null
        try {
            cursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                fileName = cursor.getString(0)
            }
        } catch (e: Exception) {
            Log.e("getFileNameFromUri:", e.toString())
        } finally {
            cursor?.close()
        }
        return fileName
    }

    /**
     * Maps the resolver's MIME type to a file extension, e.g. image/jpeg gives jpg, and returns
     * null when no extension is mapped.
     */
    private fun getFileMimeTypeFromUri(uri: Uri, contentResolver: ContentResolver): String? {
        return MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(contentResolver.getType(uri))
    }

    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz", while a name with no dot or with
     * a trailing dot gives an empty string.
     */
    fun String.getFileSuffix(): String {
        return if (this.lastIndexOf('.') == -1) {
            ""
        } else {
            this.substring(this.lastIndexOf('.') + 1, this.length)
        }
    }

    /**
     * Treats the receiver as an extension, so "pdf" becomes temp_file_<current millis>.pdf.
     */
    fun String.generateTmpFileName(): String {
        return "temp_file_${System.currentTimeMillis()}.$this"
    }

    /**
     * Accepts only strings whose lowercase form starts with content or file; anything else returns
     * null.
     */
    private fun getFileFromUri(context: Context, filePathString: String): File? {
        val outputFile: File
        var outputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        if (filePathString.lowercase(Locale.getDefault()).startsWith("content")) {
            val uri = Uri.parse(filePathString)
            val contentResolver = context.contentResolver
            // The extension becomes the temp name's suffix, which getUploadFile later checks for
            // .pdf; with no extension no copy is made.
            val type = getFileMimeTypeFromUri(uri, contentResolver) ?: return null
            val fileName = type.generateTmpFileName()
            outputFile = File(context.cacheDir.absolutePath, fileName)
            try {
                outputStream = FileOutputStream(outputFile)
                inputStream = context.contentResolver.openInputStream(uri)
                inputStream?.let { ByteStreams.copy(it, outputStream) }
            } catch (e: IOException) {
                Log.e("getFileFromUri:", e.toString())
                // A failed copy returns null after the finally block has closed both streams.
                return null
            } finally {
                outputStream?.close()
                inputStream?.close()
            }
            return outputFile
        } else if (filePathString.lowercase(Locale.getDefault()).startsWith("file")) {
            // File strings are used in place through java.net.URI with no copy, so an unparsable
            // string throws here instead of returning null.
            outputFile = File(URI(filePathString))
            return outputFile
        }
        return null
    }

    /**
     * sizeLimit is compared with the decoded bitmap's byteCount, not with the file length. For
     * example, a 2000×1500 ARGB_8888 image counts as 12,000,000.
     */
    fun getUploadFile(
        context: Context,
        uri: String,
        sizeLimit: Double
    ): File? {
        var outputFile = getFileFromUri(context, uri)
        if (outputFile == null || !outputFile.exists()) return null
        val fileName = outputFile.name
        // PDFs are detected only by a name ending in .pdf, and they are never decoded or
        // compressed.
        if (fileName.lowercase(Locale.getDefault()).endsWith(".pdf")) return outputFile

        val contentResolver = context.contentResolver
        val fileUri = Uri.fromFile(outputFile)
        val bitmap = contentResolver.openInputStream(fileUri)?.use { BitmapFactory.decodeStream(it) }
        // A file that BitmapFactory cannot decode gives null and is returned unchanged.
        if (bitmap != null && bitmap.byteCount > sizeLimit) {
            // The compressed bytes replace the original file, and a failed write makes the result
            // null.
            outputFile = bytesToFile(context, compressImage(bitmap, outputFile, sizeLimit))
        }
        return outputFile
    }

    private fun bytesToFile(context: Context, bytes: ByteArray): File? {
        // Every call writes the same cacheDir/corpjob/uploadTmpPhoto.jpg, so each result replaces
        // the previous one.
        var array = context.cacheDir.absolutePath + "/corpjob"
        val baseDir = File(array)
        if (!baseDir.exists()) baseDir.mkdirs()

        array = baseDir.absolutePath + "/uploadTmpPhoto.jpg"
        val outputFile = File(array)

        try {
            outputFile.createNewFile()
            FileOutputStream(outputFile).use { fileOutputStream ->

                fileOutputStream.write(bytes) // write the bytes in file
                fileOutputStream.flush()
                fileOutputStream.close()
            }
            return outputFile
        } catch (e: Exception) {
            Log.e(TAG, e)
        }
        return null
    }

    /**
     * When the shorter side exceeds 1080, scales it to 1080 and keeps the aspect ratio. For
     * example, 4000×3000 gives scale 0.36 and 1440×1080, while 1920×1080 is returned as the same
     * object.
     */
    private fun resizeImage(bitmap: Bitmap): Bitmap {
        var bm = bitmap
        val imageSize = min(bm.width, bm.height)
        if (imageSize > 1080) {
            val scale = 1080.toFloat() / if (bm.height > bm.width) bm.width else bm.height
            val matrix = Matrix()
            matrix.postScale(scale, scale)

            bm = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
        }
        return bm
    }

    /**
     * Measures the EXIF block the rewriter would emit: the EXIF identifier, two zero bytes and the
     * TIFF data written from the source's output set. Returns 0 for non-JPEG files, JPEGs without
     * EXIF or any exception, and compressImage's budget then covers image bytes alone.
     */
    private fun getExifSize(srcFile: File):Int {
        var exifSize = 0
        try {
            val metadata = Sanselan.getMetadata(srcFile)
            if (metadata is JpegImageMetadata) {
                val jpegExif: TiffImageMetadata? = metadata.exif
                if (jpegExif != null) {
                    val outputSet: TiffOutputSet = jpegExif.outputSet ?: return 0
                    val outputWriter = TiffImageWriterLossy(outputSet.byteOrder)
                    val tmpStream = ByteArrayOutputStream()
                    tmpStream.write(JpegConstants.EXIF_IDENTIFIER_CODE)
                    tmpStream.write(0)
                    tmpStream.write(0)
                    outputWriter.write(tmpStream, outputSet)
                    exifSize = tmpStream.size()
                    tmpStream.close()
                }
            }
        } catch (e: Exception) {
                Log.e(TAG, e)
        }
        return exifSize
    }

    private fun compressImage(
        bitmap: Bitmap,
        srcFile: File,
        fileSizeLimit: Double
    ): ByteArray {
        // Reserves room in the limit for the EXIF that is re-inserted after encoding.
        val exifSize = getExifSize(srcFile).toDouble()

        val out = ByteArrayOutputStream()

        var quality = 90

        val bm: Bitmap = resizeImage(bitmap)

        // Starts at quality 90 and drops by 10 per pass until the output fits fileSizeLimit minus
        // exifSize. The last try is quality 0, so there are at most ten encodes, and if even that
        // is too large the quality-0 bytes are kept.
        do {
            out.reset()
            bm.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (out.size() > (fileSizeLimit - exifSize) && quality >= 0)
        var byteArray = out.toByteArray()

        // The bytes come from a bitmap, which holds no EXIF, so the source's EXIF is read again
        // and inserted into the new JPEG. Any failure leaves byteArray as the plain encoded image.
        try {
            val metadata = Sanselan.getMetadata(srcFile)
            if (metadata is JpegImageMetadata) {
                val jpegExif: TiffImageMetadata? = metadata.exif
                if (jpegExif != null) {
                    val outputSet: TiffOutputSet = jpegExif.outputSet ?: return byteArray
                    out.flush()
                    out.close()
                    val tmpStream = ByteArrayOutputStream()
                    val rewriter = ExifRewriter()
                    rewriter.updateExifMetadataLossy(byteArray, tmpStream, outputSet)
                    byteArray = tmpStream.toByteArray()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e)
        }
        return byteArray
    }

}
