// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.utils

import android.content.Context
import java.io.File

/**
 * Where the SDK keeps its files under the app's files dir: the downloaded assets of the current cue
 * (a temporary folder while downloading, then the active one), the version config and the analytics
 * request files.
 */
object FileDirUtils {
    private const val ROOT = "sonic"
    private var sonicCue = "default"

    fun setSonicCue(cue: String) {
        sonicCue = cue
    }

    private fun dir(context: Context, vararg parts: String): File =
        parts.fold(File(context.filesDir, ROOT)) { f, p -> File(f, p) }.apply { mkdirs() }

    fun getSonicDirAssetTempPath(context: Context): File = dir(context, "temp", sonicCue)

    fun getSonicDirAssetActivePath(context: Context): File = dir(context, "active", sonicCue)

    fun getSonicAssetPlayConfigFilePathActive(context: Context): String =
        File(getSonicDirAssetActivePath(context), "play_config.json").path

    fun getVersionConfigFilePath(context: Context): String = File(dir(context), "version_config.json").path

    fun getMixPanelRequestFilePath(context: Context): String = File(dir(context, "analytics"), "request.json").path

    fun getMixPanelRequestToSyncFilePath(context: Context): String =
        File(dir(context, "analytics"), "request_sync.json").path

    /** Replaces the active assets with the downloaded ones; false when nothing was moved. */
    fun moveFromTempToActive(context: Context): Boolean {
        val temp = getSonicDirAssetTempPath(context)
        val active = getSonicDirAssetActivePath(context)
        active.deleteRecursively()
        return temp.renameTo(active)
    }

    fun clearStoredData(context: Context) {
        File(context.filesDir, ROOT).deleteRecursively()
    }

    fun deleteFile(fileLocation: String): Boolean = File(fileLocation).delete()

    fun renameFile(source: String, destination: String): Boolean = File(source).renameTo(File(destination))

    fun writeToFile(content: String, fileLocation: String) {
        File(fileLocation).writeText(content)
    }

    fun readFromFile(fileLocation: String): String? =
        File(fileLocation).takeIf { it.exists() }?.readText()
}
