/*
 * Measures, copies, reads and deletes files and streams through FileUtils. The stream methods
 * share one loop: they read a fixed-size buffer until read returns zero or less, write each chunk
 * out, report a percentage, then flush and close the output. copyViaTemp combines withSuffix,
 * copyFile and deleteFile to stage a copy next to the target and then move it in. deleteFile in
 * turn uses copyFile to move aside anything it cannot delete.
 */
package unnamed

import bytekn.foundation.io.file.FileType
import java.io.IOException

/**
 * File and stream helpers of the editor's file layer (sizes, stream copies, temp-file copies,
 * deletes). It stood in the tree as a second unnamed.FileHelper beside the app's FileHelper.java,
 * with no member in common, so it has its own name.
 */
internal object FileIoHelper {

  /**
   * Chunk size for writeStream, copyStream and writeTextStream; readAll uses its own 1024-byte
   * buffer instead.
   */
  private const val BUFFER_SIZE = 8 * 1024

  /**
   * Returns 0 for a null, missing or unlistable path. A directory sums its entries recursively, so
   * a folder with a 10-byte file and a subfolder holding 5 bytes gives 15. Entries with no size
   * count as 0.
   */
  fun sizeOf(path: String?): Long {
    if (path == null) {
      return 0L
    }
    val file = FileUtils.getFile(path) ?: return 0L
    return if (file.type == FileType.Directory) {
      val fileList = FileUtils.listFiles(path) ?: return 0L
      fileList.fold(0L) { prev, info ->
        val curSize = if (info.type == FileType.Directory) {
          sizeOf(info.filePath.path)
        } else {
          info.size ?: 0L
        }
        prev + curSize
      }
    } else {
      file.size ?: 0L
    }
  }

  @Throws(IOException::class)
  fun writeStream(
    path: String,
    stream: FileInput,
    total: Long = 0L,
    progress: ((Int, Long) -> Unit)? = null,
  ): Long {
    // A missing output becomes an IOException; copyStream then closes the opened output.
    val out = FileUtils.openOutput(path) ?: throw IOException("cannot open output: $path")
    return copyStream(stream, out, total, progress)
  }

  /**
   * Closes out but not stream, so the caller still owns the input. Progress inside the loop fires
   * only while total is positive and not yet reached: with total 20000, the first 8192-byte chunk
   * reports 40. A final call reports 100 even when total is 0.
   */
  fun copyStream(
    stream: FileInput,
    out: FileOutput,
    total: Long = 0L,
    progress: ((Int, Long) -> Unit)? = null,
  ): Long {
    var read = 0L
    val buffer = ByteArray(BUFFER_SIZE)
    var readLen = stream.read(buffer, 0, BUFFER_SIZE)
    while (readLen > 0) {
      out.write(buffer, 0, readLen)
      read += readLen
      if (read < total && total > 0L) {
        progress?.invoke(((read / total.toFloat()) * 100).toInt(), total)
      }
      readLen = stream.read(buffer, 0, BUFFER_SIZE)
    }
    progress?.invoke(100, total)
    out.flush()
    out.close()
    return read
  }

  /**
   * Runs the same loop as copyStream but also keeps every byte, so the written content can be
   * returned as text after the output is closed.
   */
  fun writeTextStream(
    stream: FileInput,
    out: FileOutput,
    total: Long = 0L,
    progress: ((Int, Long) -> Unit)? = null,
  ): String {
    var read = 0L
    val content = ByteArrayBuilder()
    val buffer = ByteArray(BUFFER_SIZE)
    var readLen = stream.read(buffer, 0, BUFFER_SIZE)
    while (readLen > 0) {
      out.write(buffer, 0, readLen)
      read += readLen
      content.write(buffer, 0, readLen)
      if (read < total && total > 0L) {
        progress?.invoke(((read / total.toFloat()) * 100).toInt(), total)
      }
      readLen = stream.read(buffer, 0, BUFFER_SIZE)
    }
    progress?.invoke(100, total)
    val text = content.toByteArray()
    out.flush()
    out.close()
    return text.toText()
  }

  fun readAll(stream: FileInput): String {
    val result = ByteArrayBuilder()
    val buffer = ByteArray(1024)
    var len = stream.read(buffer, 0, 1024)
    while (len > 0) {
      result.write(buffer, 0, len)
      len = stream.read(buffer, 0, 1024)
    }
    val content = result.toByteArray()
    // Unlike the copy methods, readAll closes the input it was given.
    stream.close()
    return content.toText()
  }

  fun readFile(path: String): String? {
    val input = FileUtils.openInput(path) ?: return null
    return readAll(input)
  }

  fun parentPath(path: String?): String? {
    if (path == null) {
      return null
    }
    // Returns everything before the last separator: "a/b/c" gives "a/b" when the separator is "/",
    // and a path with no separator gives null.
    val index = path.lastIndexOf(FileUtils.separator())
    if (index < 0) {
      return null
    }
    return path.substring(0, index)
  }

  fun withSuffix(path: String?, suffix: String): String? {
    if (path == null) {
      return null
    }
    // A trailing separator stays last, so "dir/" with "_tmp" becomes "dir_tmp/"; otherwise the
    // suffix is simply appended.
    return if (path.endsWith(FileUtils.separator())) {
      path.dropLast(1) + suffix + FileUtils.separator()
    } else {
      path + suffix
    }
  }

  fun copyFile(
    source: String?,
    target: String,
    force: Boolean = false,
  ): Boolean {
    source ?: return false
    // Rename is tried first. Only with force does a failed rename fall back to a copy, and that
    // copy's result is returned.
    return if (FileUtils.rename(source, target)) {
      true
    } else if (force) {
      FileUtils.copy(FilePath(source), FilePath(target))
    } else {
      false
    }
  }

  // Copies into a temporary sibling, records its children in a tag file, then moves it into place.
  fun copyViaTemp(source: String, target: String): Boolean {
    if (source.isBlank() || target.isBlank()) {
      return false
    }
    val tmpPath = withSuffix(target, "_tmp")
    if (tmpPath.isNullOrBlank()) {
      return false
    }
    return try {
      // Clears leftovers from an earlier attempt before copying.
      deleteFile(tmpPath)
      if (!FileUtils.copy(source, tmpPath)) {
        deleteFile(tmpPath)
        return false
      }
      var st = TimeUtils.currentTimeMillis()
      val child = directoryOf(tmpPath) + "effect_platform_children.tag"
      try {
        val children = FileUtils
          .listChildren(tmpPath)?.map { it.removePrefix(tmpPath) }
        if (children != null) {
          FileUtils.writeText(child, children.joinToString(), true)
        }
        Logger.d(
          tag = "writeEffect",
          message = "write effect: $tmpPath" +
              " children count: ${children?.size}" +
              " time cost: ${TimeUtils.currentTimeMillis() - st} ms",
        )
      } catch (e: Exception) {
        Logger.e(
          tag = "writeEffect",
          message = "write effect: $tmpPath" +
              " children tag file failed!",
          e = e,
        )
        // A failed tag write is logged and its partial file removed, but the copy still proceeds.
        FileUtils.delete(child)
      }
      // Without force, the temp copy reaches the target only by rename; if that fails, both paths
      // are removed.
      if (copyFile(tmpPath, target, false)) {
        true
      } else {
        deleteFile(tmpPath)
        deleteFile(target)
        false
      }
    } catch (e: Exception) {
      // Cleanup errors are swallowed so that the original exception is the one rethrown.
      runQuietly { deleteFile(tmpPath) }
      runQuietly { deleteFile(target) }
      throw e
    }
  }

  private inline fun runQuietly(block: () -> Unit) {
    try {
      block()
    } catch (_: Exception) {
    }
  }

  // A file that cannot be removed is moved aside with a "_dirty" suffix.
  fun deleteFile(path: String?): Boolean {
    path ?: return false
    val result = FileUtils.delete(path)
    if (!result && FileUtils.exists(path)) {
      Logger.w(
        tag = "FileUtils",
        message = "remove file: $path failed!",
      )
      copyFile(path, "${path}_dirty", true)
    }
    return result
  }

  fun deleteFile(file: FilePath?): Boolean {
    file ?: return false
    val result = FileUtils.delete(file)
    if (!result && FileUtils.exists(file)) {
      Logger.w(
        tag = "FileUtils",
        message = "remove file: ${file.path} failed!",
      )
      copyFile(file.path, "${file.path}_dirty", true)
    }
    return result
  }
}
