/*
 * Stateless filesystem helpers over java.io.File, apart from the defaultValue property: listing,
 * text reading and writing in UTF-8, ASCII or Base64, creating, copying, moving and deleting,
 * opening raw streams, and zip extraction. Most String helpers first resolve the path to an
 * absolute File. The FilePath overloads unwrap its nullable path and return null, false or 0 when
 * it is absent. writeTextFile calls readText to merge Base64 content when appending. unzip empties
 * the target directory before extracting and checks each entry's canonical path against it.
 */
package unnamed

import android.util.Base64

import bytekn.foundation.io.file.ContentEncoding
import bytekn.foundation.io.file.FileType
import bytekn.foundation.io.file.IOException
import bytekn.foundation.io.file.UnzipException

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.StringWriter
import java.nio.charset.Charset
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object FileUtils {

  val separator: String = File.separator

  /**
   * listFiles returns null when the path is not a readable directory, so the result is null then;
   * an empty directory gives an empty list.
   */
  fun listFileInfos(path: String): List<FileInfo>? = File(path).absoluteFile.listFiles()?.map { getFileInfo(it) }

  fun listFileInfos(filePath: FilePath): List<FileInfo>? {
    return filePath.path?.let { listFileInfos(it) }
  }

  /**
   * Returns null for a null or missing path and an empty list for a non-directory. Otherwise it
   * returns the absolute paths of all non-directory entries below the path, descending depth first
   * and skipping any directory whose name contains __MACOSX, along with everything inside it.
   */
  fun listFilesRecursive(path: String?): List<String>? {
    if (path == null) return null
    val file = File(path).absoluteFile ?: return null
    if (!file.exists()) return null
    if (!file.isDirectory) return emptyList()
    val stringList = mutableListOf<String>()
    // map is used only for its side effects; each branch adds to stringList and the mapped list is
    // discarded.
    file.listFiles()?.map {
      if (it.isDirectory) {
        // macOS archive metadata folders are skipped
        if (!it.name.contains("__MACOSX"))
          listFilesRecursive(it.absolutePath)?.let { subList ->
            stringList.addAll(subList)
          }
        else Unit
      }
      else stringList.add(it.absolutePath)
    }
    return stringList
  }

  fun getFileInfo(path: String) = getFileInfo(File(path))

  fun getFileName(path: String?): String? {
    return path?.let { File(path).name }
  }

  fun getFileInfo(filePath: FilePath?): FileInfo? {
    return filePath?.path?.let { getFileInfo(it) }
  }

  /**
   * createdAt is always 0.0 because File exposes no creation time; modifiedAt is epoch
   * milliseconds as a Double, and canonicalPath resolves links and can throw IOException.
   */
  private fun getFileInfo(file: File): FileInfo {
    return FileInfo(
        name = file.name,
        path = FilePath(file.absolutePath),
        realPath = FilePath(file.canonicalPath),
        createdAt = 0.0,
        modifiedAt = file.lastModified().toDouble(),
        size = file.length(),
        type = when {
          file.isDirectory -> FileType.Directory
          file.isFile -> FileType.Regular
          else -> FileType.Unknown
        }
    )
  }

  /**
   * Lines are rejoined with "\n", so CRLF becomes LF and a trailing newline is dropped; for
   * example "a\r\nb\n" reads back as "a\nb". For Base64 the file is read as UTF-8, then decoded,
   * and the decoded bytes are returned as UTF-8 text.
   */
  fun readText(path: String, encoding: ContentEncoding = ContentEncoding.Utf8): String {
    val file = File(path).absoluteFile
    val charset = when (encoding) {
      ContentEncoding.Ascii -> Charsets.US_ASCII
      else -> Charsets.UTF_8
    }
    val text = BufferedReader(InputStreamReader(file.inputStream(), charset)).readLines().joinToString(separator = "\n")
    return if (encoding == ContentEncoding.Base64) {
      Base64.decode(text, Base64.DEFAULT).toString(Charsets.UTF_8)
    } else
      text
  }

  fun readText(filePath: FilePath, encoding: ContentEncoding = ContentEncoding.Utf8): String? {
    return filePath.path?.let { readText(it, encoding) }
  }

  /**
   * Unlike the path overload, Base64 is not decoded here, since charsetOf maps it to UTF-8, and
   * line endings are kept unchanged; use closes the reader and with it content.inputStream.
   */
  fun readText(content: FileContent, encoding: ContentEncoding = ContentEncoding.Utf8): String {
    return InputStreamReader(content.inputStream, charsetOf(encoding).name()).use { reader ->
      StringWriter().use { writer ->
        reader.copyTo(writer)
        writer.toString()
      }
    }
  }

  private fun charsetOf(encoding: ContentEncoding): Charset {
    return when (encoding) {
      ContentEncoding.Ascii -> Charsets.US_ASCII
      else -> Charsets.UTF_8
    }
  }

  /**
   * Returns the number of characters written, not bytes, or 0 when the file is missing and
   * createIfMissing is false, or when the write fails.
   */
  fun writeText(path: String, text: String, createIfMissing: Boolean = false, encoding: ContentEncoding = ContentEncoding.Utf8): Long {
    return writeTextFile(path, text, createIfMissing, encoding, false)
  }

  fun writeText(filePath: FilePath, text: String, createIfMissing: Boolean = false, encoding: ContentEncoding = ContentEncoding.Utf8): Long {
    return filePath.path?.let { writeTextFile(it, text, createIfMissing, encoding, false) } ?: 0
  }

  /**
   * Both public writeText overloads pass append as false, so they always overwrite.
   */
  private fun writeTextFile(path: String, text: String, create: Boolean, encoding: ContentEncoding, append: Boolean = false): Long {
    val file = File(path).absoluteFile
    if (!file.exists()) {
      if (create)
        file.createNewFile()
      else
        return 0
    }
    // The pair holds whether to open the stream in append mode and the exact string to write.
    val (appendToFile, encodedText) = when (encoding) {
      ContentEncoding.Base64 -> {
        // Base64 content is re-encoded as a whole, so appending rewrites the file with the old decoded text in front
        val fullText = if (append) readText(path, ContentEncoding.Base64) + text else text
        false to Base64.encodeToString(fullText.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
      }
      // The text is encoded with the platform charset and decoded as US-ASCII, so every non-ASCII
      // byte becomes the replacement character; under UTF-8, "é" turns into two of them.
      ContentEncoding.Ascii -> append to text.toByteArray().toString(Charsets.US_ASCII)
      else -> append to text
    }
    try {
      // OutputStreamWriter uses the platform default charset whatever encoding was asked for; use
      // closes the stream even when write throws.
      OutputStreamWriter(FileOutputStream(file, appendToFile)).use {
        it.write(encodedText)
        it.flush()
      }
      return encodedText.length.toLong()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return 0
  }

  /**
   * createNewFile returns false if the file already exists and throws IOException if the parent
   * directory is missing.
   */
  fun createFile(path: String): Boolean = File(path).absoluteFile.createNewFile()

  fun createFile(filePath: FilePath): Boolean {
    return filePath.path?.let { createFile(it) } ?: false
  }

  /**
   * Both calls return false when the directory already exists, and mkdir also fails when the
   * parent is missing.
   */
  fun createDirectory(path: String, createParents: Boolean): Boolean = File(path).absoluteFile
      .run { if (createParents) mkdirs() else mkdir() }

  fun createDirectory(filePath: FilePath, createParents: Boolean): Boolean {
    return filePath.path?.let { createDirectory(it, createParents) } ?: false
  }

  fun exists(path: String?): Boolean {
    return path?.let { File(path).absoluteFile.exists() } ?: false
  }

  fun exists(filePath: FilePath?): Boolean {
    return filePath?.path?.let { exists(it) } ?: false
  }

  fun deleteRecursively(path: String): Boolean {
    // A missing path returns false before any deletion is tried.
    val file = File(path).takeIf { it.exists() } ?: return false
    return file.absoluteFile.deleteRecursively()
  }

  fun deleteRecursively(filePath: FilePath?): Boolean {
    return filePath?.path?.let { deleteRecursively(it) } ?: false
  }

  fun rename(path: String, newPath: String): Boolean = File(path).absoluteFile.renameTo(File(newPath).absoluteFile)

  fun rename(filePath: FilePath, newFilePath: FilePath): Boolean {
    return filePath.path?.let { path -> newFilePath.path?.let { newPath -> rename(path, newPath) } } ?: false
  }

  /**
   * overwrite replaces existing target files; failures such as a missing source throw under the
   * default error handler and are printed here and reported as false.
   */
  fun copyRecursively(source: String, target: String): Boolean = try {
    val sourceFile = File(source).absoluteFile
    val targetFile = File(target).absoluteFile
    sourceFile.copyRecursively(targetFile, overwrite = true)
  } catch (e: Exception) {
    e.printStackTrace()
    false
  }

  fun copyRecursively(sourcePath: FilePath, targetPath: FilePath): Boolean {
    return sourcePath.path?.let { source -> targetPath.path?.let { target -> copyRecursively(source, target) } } ?: false
  }

  /**
   * Any existing target, file or whole tree, is deleted before the source is checked or renamed;
   * these paths are used as given, not made absolute.
   */
  fun moveFile(sourcePath: FilePath?, targetPath: FilePath?): Boolean {
    if(sourcePath == null || targetPath == null ) return false
    if(exists(targetPath)) deleteRecursively(targetPath)

    val file = File(sourcePath.path)
    val destFile = File(targetPath.path)
    if (!file.exists()) {
      return false
    }
    return file.renameTo(destFile)
  }

  /**
   * The stream is opened at once, so a missing file throws here, and it stays open for the caller
   * to close through the returned FileContent.
   */
  fun openInput(path: String): FileContent {
    val file = File(path).absoluteFile
    val raf = file.inputStream()
    val fileContent = FileContent()
    fileContent.input = raf
    return fileContent
  }

  fun openInput(filePath: FilePath?): FileContent? {
    return filePath?.path?.let { openInput(it) }
  }

  /**
   * Without append an existing file is truncated; a missing file is created, but its parent
   * directory must exist.
   */
  fun openOutput(path: String, append: Boolean = false): FileOutput {
    val file = File(path).absoluteFile
    val output = FileOutputStream(file, append)
    val fileOutput = FileOutput()
    fileOutput.stream = output
    return fileOutput
  }

  fun openOutput(filePath: FilePath?, append: Boolean = false): FileOutput? {
    return filePath?.path?.let { openOutput(it, append) }
  }

  var defaultValue = ""
    private set

  /**
   * Failures from prepare are printed and swallowed, so the caller gets no signal.
   */
  fun prepareZip(zip: ZipSource) {
    try {
      zip.prepare()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Existing target contents are deleted, not merged. Returns true when every entry is processed;
   * open and read failures caught as IOException are rethrown as UnzipException.
   */
  fun unzip(zipPath: String, targetDir: String): Boolean {
    val targetPath = File(targetDir)

    if (targetPath.exists()) {
      deleteRecursively(targetPath.absolutePath)
    }
    // Taken after the deletion and used as the prefix every entry must fall under; with target
    // /data/out, an entry named ".." resolves to /data and is rejected below.
    val targetDirNormalizedPath = targetPath.canonicalPath

    val inputStream = try {
      ZipInputStream(BufferedInputStream(File(zipPath).inputStream()))
    } catch (e: IOException) {
      throw UnzipException(e.message ?: "")
    }

    try {
      inputStream.let {
        var zipEntry: ZipEntry? = it.nextEntry
        while (zipEntry != null) {
          // Entries containing "../" are skipped silently rather than failing the extraction.
          if(zipEntry.name.contains("../")) {
            it.closeEntry()
            zipEntry = it.nextEntry
            continue
          }
          val destFile = File(targetPath, zipEntry.name)
          val destFileNormalizedPath = destFile.canonicalPath

          // The unlikely case that this zip contains entries outside the target dir
          if (!destFileNormalizedPath.startsWith(targetDirNormalizedPath)) {
            throw UnzipException("Entry is outside of the target dir: ${zipEntry.name}")
          }

          if (zipEntry.isDirectory) {
            destFile.mkdirs()
          } else {
            // A missing parent directory is created; otherwise an existing file at the destination
            // is deleted before writing.
            val parent = destFile.parentFile
            if (parent != null && !parent.exists()) {
              parent.mkdirs()
            } else if (destFile.exists()) {
              destFile.delete()
            }

            val writer = BufferedOutputStream(FileOutputStream(destFile))

            try {
              // Copies the entry in 8 KB chunks; read returns -1 at the end of the current entry,
              // not of the whole archive.
              val buffer = ByteArray(8192)

              var nBytes = it.read(buffer)
              while (nBytes != -1) {
                writer.write(buffer, 0, nBytes)
                nBytes = it.read(buffer)
              }

              writer.flush()
            } finally {
              writer.close()
            }

            // Directory entries skip this call; nextEntry closes the current entry itself.
            it.closeEntry()
          }

          zipEntry = it.nextEntry
        }
      }
    } catch (e: IOException) {
      throw UnzipException(e.message ?: "")
    } finally {
      // A close failure is only printed, so it cannot replace an UnzipException already thrown.
      try {
        inputStream.close()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    return true
  }
}
