/*
 * Wraps a fixed byte array as a FileTypeDetector file filter.
 */
package unnamed

import com.ss.ugc.android.editor.base.utils.FileUtil

import java.io.File

/**
 * 通过byteArrayOf判断文件
 * */
internal class ByteArrayFileFilter constructor(private val data: ByteArray) : FileTypeDetector.FileFilter {
    /**
     * FileUtil makes the decision from the stored bytes and the file.
     */
    override fun accept(file: File): Boolean =
        FileUtil.getAuthRequestContext.getJSHierarchy(data, file)
}
