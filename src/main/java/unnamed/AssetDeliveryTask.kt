/*
 * Downloads Play Asset Delivery packs, then copies the "editor_res" pack's assets and two license
 * files into the app's external files directories. fetchPacks cancels any earlier request for the
 * same packs, swaps in a fresh state listener and starts the fetch. That listener forwards every
 * status, asks once for mobile-data consent, and runs the callback on completion. prepareResources
 * does its file work on a background scope, cancels any still-running earlier job, and reports 0
 * or -1 with the error on the main thread. getPackStatus waits for the pack-state query off the
 * main thread and falls back to UNKNOWN.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.AssetPackState
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.model.AssetPackStatus
import com.belritec.util.Log
import com.google.android.gms.tasks.Tasks
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AssetDeliveryTask : AssetDeliveryBase() {

    /**
     * Readiness depends only on the supplied function; the context is not consulted.
     */
    override fun checkReady(context: Context, function: () -> Boolean): Boolean {
        return function()
    }

    /**
     * Holds the last registered listener so the next fetchPacks call can unregister it before
     * adding a new one.
     */
    private var listener: AssetPackStateUpdateListener? = null
    /**
     * Never reset, so each instance shows the cellular prompt at most once.
     */
    private var cellularConfirmationShown = false

    override suspend fun fetchPacks(
        context: Context,
        list: List<String>,
        enabled: AssetDeliveryBase.StatusListener?,
        function: () -> Unit
    ) {
        val assetPackManager =
            AssetPackManagerFactory.getInstance(context.applicationContext)
        // Stops any in-flight download of the same packs before the new fetch begins.
        assetPackManager.cancel(list)
        listener?.let { assetPackManager.unregisterListener(it) }
        val stateListener = object : AssetPackStateUpdateListener {
            override fun onStateUpdate(state: AssetPackState) {
                Log.d( "AssetDeliveryUtil", "${state.name()}: ${state.status()}")
                if (state.status() == AssetPackStatus.WAITING_FOR_WIFI) {
                    // Ask the user only once to allow the download over mobile data
                    if (context is Activity && !cellularConfirmationShown) {
                        val task = assetPackManager.showCellularDataConfirmation(context)
                        task.addOnSuccessListener {
                            Log.d( "AssetDeliveryUtil", "CellularDataConfirmation: $it")
                        }
                        cellularConfirmationShown = true
                    }
                }
                // The callback runs before unregistering, and the COMPLETED status is still
                // forwarded to the status listener below.
                if (state.status() == AssetPackStatus.COMPLETED) {
                    function.invoke()
                    assetPackManager.unregisterListener(this)
                }
                enabled?.onStatusChanged(state.status())
            }
        }
        // Stored before registering so a later fetchPacks call can remove this listener.
        listener = stateListener
        assetPackManager.registerListener(stateListener)
        assetPackManager.fetch(list)
    }

    private var fetchJob: Job? = null
    /**
     * With a SupervisorJob, one failed launch does not cancel the scope, so later calls can still
     * launch.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)
    override fun prepareResources(
        context: Context,
        headers: AssetDeliveryBase.ResultCallback?,
        firstName: String,
        secondName: String,
        function: (Context, String, String) -> Unit
    ) {
        // Only the newest call's job keeps running.
        fetchJob?.also { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        fetchJob = scope.launch {
            var code = 0
            var e: Throwable? = null
            try {
                val appContext = context.applicationContext
                val assetPackManager = AssetPackManagerFactory.getInstance(appContext)
                //asset 实际目录
                val sobAssetsDir =
                    File(
                        assetPackManager
                            .getPackLocation("editor_res")?.assetsPath() ?: ""
                    )
                //APP asset目录
                val sobAssetsDirExternal =
                    appContext.getExternalFilesDir("assets")
                //APP license目录
                val sobLicenseDirExternal =
                    appContext.getExternalFilesDir("license")
                // 外部目录不存在，先生成外部目录
                if (sobAssetsDirExternal != null && !sobAssetsDirExternal.exists()) {
                    sobAssetsDirExternal.mkdirs()
                }

                if (sobLicenseDirExternal != null && !sobLicenseDirExternal.exists()) {
                    sobLicenseDirExternal.mkdirs()
                }

                //只处理实际目录存在的情况
                if (sobAssetsDir.exists() && sobAssetsDirExternal != null && sobAssetsDirExternal.exists()) {
                    // Overwrite is true, so files already in the external folder are replaced by
                    // the pack's copies of the same name.
                    sobAssetsDir.copyRecursively(sobAssetsDirExternal, true)
                }

                // A license is copied only when missing, so an existing file is kept; for
                // firstName "a.lic" the source becomes "resource/LicenseBag.bundle/a.lic".
                val licenseFileNeed = File(sobLicenseDirExternal,firstName)
                if(!licenseFileNeed.exists()){
                    function.invoke(
                        context,
                        "resource/LicenseBag.bundle/$firstName",
                        licenseFileNeed.absolutePath
                    )
                }
                val buzLicenseFileNeed = File(sobLicenseDirExternal,secondName)
                if(!buzLicenseFileNeed.exists()) {
                    function.invoke(
                        context,
                        "resource/LicenseBag.bundle/$secondName",
                        buzLicenseFileNeed.absolutePath
                    )
                }

                code = 0
                e = null
            } catch (ex: Throwable) {
                // Any throwable from the copy steps is reported as -1 together with the error.
                code = -1
                e = ex
            }
            // The result callback runs on the main thread for both success and failure.
            withContext(Dispatchers.Main) {
                headers?.onResult(code, e)
            }
        }
    }

    override suspend fun getPackStatus(context: Context, packName: String): Int {
        val assetPackManager = AssetPackManagerFactory.getInstance(context.applicationContext)
        return try {
            // The task answers later, so its result is awaited off the main thread.
            val assetPackStates = withContext(Dispatchers.IO) {
                Tasks.await(assetPackManager.getPackStates(listOf(packName)))
            }
            // A pack missing from the result, or any failure in the query, becomes null, which the
            // elvis turns into UNKNOWN.
            assetPackStates.packStates()[packName]?.status()
        } catch (e: Throwable) {
            null
        } ?: AssetPackStatus.UNKNOWN
    }
}
