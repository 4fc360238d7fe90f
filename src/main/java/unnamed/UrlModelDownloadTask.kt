/*
 * Runs a retrying download: it resolves a fetch location from the model, fetches it with GET
 * through the config's network client and streams the body into the model's filePath, trying up to
 * the configured count. Outcomes reach the url-keyed listener through notifySuccess, notifyFail or
 * notifyProgress, each under writeLock. cancel only drops that listener, and run checks isCanceled
 * only at the start of each attempt.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

import java.io.IOException

/**
 * Downloads the file of a model with retries and reports progress, success or failure
 * to the listener registered under [url].
 */
class UrlModelDownloadTask(
    private val config: EffectConfig,
    private val callback: DownloadableModel,
    private val url: String
) : BaseTask(url) {

    override fun run() {
        // Attempt count; zero or less means the loop never runs and no listener is notified.
        val retryTimes = config.valueOfTouchPositionAbsolute

        // Without a resolved location the task ends silently, with no failure reported.
        val outputFile = ModelUrlResolver.resolveUrl(callback) ?: return

        var tmpLocation: String? = null

        for (attempt in 0 until retryTimes) {
            if (isCanceled()) {
                return
            }

            val lastException: Exception = try {
                // An existing file at filePath only repoints the icon path to a .gif named after
                // the model; the download still runs.
                if (FileChecker.exists(callback.filePath)) {
                    callback.updateIconPath(
                        config.setSpanStyles() + FileManager.pathSeparator() + callback.name + ".gif"
                    )
                }

                try {
                    val taskResult = download(outputFile, callback.filePath)
                    if (taskResult == null) {
                        notifySuccess(callback)
                        return
                    }
                    if (attempt == retryTimes - 1) {
                        notifyFail(taskResult)
                        return
                    }
                    // Failed results before the last attempt are retried without being kept; only
                    // the final attempt's result is reported.
                    tmpLocation = outputFile
                    continue
                } catch (e: Exception) {
                    tmpLocation = outputFile
                    e
                }
            } catch (e: Exception) {
                e
            }

            // Exceptions are reported only on the final attempt, wrapped with the fetched location
            // and its resolved IP.
            if (attempt == retryTimes - 1) {
                val taskResult = UrlModelTaskResult(lastException)
                taskResult.setRequestInfo(tmpLocation, "", tmpLocation?.let { IpResolver.getIpAddress(it) })
                notifyFail(taskResult)
                return
            }
        }
    }

    override fun cancel() {
        writeLock {
            config.canKeepMediaPeriodHolder().removeListener(url)
        }
    }

    private fun notifySuccess(callback: DownloadableModel) {
        writeLock {
            config.canKeepMediaPeriodHolder().getListener(url)?.onSuccess(callback)
            config.canKeepMediaPeriodHolder().removeListener(url)
        }
    }

    private fun notifyFail(result: UrlModelTaskResult) {
        writeLock {
            config.canKeepMediaPeriodHolder().getListener(url)?.onFail(callback, result)
            config.canKeepMediaPeriodHolder().removeListener(url)
        }
    }

    /**
     * Progress reaches only listeners that implement ProgressDownloadListener, and the listener
     * stays registered afterwards.
     */
    private fun notifyProgress(progress: Int, totalSize: Long) {
        writeLock {
            (config.canKeepMediaPeriodHolder().getListener(url) as? ProgressDownloadListener)
                ?.onProgress(callback, progress, totalSize)
        }
    }

    @Throws(IOException::class)
    private fun download(tmpLocation: String, checkSum: String?): UrlModelTaskResult? {
        // A missing target path fails with 10014 before any request is sent.
        if (checkSum == null) {
            return UrlModelTaskResult(10014)
        }
        val request = NetRequest(tmpLocation, HTTPMethod.GET)
        val response = config.forInit.get()?.fetchFromNetwork(request)
        // A null response and any status other than 200 both map to result 400.
        if (response == null || response.statusCode != 200) {
            return UrlModelTaskResult(400)
        }

        val outputFile = InputStreamSource(response.bodyStream)
        val md5 = FileManager.openFileSink(checkSum)

        // If no sink could be opened, the body is not read and the result is 10012.
        return if (md5 != null) {
            StreamCopier.copy(outputFile, md5, response.contentLength) { progress: Int, totalSize: Long ->
                notifyProgress(progress, totalSize)
            }
            null
        } else {
            UrlModelTaskResult(10012)
        }
    }
}
