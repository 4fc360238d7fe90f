/*
 * Gathers file helpers that take either a plain filesystem path or a content-scheme Uri string,
 * with isContentUri choosing the branch in most of them. Content Uris go through the
 * ContentResolver. withFileDescriptor lends a read-only descriptor to a callback, which openExif
 * and decodeBitmap use to build their result before the descriptor is closed. isGif builds on
 * readHeader, which for paths first requires hasContent. Directory helpers create, copy and delete
 * trees with java.io.File, and ensureDirectory calls deleteFileSafely to clear a file that blocks
 * a directory. Many failures are caught and turned into null or false instead of exceptions.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

object FileUtils{
    private const val TAG = "FileUtils"

    /**
     * The scheme string that isContentUri compares a parsed Uri's scheme against.
     */
    private const val CONTENT_SCHEME = ContentResolver.SCHEME_CONTENT

    /**
     * Copies a compiled asset from assets folder to the real filesystem if missing
     *
     * @param context   - application context
     * @param assetName - the name of the file in asset dir
     * @param destPath  - the destination real filesystem path
     */
    @Throws(IOException::class)
    fun copyAssetIfMissing(context: Context, assetName: String, destPath: String) {
        val file = File(destPath)
        // An existing file at destPath is kept as it is, even if empty; only a missing file
        // triggers the copy.
        if (file.exists()) {
            return
        }
        context.assets.open(assetName).use { asset ->
            FileOutputStream(file).use { output ->
                asset.copyTo(output)
            }
        }
    }

    fun hasContent(context: Context?, src: String?): Boolean {
        var res = false
        // Null or empty input never counts as having content.
        if (src.isNullOrEmpty()) {
            return res
        }
        if (src.isContentUri()) {
            val uri = Uri.parse(src)
            res = isUriReadable(context, uri)
        } else if (!TextUtils.isEmpty(src)) {
            val file = File(src)
            // A path counts only if it names a regular file of at least one byte, so directories
            // and empty files yield false.
            res = file.isFile && file.exists() && file.length() > 0
        }
        return res
    }

    fun isUriReadable(
            context: Context?,
            uri: Uri
    ): Boolean {
        if (context == null) {
            return false
        }
        var pfd: ParcelFileDescriptor? = null
        return try {
            pfd = context.contentResolver.openFileDescriptor(uri, "r")
            // A null descriptor from the resolver means unreadable; otherwise any descriptor
            // number other than -1 counts as readable.
            pfd?.fileDescriptor ?: return false
            return pfd.fd != -1
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            try {
                // The descriptor is closed on every path, and a failure to close is ignored
                // without changing the result.
                pfd?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * 注意，含有IO操作
     * @param context Context
     * @param uri Uri
     * @param block Function1<[@kotlin.ParameterName] FileDescriptor?, Unit>
     */
    fun withFileDescriptor(
            context: Context?,
            uri: Uri,
            block: (fd: FileDescriptor?) -> Unit
    ) {
        // With no context the block is never called, so callers that assign inside it keep their
        // initial value.
        if (context == null) {
            return
        }
        var fd: ParcelFileDescriptor? = null
        try {
            fd = context.contentResolver.openFileDescriptor(uri, "r")
            // The descriptor is closed in finally right after the block returns, so the block must
            // finish using it before returning and must not keep it.
            block.invoke(fd?.fileDescriptor)
        } catch (ex: IOException) {
            // Only IOException, which includes a missing file, gives the block a null descriptor;
            // other exceptions propagate after the close.
            block.invoke(null)
            ex.printStackTrace()
        } finally {
            try {
                fd?.close()
            } catch (e: IOException) {
            }
        }
    }

    fun openExif(context: Context?, filePath: String): ExifInterface? {
        if (context == null) {
            return null
        }
        var exif: ExifInterface? = null
        try {
            // The descriptor-based ExifInterface constructor is used only from API N on; earlier
            // versions always take the path constructor, even for a content string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (filePath.isContentUri()) {
                    withFileDescriptor(context, Uri.parse(filePath)) { fd: FileDescriptor? ->
                        fd?.let {
                            exif = ExifInterface(it)
                        }
                    }
                } else {
                    exif = ExifInterface(filePath)
                }
            } else {
                exif = ExifInterface(filePath)
            }
        } catch (ex: IOException) {
            // do nothing
        }
        // Null when context is missing, when the descriptor could not be opened, or when parsing
        // threw IOException.
        return exif
    }

    /**
     * @param context Context
     * @param filePath String
     * @return MediaMetadataRetriever
     */
    fun openMetadataRetriever(context: Context?, filePath: String): MediaMetadataRetriever {
        // The retriever is returned even when setDataSource fails, leaving it with no data source;
        // the caller owns it and should release it.
        val mmr = MediaMetadataRetriever()
        try {
            if (filePath.isContentUri()) {
                mmr.setDataSource(context, Uri.parse(filePath))
            } else {
                mmr.setDataSource(filePath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mmr
    }

    fun decodeBitmap(context: Context?, filePath: String?, options: BitmapFactory.Options): Bitmap? {
        if (context == null) {
            return null
        }
        if (filePath.isNullOrEmpty()) {
            return null
        }
        return if (filePath.isContentUri()) {
            var bitmap: Bitmap? = null
            // Decoding runs inside the callback, so it finishes while the descriptor is still
            // open; bitmap stays null if the Uri could not be opened.
            withFileDescriptor(context, Uri.parse(filePath)) { fd: FileDescriptor? ->
                fd?.let {
                    bitmap = BitmapFactory.decodeFileDescriptor(it, null, options)
                }
            }
            bitmap
        } else {
            // options passes through unchanged; for example, with inJustDecodeBounds set the call
            // returns null but fills outWidth and outHeight.
            BitmapFactory.decodeFile(filePath, options)
        }
    }


    /**
     * Writes a given text to a file.
     *
     * @param text     The text to write.
     * @param filePath The file path to write the text to.
     * @throws IOException
     */
    @Throws(IOException::class)
    fun writeTextToFile(text: String, filePath: String) {
        // Use `use` to ensure closing the stream.
        FileWriter(filePath).use { fileWriter ->
            fileWriter.write(text)
            // The writer was opened without append, so earlier file content is replaced, not
            // extended.
            fileWriter.flush()
        }
    }

    /**
     * Read a given text from a text file.
     *
     * @param filePath The file path to read the text from.
     * @throws IOException
     */
    @Throws(IOException::class)
    fun readTextFromFile(filePath: String): String {
        // The whole file is read into one String using the platform default charset.
        return FileReader(filePath).use { fileReader ->
            fileReader.readText()
        }
    }

    fun deleteRecursively(dir: File) {
        try {
            if (dir.exists() && dir.isDirectory) {
                // If the directory cannot be listed, nothing is deleted, not even the directory
                // itself.
                val children = dir.listFiles() ?: return
                children.forEach { child ->
                    if (child.isDirectory) {
                        // Children go first because File.delete cannot remove a directory that
                        // still has entries; no delete result is checked.
                        deleteRecursively(child)
                    } else {
                        child.delete()
                    }
                }
                dir.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建文件夹，非重入函数，不要并发调用
     * @param path String 目录
     * @param delIfExcept Boolean 如果有同名文件，删除，创建出文件夹
     * @return Boolean 成功则返回true，否则false
     */
    fun ensureDirectory(path: String, delIfExcept: Boolean): Boolean {
        val dir = File(path)
        if (dir.exists()) {
            if (dir.isDirectory) {
                return true
            }
            // A non-directory entry at path is removed only when delIfExcept is true; otherwise it
            // blocks creation and the method returns false.
            if (delIfExcept) {
                // 如果存在同名文件，删除
                if (deleteFileSafely(dir)) {
                    // do nothing now
                } else {
                    return false
                }
            } else {
                return false
            }
        }
        // mkdirs also creates missing parents and returns false if the directory could not be
        // made.
        return dir.mkdirs()
    }

    /**
     * 安全删除目录或文件
     */
    fun deleteFileSafely(src: File?): Boolean {
        // A null src counts as success.
        var res = true
        src?.let {
            // The temporary name appends a fixed marker and the current millisecond time to the
            // original path, so it sits in the same parent directory.
            val dst = File(it.absolutePath + "_rename_to_tmp_when_" + System.currentTimeMillis())
            // Rename-then-delete runs only when src exists, the temporary name is free and the
            // rename succeeds; otherwise src is deleted in place, which returns false for a
            // missing src.
            if (src.exists() && !dst.exists() && src.renameTo(dst)) {
                res = dst.delete()
            } else {
                res = src.delete()
            }
        }
        return res
    }

    /**
     * 递归复制文件夹，false为失败
     *
     * @param srcDir 文件夹
     * @param dstDir 文件夹
     */
    @Throws(IOException::class)
    fun copyDirectory(srcDir: File, dstDir: File): Boolean {
        // The destination is created before the source is checked, so a missing or empty source
        // still leaves dstDir behind and returns false.
        if (!dstDir.exists()) {
            if (!dstDir.mkdirs()) {
                // 创建目标文件夹失败，返回false
                return false
            }
        }
        val files = srcDir.listFiles()
        if (!srcDir.exists() || files.isNullOrEmpty()) {
            return false
        }
        files.forEach {
            val copiedFile = File(dstDir.absolutePath, it.name)
            if (it.isFile) {
                // Each file is read fully into memory and written over any existing destination
                // file of the same name.
                copiedFile.writeBytes(it.readBytes())
            } else {
                if (!copiedFile.exists()) {
                    if (!copiedFile.mkdir()) {
                        return false
                    }
                }
                // The nested result is not examined, so an empty subdirectory is still created and
                // the loop carries on.
                copyDirectory(it, copiedFile)
            }
        }
        return true
    }

    fun readHeader(context: Context, filePath: String): ByteArray? {
        // isGif looks only at the first three of these twelve bytes; a short read leaves the
        // remaining bytes zero.
        val bytes = ByteArray(12)
        return try {
            if (filePath.isContentUri()) {
                val uri = Uri.parse(filePath)
                // A null stream from the resolver makes the whole method return null.
                context.applicationContext.contentResolver.openInputStream(uri)?.use {
                    it.read(bytes)
                    it.close()
                } ?: return null
            } else {
                // A plain path must name a non-empty regular file; no such check runs for content
                // Uris.
                if (!hasContent(context, filePath)) {
                    return null
                }
                FileInputStream(filePath).use { fis ->
                    fis.read(bytes)
                    fis.close()
                }
            }
            bytes
        } catch (ex: Exception) {
            // Any failure while opening or reading yields null instead of a partial header.
            null
        }
    }

    // 判断是否为content scheme的Uri
    fun String?.isContentUri(): Boolean {
        if (this.isNullOrEmpty()) {
            return false
        }
        return try {
            val uri = Uri.parse(this)
            // A bare filesystem path parses with a null scheme and so yields false.
            CONTENT_SCHEME == uri?.scheme
        } catch (ex: Exception) {
            false
        }
    }

    fun isGif(context: Context, filePath: String): Boolean {
        val header = readHeader(context, filePath) ?: return false
        val geaderChars = header.map { it.toUByte() }
        if (geaderChars[0] != 'G'.code.toUByte()) {
            return false
        }
        if (geaderChars[1] != 'I'.code.toUByte()) {
            return false
        }
        return geaderChars[2]  == 'F'.code.toUByte()
    }
}
