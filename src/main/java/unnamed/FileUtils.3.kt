/*
 * Moves files and publishes a file into the shared image or video collection of the media store.
 * copyFile tries a rename first, and otherwise copies and then deletes the source, judging success
 * by size. copyToExternalStorage inserts a pending entry built by contentValues, streams the file
 * into it, and then clears the pending flag so the entry becomes visible.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import com.ss.android.ugc.cut_log.LogUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * 跨盘copy文件的方法，首先尝试直接使用rename移动，如果失败，再使用copy来移动
 * @param overwrite 是否覆盖已有文件
 */
internal fun File.copyFile(
    to: File,
    overwrite: Boolean = false
) = runCatching {
    // When the rename fails, the copy path runs; copyTo throws if the target exists and overwrite
    // is false, and runCatching turns that into false.
    if (renameTo(to)) {
        return@runCatching true
    } else {
        // The size is read before the copy because the source is deleted before the check; for
        // example, a 10-byte source succeeds only when the copy is also 10 bytes.
        val sizeBeforeCopy = length()
        val newer = copyTo(to, overwrite)
        delete()
        newer.exists() && newer.length() == sizeBeforeCopy
    }
}.getOrDefault(false)


/**
 *  复制到public目录
 *
 * @param isImage 是否是图片
 * @param context 不必传applicationContext
 * @param relativePath 相对路径
 * @param displayName 名称
 * @return 是否复制成功
 */
internal fun copyToExternalStorage(
    file: File,
    context: Context,
    isImage: Boolean,
    relativePath: String? = null,
    displayName: String? = null
): Boolean {
    val resolver = context.applicationContext.contentResolver
    val imageUri =
        if (isImage) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        }

    val name = displayName ?: file.name
    val values = contentValues(isImage, name, relativePath)


    var isSuccess = false
    // insert returns null when no entry can be created; nothing is then written, and false is
    // returned.
    val uri = resolver.insert(imageUri, values)
    if (uri != null) {
        resolver.openFileDescriptor(uri, "w")?.use { descriptor ->
            FileOutputStream(descriptor.fileDescriptor).use { output ->
                FileInputStream(file).use {
                    it.copyTo(output)
                }
                output.flush()
            }
            isSuccess = true
        }
    } else {
        LogUtil.e("fileutils", "export file copy fail! source path: ${file.absolutePath} target path: $uri")
    }

    // Reuses the same values object to clear IS_PENDING; the update runs whenever the entry
    // exists, even if no descriptor was opened.
    values.clear()
    values.put(MediaStore.Images.Media.IS_PENDING, 0)

    if (uri != null) {
        resolver.update(uri, values, null, null)
    }
    return isSuccess
}

private fun contentValues(
    isImage: Boolean,
    displayName: String,
    relativePath: String?
) = if (isImage) {
    ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        put(MediaStore.Images.Media.IS_PENDING, 1)
        //注意 这里是毫秒
        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        if (relativePath != null) {
            put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
        }
    }
} else {
    ContentValues().apply {
        put(MediaStore.Video.Media.DISPLAY_NAME, displayName)
        put(MediaStore.Video.Media.IS_PENDING, 1)
        put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        if (relativePath != null) {
            put(MediaStore.Video.Media.RELATIVE_PATH, relativePath)
        }
    }
}
