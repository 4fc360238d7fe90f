/*
 * Builds the path of an extracted-audio folder under the app's files directory and hex-encodes MD5
 * digests of strings. extractAudioFile calls extractAudioDir, which gets the path from
 * extractAudioPath and creates the folder if it is missing. Every path request therefore checks
 * the filesystem.
 */
package unnamed

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object ExtractAudioFileUtil {
    /**
     * 提取音频的临时目录
     */
    @JvmStatic
    private fun extractAudioPath(): String {
        val filePath = StringBuilder()
        // With no app context, filesDir is null and the builder appends the text null.
        val filesDir: File? =
            AppContextHolder.Companion.instance.getAppContext()?.filesDir
        return filePath.append(filesDir?.absoluteFile)
            .append(File.separator)
            .append("/extract_audio")
            .toString()
    }

    /**
     * 提取音频音频的目录，没有会尝试创建
     */
    @JvmStatic
    fun extractAudioDir(): String {
        val filePath = extractAudioPath()
        if (!File(filePath).exists()) {
            File(filePath).mkdirs()
        }
        return filePath
    }

    /**
     * 构建提取的音频文件
     */
    @JvmStatic
    fun extractAudioFile(fileName: String): String =
        extractAudioDir() + File.separator + fileName

    /**
     * 获取字符串的MD5值
     */
    @JvmStatic
    fun md5Of(message: String) = md5Hex(message)

    @JvmStatic
    fun md5Hex(message: String): String {
        return try {
            // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            val md = MessageDigest.getInstance("MD5")
            // 计算后获得字节数组
            val bytes = md.digest(message.toByteArray())
            // 把数组每一字节（一个字节占八位）换成16进制连成md5字符串
            val buf = StringBuffer()
            for (byte in bytes) {
                // Masking with 0xFF maps the signed byte to 0..255, so byte -1 gives ff, not
                // ffffffff.
                var str = Integer.toHexString(byte.toInt() and 0xFF)
                // Pads single digits, so 10 becomes 0a and the 16 bytes always give 32 characters.
                if (str.length < 2) {
                    str = "0$str"
                }
                buf.append(str)
            }
            buf.toString()
        } catch (e: NoSuchAlgorithmException) {
            // On failure the caller gets an empty string instead of an exception.
            e.printStackTrace()
            ""
        }
    }

}
