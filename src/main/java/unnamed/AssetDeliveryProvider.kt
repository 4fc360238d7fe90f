/*
 * Declares an abstract provider that reports asset status, checks availability, loads assets and
 * downloads them by key, plus a process-wide singleton for it. Callers register a concrete
 * provider with initialize and later fetch it with requireInstance, which throws until initialize
 * has run. The companion also owns one supervisor job and an IO-dispatched scope built on it,
 * shared by every caller of scopeInstance. Progress is reported through ProgressCallback and
 * failures through ErrorCallback with a request type and the throwable.
 */
package unnamed

import android.content.Context

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class AssetDeliveryProvider {
    companion object {
        const val CODE_4 = 4
        const val CODE_5 = 5
        const val CODE_6 = 6
        private var instance: AssetDeliveryProvider? = null
        /**
         * A supervisor job, so one failing child coroutine does not cancel the others, while
         * cancelling this job cancels all of ioScope.
         */
        private val completableJob: CompletableJob = SupervisorJob()
        private val ioScope = CoroutineScope(Dispatchers.IO + completableJob)
        const val ASSET_DELIVERY_UTIL_TAG = "AssetDeliveryUtil"
        const val EDITOR_RES_DIR = "editor_res"

        fun jobInstance(): CompletableJob {
            return completableJob
        }

        fun scopeInstance(): CoroutineScope {
            return ioScope
        }

        @JvmStatic
        @Synchronized
        fun initialize(provider: AssetDeliveryProvider): AssetDeliveryProvider? {
            // Each call replaces any earlier provider; the provider just stored is returned.
            instance = provider
            return instance
        }

        @JvmStatic
        @Synchronized
        fun requireInstance(): AssetDeliveryProvider {
            // This check shares the companion lock with initialize, so it sees the latest
            // registered provider.
            if (instance == null) {
                throw NullPointerException("SSLProvider not init!")
            }
            return instance!!
        }

    }

    abstract suspend fun getAssetStatus(context: Context, dir: String): Int
    abstract fun isAssetAvailable(context: Context, aabExists: () -> Boolean): Boolean
    abstract fun loadAsset(
            context: Context,
            errorCallback: ErrorCallback,
            prefix: String,
            aabName: String,
            onComplete: (context: Context, dir: String, aabName: String) -> Unit
    )

    abstract suspend fun download(
            context: Context,
            downloadKeys: List<String>,
            progressCallback: ProgressCallback,
            onIsAlreadyDownloaded: () -> Unit
    )

    interface ProgressCallback {
        fun onProgress(percent: Int)
        fun onComplete()
    }

    fun interface ErrorCallback {
        fun onError(
                requestType: Int,
                errorCode: Throwable
        )
    }
}
