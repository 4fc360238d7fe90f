/*
 * Offers file helpers that accept either a plain file path or a content URI string, so image,
 * EXIF, media and header readers can take both. isContentUri makes that choice for most helpers:
 * when it says content, they open the URI through the ContentResolver, mostly via
 * withFileDescriptor; otherwise they use java.io files. Other helpers copy, delete and create
 * directory trees and unzip archives. The object holds no mutable state, so calls need no set
 * order.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log

import com.bytedance.ies.talnenor.util.UnzipException
import com.ss.android.ugc.cut_log.LogUtil

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object FileUtils {
    private const val TAG = "FileUtils"
    private const val SCHEME_CONTENT = "content"

    /**
     * An existing target is kept as is, so a changed asset never overwrites an earlier copy; the
     * parent directory must already exist or FileOutputStream throws.
     */
    fun copyAssetToFile(context: Context, assetName: String, path: String) {
        val file = File(path)
        if (file.exists()) {
            return
        }
        context.assets.open(assetName).use { inputStream ->
            FileOutputStream(file).use {
                inputStream.copyTo(it)
            }
        }
    }

    /**
     * Content URIs count as present when a read descriptor opens; plain paths need a regular file
     * of at least one byte, so an empty file gives false.
     */
    fun hasContent(context: Context?, path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        return if (isContentUri(path)) {
            canOpenUri(context, Uri.parse(path))
        } else {
            if (TextUtils.isEmpty(path)) {
                return false
            }
            val file = File(path)
            file.isFile && file.exists() && file.length() > 0
        }
    }

    /**
     * Any exception while opening, including a missing file or a denied permission, is printed and
     * reported as false; the descriptor is opened only to test it and is closed in finally.
     */
    fun canOpenUri(context: Context?, uri: Uri): Boolean {
        if (context == null) {
            return false
        }
        var fd: ParcelFileDescriptor? = null
        return try {
            fd = context.contentResolver.openFileDescriptor(uri, "r")
            fd?.fileDescriptor != null && fd.fd != -1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            try {
                fd?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * The descriptor is valid only inside action, since finally closes it after action returns.
     * When opening throws IOException, action still runs, with null, so callers must handle null;
     * a null context skips action entirely.
     */
    fun withFileDescriptor(
        context: Context?,
        uri: Uri,
        action: (fd: FileDescriptor?) -> Unit
    ) {
        if (context == null) {
            return
        }
        var fd: ParcelFileDescriptor? = null
        try {
            fd = context.contentResolver.openFileDescriptor(uri, "r")
            action(fd?.fileDescriptor)
        } catch (e: IOException) {
            action(null)
            e.printStackTrace()
        } finally {
            try {
                fd?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * The FileDescriptor constructor of ExifInterface exists from API 24 (N), so older devices
     * pass even a content URI string to the path constructor. Read failures yield null, not an
     * exception.
     */
    fun getExifInterface(context: Context?, path: String): ExifInterface? {
        if (context == null) {
            return null
        }
        var result: ExifInterface? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isContentUri(path)) {
                val uri = Uri.parse(path)
                // result is set inside the lambda, which runs synchronously before
                // withFileDescriptor returns, so it is filled by the return below.
                withFileDescriptor(context, uri) {
                    if (it != null) {
                        result = ExifInterface(it)
                    }
                }
            } else {
                result = ExifInterface(path)
            }
        } catch (e: IOException) {
        }

        return result
    }

    /**
     * A retriever always comes back, even when setDataSource threw, so later metadata queries on
     * it may fail; the caller owns it and must release it.
     */
    fun createMetadataRetriever(context: Context?, path: String): MediaMetadataRetriever {
        val metadataRetriever = MediaMetadataRetriever()
        try {
            if (isContentUri(path)) {
                metadataRetriever.setDataSource(context, Uri.parse(path))
            } else {
                metadataRetriever.setDataSource(path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return metadataRetriever
    }

    /**
     * options go straight to BitmapFactory, so with inJustDecodeBounds set the result is null
     * while the options receive the size.
     */
    fun decodeBitmap(context: Context?, path: String?, options: BitmapFactory.Options): Bitmap? {
        if (context == null) {
            return null
        }
        if (path.isNullOrEmpty()) {
            return null
        }
        if (isContentUri(path)) {
            var result: Bitmap? = null
            val uri = Uri.parse(path)
            withFileDescriptor(context, uri) {
                if (it != null) {
                    result = BitmapFactory.decodeFileDescriptor(it, null, options)
                }
            }
            return result
        } else {
            return BitmapFactory.decodeFile(path, options)
        }
    }

    /**
     * FileWriter replaces any existing content instead of appending.
     */
    @Throws(IOException::class)
    fun writeText(content: String, path: String) {
        FileWriter(path).use {
            it.write(content)
            it.flush()
        }
    }

    @Throws(IOException::class)
    fun readText(path: String): String {
        return FileReader(path).use {
            it.readText()
        }
    }

    /**
     * Files are deleted before their parent, because File.delete fails on a non-empty directory;
     * failed deletions are ignored and a later error is only printed.
     */
    fun deleteRecursive(dir: File) {
        try {
            if (!dir.exists() || !dir.isDirectory) {
                return
            }
            val files = dir.listFiles() ?: return
            for (file in files) {
                if (file.isDirectory) {
                    deleteRecursive(file)
                } else {
                    file.delete()
                }
            }
            dir.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An existing directory counts as success with its contents untouched; an existing regular
     * file blocks creation unless assureEmpty is true and removeFile removes it. mkdirs also
     * creates missing parents.
     */
    fun ensureDirectory(path: String, assureEmpty: Boolean): Boolean {
        val f = File(path)
        if (f.exists()) {
            if (f.isDirectory) {
                return true
            } else if (!assureEmpty || !removeFile(f)) {
                return false
            }
        }
        return f.mkdirs()
    }

    /**
     * Null input counts as success. Example: "/data/a" is first renamed to
     * "/data/a_rename_to_tmp_when_" plus the current millisecond count, and the renamed file is
     * then deleted.
     */
    fun removeFile(f: File?): Boolean {
        var result = true
        if (f != null) {
            // Renames to a temporary name before deleting, falls back to a plain delete
            val newPath = f.absolutePath + "_rename_to_tmp_when_" + System.currentTimeMillis()
            val newFile = File(newPath)
            result = if (f.exists() && !newFile.exists() && f.renameTo(newFile)) {
                newFile.delete()
            } else {
                f.delete()
            }
        }
        return result
    }

    /**
     * dst is created before src is checked, so a missing or empty src still leaves an empty dst
     * and returns false. Nested calls ignore their result, so an empty subdirectory gives false
     * there yet the copy goes on; each file is read fully into memory.
     */
    @Throws(IOException::class)
    fun copyDirectory(src: File, dst: File): Boolean {
        if (!dst.exists()) {
            if (!dst.mkdirs()) {
                return false
            }
        }
        val children = src.listFiles()
        if (!src.exists() || children == null || children.isEmpty()) {
            return false
        }
        for (file in children) {
            val dstChild = File(dst.absolutePath, file.name)
            if (file.isFile) {
                dstChild.writeBytes(file.readBytes())
            } else {
                if (!dstChild.exists() && !dstChild.mkdir()) {
                    return false
                }
                copyDirectory(file, dstChild)
            }
        }
        return true
    }

    @Throws(IOException::class)
    fun copyPath(path: String, targetPath: String) {
        if (isContentUri(path)) {
            val uri = Uri.parse(path)
            // The stream comes from the app-wide context of AppContextHolder; a null stream ends
            // the call with nothing copied.
            val inputStream = AppContextHolder.getContext().contentResolver.openInputStream(uri) ?: return
            inputStream.use { afd ->
                val copyTarget = File(targetPath)
                if (copyTarget.exists()) {
                    copyTarget.deleteRecursively()
                }
                copyTarget.writeBytes(afd.readBytes())
            }
        }
        // After the content branch, path is also tried as a plain file; a path that does not exist
        // as a file ends the call here.
        val copyTarget = File(path)
        if (!copyTarget.exists()) {
            return
        } else {
            val target = File(targetPath)
            if (target.exists()) {
                target.deleteRecursively()
            }
            if (copyTarget.isDirectory) {
                copyDirectory(copyTarget, target)
            } else if (copyTarget.exists() && copyTarget.isFile) {
                val inputBytes = copyTarget.readBytes()
                target.writeBytes(inputBytes)
            }
        }
    }


    /**
     * Reads up to 12 bytes into a zeroed buffer; read may return fewer, and that count is ignored,
     * so a short file leaves trailing zeros. A null stream, a missing or empty file, or any
     * exception gives null.
     */
    fun readFileHeader(context: Context, path: String): ByteArray? {
        val buffer = ByteArray(12)
        try {
            if (isContentUri(path)) {
                val uri = Uri.parse(path)
                context.applicationContext.contentResolver.openInputStream(uri)?.use {
                    it.read(buffer)
                } ?: return null
            } else {
                if (!hasContent(context, path)) {
                    return null
                }
                FileInputStream(path).use {
                    it.read(buffer)
                }
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "Get file header failed")
            return null
        }
        return buffer
    }

    fun isContentUri(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        if (!ContentUriSupport.isEnabled()) {
            return false
        }
        try {
            val uri = Uri.parse(path)
            if (SCHEME_CONTENT == uri?.scheme) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }


    /**
     * 将一个zip文件解压到指定目录
     *
     * @param zipFile 需要解压的zip文件
     * @param dstDir  解压后的存放目录
     */
    fun unzip(zipFile: String?, dstDir: String?) {
        // Null arguments return silently; every other failure, including the outside-directory
        // check below, leaves as an UnzipException whose message starts with "unzip error:".
        if (zipFile == null || dstDir == null) {
            return
        }
        var zipInputStream: ZipInputStream? = null
        try {
            val targetDir = File(dstDir)
            // An existing target is deleted first, so files from an earlier unzip never stay
            // beside the new ones.
            if (targetDir.exists()) {
                deleteTree(targetDir)
            }
            val canonicalDir = targetDir.canonicalPath
            zipInputStream = ZipInputStream(BufferedInputStream(FileInputStream(zipFile)))
            var zipEntry: ZipEntry? = zipInputStream.nextEntry
            while (null != zipEntry) {
                val name = zipEntry.name
                // Names containing "../" are skipped, not treated as errors, and the loop moves to
                // the next entry.
                if (name.contains("../")) {
                    Log.e(TAG, "file name contains illegal pattern with ..!")
                    zipInputStream.closeEntry()
                    zipEntry = zipInputStream.nextEntry
                    continue
                }
                val canonicalFile = File(targetDir, name)
                val canonicalPath = canonicalFile.canonicalPath
                // Both sides are canonical, so symlinks and "." segments are resolved before the
                // prefix test.
                if (!canonicalPath!!.startsWith(canonicalDir!!)) {
                    throw UnzipException("Entry is outside of the target dir: " + zipEntry.name)
                }
                if (zipEntry.isDirectory) {
                    // mkdirs returns false when the directory already exists, so this log can also
                    // appear without a real failure.
                    if (!canonicalFile.mkdirs()) {
                        Log.e(TAG, "mkdir failed! file name:" + canonicalFile.name)
                    }
                    zipInputStream.closeEntry()
                    zipEntry = zipInputStream.nextEntry
                    continue
                }
                val parentFile = canonicalFile.parentFile
                if (parentFile != null && !parentFile.exists()) {
                    if (!parentFile.mkdirs()) {
                        Log.e(TAG, "parent mkdir failed! file name:" + parentFile.name)
                    }
                } else if (canonicalFile.exists()) {
                    if (!canonicalFile.delete()) Log.e(
                        TAG,
                        "delete file failed! file name:" + canonicalFile.name
                    )
                }
                val outputStream =
                    BufferedOutputStream(FileOutputStream(canonicalFile))
                outputStream.use {
                    val buffer = ByteArray(8192)
                    // read returns -1 at the end of the current entry only, not the whole archive,
                    // so each pass copies exactly one entry.
                    var readCount = zipInputStream.read(buffer)
                    while (-1 != readCount) {
                        outputStream.write(buffer, 0, readCount)
                        readCount = zipInputStream.read(buffer)
                    }
                    outputStream.flush()
                }
                zipInputStream.closeEntry()
                zipEntry = zipInputStream.nextEntry
            }
        } catch (e: Exception) {
            throw UnzipException("unzip error:" + e.message)
        } finally {
            closeQuietly(zipInputStream)
        }
    }


    /**
     * RuntimeExceptions from close are rethrown; only checked exceptions are printed and
     * swallowed.
     */
    private fun closeQuietly(it: Closeable?) {
        if (it != null) {
            try {
                it.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike deleteRecursive, this catches nothing, so a SecurityException reaches unzip and
     * becomes an UnzipException there.
     */
    private fun deleteTree(dir: File?) {
        if (dir == null || !dir.exists() || !dir.isDirectory) {
            return
        }
        val files = dir.listFiles() ?: return
        if (files.isEmpty()) {
            dir.delete()
            return
        }
        for (file in files) {
            if (file.isDirectory) {
                deleteTree(file)
            } else {
                file.delete()
            }
        }
        dir.delete()
    }
    /**
     * Checks only the first three header bytes, the ASCII signature "GIF"; when fewer bytes were
     * read, the zero padding fails the test.
     */
    fun isGifFile(context: Context, sourceFile: String): Boolean {
        val fileHeader = readFileHeader(context, sourceFile) ?: return false
        return fileHeader[0].toInt() == 0x47 &&
                fileHeader[1].toInt() == 0x49 &&
                fileHeader[2].toInt() == 0x46
    }

    /**
     * A path that is not a directory comes back unchanged, even when nothing exists there.
     * Otherwise the first listed name matching the pattern wins, for example "cover.png" or
     * "a.jpeg"; names with whitespace or other extensions are skipped, and listFiles gives no set
     * order.
     */
    fun findFirstImage(imagePath: String): String? {
        val imageDir = File(imagePath)
        if (!imageDir.isDirectory) {
            return imagePath
        }
        val files = imageDir.listFiles { pathname ->
            matchesPattern("([^\\s]+(?=.(png|PNG|jpg|jpeg)).\\2)", pathname)
        }
        if (files.isNullOrEmpty()) {
            return null
        }
        return files[0].absolutePath
    }

    /**
     * Zero-length and missing files are rejected before the regex runs; the pattern is compiled
     * again on each call.
     */
    private fun matchesPattern(pattern: String, pathname: File): Boolean {
        if (pathname.length() <= 0) {
            return false
        }
        val name = pathname.name
        val regex = pattern.toRegex()
        return regex.matches(name)
    }
}
