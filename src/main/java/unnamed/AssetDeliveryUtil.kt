/*
 * Gates delivery of the editor_res asset pack and the license files behind the mutable enabled
 * flag. Pack work runs on a shared IO scope, and callbacks switch to the main thread.
 * loadEditorResources marks loading and queries the pack status. At status 4 it initializes
 * LicenseManager; otherwise it asks AssetDeliveryManager to fetch the pack. checkAssetLoading
 * later dismisses the loading screen once the status reaches 4. isAssetLoading and isLicenseReady
 * are plain fields shared by these coroutines.
 */
package unnamed

import android.content.Context
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import java.io.File
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AssetDeliveryUtil {
    private const val ASSET_DELIVERY_TAG = "AssetDeliveryUtil"
    private const val EDITOR_RES_KEY = "editor_res"
    
    const val STATUS_CODE_4 = 4
    const val STATUS_CODE_5 = 5
    const val STATUS_CODE_6 = 6
    const val STATUS_CODE_8 = 8

    /**
     * Checked by every entry point; when false, status queries return 4 and no pack is requested.
     */
    var enabled = false

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later loads still start.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    /**
     * Holds the latest load coroutine so a new call can cancel one still running.
     */
    private var licenseJob: Job? = null
    private var isAssetLoading = false
    private var isLicenseReady = false

    fun updateEnabled(update: Boolean) {
        enabled = update
    }

    /**
     * Lets Java callers start the suspend check without a coroutine of their own.
     */
    @JvmStatic
    fun checkAssetLoading(context: Context) {
        scope.launch {
            dismissAssetLoadingIfReady(context)
        }
    }

    suspend fun dismissAssetLoadingIfReady(
        context: Context
    ) {
        // Acts only while a load started by loadEditorResources is still marked in progress.
        if (enabled && isAssetLoading) {
            withContext(Dispatchers.Main) {
                val status = queryAssetPackStatus(context, EDITOR_RES_KEY)
                if (status == STATUS_CODE_4 && !isLicenseReady) {
                    LicenseManager.initialize()
                    // Only an NorviTixSuperActivity gets dismissed; for any other context
                    // isAssetLoading stays true.
                    when (context) {
                        is NorviTixSuperActivity -> {
                            context.dismissAssetLoading()
                            isAssetLoading = false
                        }
                    }
                }
            }
        }
    }

    fun loadEditorResources(
        context: Context,
        trackerAsset: AssetDeliveryManager.DownloadCallback?
    ) {
        if (enabled) {
            if (licenseJob?.isActive == true) {
                licenseJob?.cancel()
            }

            isAssetLoading = true
            licenseJob = scope.launch {
                val edRes = EDITOR_RES_KEY
                val status = queryAssetPackStatus(context, edRes)
                // At status 4 nothing is downloaded; the loading flag is cleared only if the
                // license is not yet ready.
                if (status == STATUS_CODE_4) {
                    if (!isLicenseReady) {
                        LicenseManager.initialize()
                        isAssetLoading = false
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        trackerAsset?.onDownloadStart()
                    }
                    requestAssetPacks(context, listOf(edRes), trackerAsset)
                }

                // Runs on both branches with the status read before any fetch, so a pack first
                // seen as not 4 is reported with that earlier code.
                withContext(Dispatchers.Main) {
                    trackerAsset?.onDownloadFinished(status)
                }
            }
        } else {
            // When disabled, the callback receives 4 on the main thread, matching
            // queryAssetPackStatus.
            CoroutineScope(Dispatchers.Main).launch {
                trackerAsset?.onDownloadFinished(STATUS_CODE_4)
                isAssetLoading = false
            }
        }
    }

    private suspend fun requestAssetPacks(
        context: Context,
        assetPackName: List<String>,
        trackerAsset: AssetDeliveryManager.DownloadCallback?
    ) {
        if (enabled) {
            AssetDeliveryManager.getInstance().fetchAssetPacks(
                context,
                assetPackName,
                trackerAsset,
                {
                    // Completion lambda for fetchAssetPacks; it initializes LicenseManager unless
                    // the license is already marked ready.
                    if (!isLicenseReady) {
                        LicenseManager.initialize()
                    }
                }
            )
        }
    }

    private suspend fun queryAssetPackStatus(
        context: Context,
        assetPackName: String
    ): Int {
        if (enabled) {
            return AssetDeliveryManager.getInstance().getAssetPackStatus(context, assetPackName)
        } else {
            return STATUS_CODE_4
        }
    }

    // True when both the license file and the license bag are present.
    fun isLicenseDownloaded(
        context: Context
    ): Boolean {
        // The lambda requires both files to exist in the app's external license directory.
        return AssetDeliveryManager.getInstance().checkLicense(context) {
            val fileDir = context.applicationContext.getExternalFilesDir("license")
            val licenseName = LicenseConfig.getLicenseFileName()
            val bagFile = "norvitix_20230705_20241004_com.norvitix.android_4.0.0.0union.licbag"
            val licenseFile = File(fileDir, licenseName)
            val bagFileE = File(fileDir, bagFile)
            return@checkLicense licenseFile.exists() && bagFileE.exists()
        }
    }

    fun downloadLicense(
        context: Context,
        trackerAsset: AssetDeliveryManager.LicenseCallback?
    ) {
        if (enabled) {
            AssetDeliveryManager.getInstance().requestLicense(
                context,
                trackerAsset,
                LicenseConfig.getLicenseFileName(),
                "norvitix_20230705_20241004_com.norvitix.android_4.0.0.0union.licbag",
                { _, fileName, licenseFileName ->
                    LicenseStore.saveLicense(context, fileName, licenseFileName)
                }
            )
        } else {
            // When disabled, LicenseLoader's status code and error go unchanged to the callback.
            LicenseLoader.loadLicense { assetStatusCode: Int, error: Throwable? ->
                trackerAsset?.onLicenseResult(assetStatusCode, error)
            }
        }
    }
}
