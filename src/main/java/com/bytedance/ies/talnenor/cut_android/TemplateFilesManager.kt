/*
 * Builds absolute paths for the SDK's working folders under one app-private root, and turns
 * strings into fixed-width hex hashes. getRootDirPath only joins strings, while getDirectoryPath
 * appends one Directory's dirName and creates the folders on disk, so a caller gets a usable
 * directory in one call. md5 stands apart from the paths and returns a time-based string when the
 * MD5 algorithm is unavailable.
 */
package com.bytedance.ies.talnenor.cut_android

import android.content.Context
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Every path handed out here sits under filesDir/talnenor, which is app-private internal storage.
 */
object TemplateFilesManager {

    private const val ROOT_DIR_NAME = "talnenor"

    const val TEMPLATE_JSON_FILE_NAME = "template.json"
    const val TEMPLATE_METADATA_FILE_NAME = "template.metadata"

    /**
     * Each constant's dirName names one subfolder that getDirectoryPath creates directly under the
     * root; for example, OUTPUT gives <filesDir>/talnenor/output.
     */
    enum class Directory(val dirName: String) {
        DALRIVIO("dalrivio"),
        VEEDITOR("veeditor"),
        EFFECT_MANAGER("effectmanager"),
        EFFECT_MANAGER_MODEL("effectmodel"),
        MEDIA_CACHE("media_cache"),
        TEMPLATE_CACHE("template_cache"),
        TEMPLATE_WORKSPACE("workspace"),
        OUTPUT("output"),
        GAME_PLAY("game_play_cache")
    }

    enum class GameChildDirectory(val dirName: String) {
        DALRIVIO("dalrivio"),
        VEEDITOR("veeditor"),
        EFFECT_MANAGER("effectmanager"),
        EFFECT_MANAGER_MODEL("effectmodel"),
        MEDIA_CACHE("media_cache"),
        TEMPLATE_CACHE("template_cache"),
        TEMPLATE_WORKSPACE("workspace"),
        OUTPUT("output"),
        GAME_PLAY("game_play_cache")
    }

    /**
     * Only concatenates strings and does no disk IO, so the returned folder may not exist yet; use
     * getDirectoryPath when it must exist.
     */
    fun getRootDirPath(context: Context): String {
        return context.filesDir.absolutePath + "/$ROOT_DIR_NAME"
    }

    /*
     * 获取目录，不存在则自动创建
     * 此接口带物理IO
     */
    fun getDirectoryPath(context: Context, directory: Directory): String {
        val realPath = getRootDirPath(context) + "/" + directory.dirName
        // mkdirs also creates a missing talnenor root. Its Boolean result is ignored, and it is
        // false for a folder that already exists, so the path is returned either way.
        File(realPath).mkdirs()
        return realPath
    }

    /**
     * Kotlin's toByteArray encodes as UTF-8. If MD5 is missing, the result is "TS_" plus the
     * current milliseconds, so two calls with the same input then return different strings.
     */
    fun md5(data: String): String {
        return try {
            val instance: MessageDigest = MessageDigest.getInstance("MD5")
            val digest: ByteArray = instance.digest(data.toByteArray())
            // Signum 1 reads the 16 digest bytes as a non-negative number, so the hex text has no
            // minus sign even when the first byte's high bit is set.
            val bigInteger = BigInteger(1, digest)
            // %032x pads with leading zeros: a digest starting with byte 0x00 would otherwise
            // print as 30 digits, and padding keeps every result at 32 characters.
            String.format("%032x", bigInteger)
        } catch (e: NoSuchAlgorithmException) {
            "TS_" + System.currentTimeMillis()
        }
    }
}
