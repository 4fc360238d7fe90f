/*
 * Decides whether a client's cue needs fresh assets, then fetches them. checkForDownload must run
 * first: it finds the first version config that lists the SDK version, records whether the cue
 * exists, keeps the cue's JSON and relative asset path, compares the cue's remote version with the
 * one saved in shared preferences, and stores that config's analytics settings.
 * downloadAssetsInParallel then builds three URLs from that path, creates the files in the
 * temporary asset directory and downloads into them in a coroutine. The files are moved to the
 * active directory and the new version is saved only when all three downloads succeed.
 */
package com.sylatix.sonic.sonicasset

import android.content.Context
import android.util.Log
import com.sylatix.sonic.model.VersionConfig
import com.sylatix.sonic.network.NetworkManager
import com.sylatix.sonic.utils.FileDirUtils
import com.sylatix.sonic.utils.SharedPreferenceUtils
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class SonicAssetDownloadManager(private val context: Context) {

    companion object {
        private const val animationVersion = "version"
    }

    private val remoteConfigUrl = "https://assets.example/assets/"
    private val sonicSdkAssetAnimationFileName = "animation.json"
    private val sonicSdkAssetSoundFileName = "audio.mp3"
    private val sonicSdkAssetPlayConfigFileName = "play_config.json"
    private val slash = "/"
    private val sonicSdkAssetsPath = "filepath"
    /**
     * Holds the matched cue's JSON so the download can save its version afterwards; it stays empty
     * when no cue matched.
     */
    private var cueJsonObject = JSONObject()
    /**
     * Set by checkForDownload from the cue's filepath field, and empty when the cue is not in the
     * map.
     */
    private var sonicAssetRelativePath = ""
    @Volatile
    internal var assetDownloadCompleted = false
    /**
     * Assigned at the start of every checkForDownload call. downloadAssetsInParallel reads it, so
     * calling that method first throws.
     */
    private lateinit var sonicCue: String
    /**
     * Only updated when some config lists the SDK version; otherwise it keeps its previous value.
     */
    internal var isValidCueName = false

    /**
     * We check if Local animation version is different from the remote one
     * if local version is empty then also we will download
     */
    fun checkForDownload(sdkVersion: String, clientCue: String, versionConfigList: List<VersionConfig>): Boolean {
        sonicCue = clientCue
        if (versionConfigList.isEmpty()) {
            Log.i("AssetDownloadManager", "Version Config list is empty")
            return false
        }
        var isDownloadRequired = false
        for (versionConfig in versionConfigList) {
            // Only the first config that lists the SDK version is used, because the break below
            // ends the loop.
            if (sdkVersion in versionConfig.sdkVersionList) {
                isValidCueName = (clientCue in versionConfig.cuesMap.keys)
                val cueConfig = versionConfig.cuesMap[clientCue]
                var animationJSONObject = if(cueConfig != null) cueConfig.getJSONObject() else null
                val localAnimationVersion = SharedPreferenceUtils(context).getExistingAnimationVersion(clientCue)
                if (animationJSONObject!=null) {
                    cueJsonObject = animationJSONObject
                    // Examples: a local "" means download; local "3" against remote "3" means no
                    // download; local "2" against remote "3" means download. When the cue is
                    // absent this stays false.
                    isDownloadRequired =
                        localAnimationVersion.isEmpty() || localAnimationVersion != animationJSONObject.getString(
                            animationVersion
                        )
                }
                sonicAssetRelativePath = animationJSONObject?.getString(sonicSdkAssetsPath) ?: ""

                val analytics = versionConfig.analytics
                val isAnalyticsEnabled = analytics.enable
                val frequency = analytics.frequency
                val url = analytics.url
                val sharedPreferenceUtils = SharedPreferenceUtils(context)

                sharedPreferenceUtils.setIsAnalyticsEnabled(isAnalyticsEnabled)
                // Only the first frequency entry is stored, and indexing an empty frequency throws
                // here.
                sharedPreferenceUtils.setAnalyticsFrequency(frequency[0])
                sharedPreferenceUtils.setAnalyticsUrl(url)

                break
            }
        }
        Log.i("AssetDownloadManager", "New version of Sonic Cue available: $isDownloadRequired")
        return isDownloadRequired
    }

    fun downloadAssetsInParallel() {
        // The URL is the base, then the cue's relative path, then "/" and the file name; the other
        // two URLs follow the same pattern.
        val animationAssetUrl = remoteConfigUrl + sonicAssetRelativePath + slash + sonicSdkAssetAnimationFileName
        val audioAssetUrl = remoteConfigUrl + sonicAssetRelativePath + slash + sonicSdkAssetSoundFileName
        val playConfigAssetUrl = remoteConfigUrl + sonicAssetRelativePath + slash + sonicSdkAssetPlayConfigFileName


        val sonicTempAssetDirectory = FileDirUtils.getSonicDirAssetTempPath(context)
        val animationFile = File(sonicTempAssetDirectory, sonicSdkAssetAnimationFileName)
        // createNewFile leaves an existing file as it is and only makes sure the target exists
        // before the download writes to it.
        animationFile.createNewFile()
        val audioFile = File(sonicTempAssetDirectory, sonicSdkAssetSoundFileName)
        audioFile.createNewFile()
        val playConfigFile = File(sonicTempAssetDirectory, sonicSdkAssetPlayConfigFileName)
        playConfigFile.createNewFile()

        // The three downloads run one after another inside a single coroutine, so this method
        // returns before any of them finishes. Callers learn the result through
        // assetDownloadCompleted.
        GlobalScope.launch {
            //do asynchronously
            val animationDownloadSuccess =
                NetworkManager.downloadFile(animationAssetUrl, animationFile)
            val audioDownloadSuccess = NetworkManager.downloadFile(audioAssetUrl, audioFile)
            val playConfigDownloadSuccess =
                NetworkManager.downloadFile(playConfigAssetUrl, playConfigFile)

            if(animationDownloadSuccess && audioDownloadSuccess && playConfigDownloadSuccess){
                assetDownloadCompleted = FileDirUtils.moveFromTempToActive(context)
                if(assetDownloadCompleted) {
                    // If the version field is missing, an empty string is saved, and
                    // checkForDownload treats an empty local version as needing a download.
                    val version = cueJsonObject.optString(animationVersion,"") ?: ""
                    SharedPreferenceUtils(context).setLocalAnimationVersion(version, sonicCue)
                }
            }else {
                Log.i("AssetDownloadManager", "Sonic assets failed to download")
            }
        }
    }
}
