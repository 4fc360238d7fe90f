// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.sonicasset

import android.content.Context
import com.google.gson.Gson
import com.sylatix.sonic.model.VersionConfig
import com.sylatix.sonic.network.NetworkManager
import com.sylatix.sonic.utils.FileDirUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Looks for newer assets of a cue: fetches the remote version config and, when it names a newer
 * version, has [sonicAssetDownloadManager] download it; the next play applies it.
 */
internal class SonicUpgradeManager(private val context: Context) {
    @Volatile
    var remoteUpgradeFound = false
    val sonicAssetDownloadManager = SonicAssetDownloadManager(context)
    val versionConfigManager = VersionConfigManager(context)

    fun checkAndUpdateRemoteUpgrade(cue: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val file = File(FileDirUtils.getVersionConfigFilePath(context))
            if (!NetworkManager.downloadFile(VERSION_CONFIG_URL, file)) return@launch
            versionConfigManager.readFromStoredVersionConfigFile()
            if (sonicAssetDownloadManager.checkForDownload(SDK_VERSION, cue, versionConfigManager.versionConfigList)) {
                remoteUpgradeFound = true
                sonicAssetDownloadManager.downloadAssetsInParallel()
            }
        }
    }

    companion object {
        const val SDK_VERSION = "1.4.0"
        private const val VERSION_CONFIG_URL = "https://assets.example/assets/version_config.json"
    }
}

/** The version config last fetched, kept in a file; none stored means no upgrade is known. */
internal class VersionConfigManager(private val context: Context) {
    var versionConfigList: List<VersionConfig> = emptyList()
        private set

    fun readFromStoredVersionConfigFile() {
        val text = FileDirUtils.readFromFile(FileDirUtils.getVersionConfigFilePath(context)) ?: return
        versionConfigList = Gson().fromJson(text, Array<VersionConfig>::class.java).toList()
    }
}
