/*
 * Static file helpers that read a whole file as UTF-8 text, check external storage state, pick
 * cache and temp directories with an internal fallback, copy files in 2048-byte chunks and save a
 * Bitmap's compressed bytes. IO failures are caught and turned into a null or false result instead
 * of being thrown. saveBitmap compresses into memory first and then hands the bytes to
 * writeBytesToFile.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream

class MergingMediaSource {

	companion object {

		@JvmStatic
		fun readText(path: String?): String? {
			try {
				val input = File(path)
				val fr = FileReader(input)
				fr.use {
					val read = InputStreamReader(FileInputStream(input), "utf-8")//考虑到编码格式
					read.use {

						val buffer = StringBuffer()

						// Characters are read one at a time until read returns -1. A missing file
						// makes FileReader throw FileNotFoundException, an IOException, so the
						// method returns null.
						while (true) {
							val ss = read.read()
							if (ss == -1) {
								break  //返回-1时表明读取完毕
							}
							buffer.append(ss.toChar())
						}
						fr.close()
						read.close()
						return buffer.toString()
					}
				}
			} catch (e: IOException) {
				e.printStackTrace()
				return null
			}
		}

		@JvmStatic
		fun isExternalStorageMounted(): Boolean {
			// Any exception raised while querying the state counts as not mounted.
			val isStorageAvailable = try {
				Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
			} catch (e: Exception) {
				false
			}
			return isStorageAvailable
		}

		// 优先使用外部 cache 目录，不可用时使用内部 cache 目录
		@JvmStatic
		fun cacheDirectory(context: Context): File {
			return context.externalCacheDir ?: context.cacheDir
		}

		@JvmStatic
		fun copyFile(sourceFile: File, destinationFile: File): Boolean {
			// A missing or non-regular source, or a destination that is a directory, is refused
			// with false. An existing destination file is deleted before writing.
			if (!sourceFile.exists() || !sourceFile.isFile) return false

			if (destinationFile.isDirectory) return false

			if (destinationFile.exists()) destinationFile.delete()

			try {
				val buffer = ByteArray(2048)
				val inputStream: InputStream = BufferedInputStream(FileInputStream(sourceFile))
				inputStream.use {
					val outputStream: OutputStream = BufferedOutputStream(FileOutputStream(destinationFile))
					outputStream.use {
						while (true) {
							// read may fill fewer than 2048 bytes, and it returns -1 at end of
							// file.
							val count = inputStream.read(buffer)
							if (count == -1) break

							//只写入实际读取到的字节
							outputStream.write(buffer, 0, count)
						}
						inputStream.close()
						outputStream.flush()
						outputStream.close()
						return true
					}
				}
			} catch (e: IOException) {
				e.printStackTrace()
			}
			return false
		}

		/**
		 * 优先使用外部存储的 files/tmp_save 目录，
		 * 外部存储不可用时使用 app 内部 files 目录下的 tmp_save。
		 */
		fun tempFilePath(fileName: String = "", context: Context): String {
			// Because fileName has a default but comes before context, a caller that leaves it out
			// must pass context by name.
			var appDir: File? = context.getExternalFilesDir("tmp_save")
			if (null == appDir) {
				appDir = File(context.filesDir.absolutePath, "tmp_save")
			}

			if (!appDir.exists()) {
				appDir.mkdirs()
			}
			return appDir.absolutePath + File.separator + fileName
		}

		//创建文件
		fun saveBitmap(bitmap: Bitmap?, file: File?, format: Bitmap.CompressFormat): Boolean {
			if (bitmap == null || file == null) return false

			//将Bitmap压缩成字节数据输出
			val baos = ByteArrayOutputStream()
			// Quality is set to 100, and lossless formats such as PNG ignore the quality value.
			bitmap.compress(format, 100, baos)
			val bytes = baos.toByteArray()
			//保存
			return writeBytesToFile(bytes, file)
		}

		fun writeBytesToFile(bytes: ByteArray, target: File): Boolean {
			var fos: FileOutputStream? = null
			// Returns false when opening or writing throws IOException. Errors from close are
			// swallowed and do not change the result.
			try {
				fos = FileOutputStream(target)
				fos.write(bytes)
				fos.flush()
			} catch (e: IOException) {
				return false
			} finally {
				if (fos != null) {
					try {
						fos.close()
					} catch (e: IOException) {
					}
				}
			}
			return true
		}

	}
}
