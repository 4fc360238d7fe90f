/*
 * Downloads a resource by trying the spec's base URL joined with each file name in turn, and saves
 * the first response with status 200 to filePath. The result goes through runOnTask, which calls
 * onSuccess(1f) or onFailure(0f, status) on whatever setCustomHttpHeaders(taskName) returns, then
 * calls getAuthRequestContext(taskName). A missing base URL fails with code 10015 before any
 * attempt is made.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

/**
 *  下载特效任务
 *  1. 找到文件下载url
 *  2. 下载
 *  3. 保存
 */
class DownloadResourceTask(
    private val effectConfig: EffectConfig,
    private val resourceSpec: ResourceSpec,
    private val filePath: String,
    private val taskName: String
) : Task(taskName) {

    companion object {
        const val TAG = "DownloadResourceTask"
    }

    override fun execute() {
        val baseUrl = resourceSpec.baseUrl
        if (baseUrl == null) {
            reportStatus(
                TaskFailure(10015)
            )
            return
        }

        var lastException: Exception? = null
        for (fileName in resourceSpec.fileNames) {
            // Cancellation is checked only before each attempt, and returning here reports neither
            // success nor failure.
            if (isCancelled) return

            // A blank name means the base URL itself is fetched; for example, base "b/" with name
            // "a.zip" fetches "b/" followed by the normalized "a.zip".
            val url = if (fileName.isBlank()) {
                baseUrl
            } else {
                "${baseUrl}${PathUtils.normalize(fileName)}"
            }
            try {
                Logger.d(TAG, "download $url start!")
                val downloadRequest: DownloadRequest = DownloadRequest(
                    url, HTTPMethod.GET
                )
                // With no auth request context the response is null, so the failure branch runs
                // with a null error message.
                val response: DownloadResponse? = effectConfig
                    .forInit
                    .getAuthRequestContext()
                    ?.download(
                        downloadRequest
                    )
                if (response?.statusCode == 200) {
                    // Any existing file is deleted before saving.
                    if (FileUtils.exists(filePath)) {
                        FileUtils.delete(filePath)
                    }
                    FileUtils.ensureParent(filePath)
                    FileSaver.save(
                        file = filePath,
                        source = BodyProvider(response.body)
                    )
                    // Returning after success skips the remaining file names and the failure
                    // report below.
                    runOnTask {
                        effectConfig
                            .canKeepMediaPeriodHolder()
                            .setCustomHttpHeaders(taskName)?.onSuccess(1f)
                        effectConfig
                            .canKeepMediaPeriodHolder()
                            .getAuthRequestContext(taskName)
                    }
                    return
                } else {
                    Logger.w(TAG, "download $url failed! errorMsg: ${response?.errorMessage}. retrying")
                    // Each failed attempt overwrites this, so the report carries the latest
                    // failure.
                    lastException = RuntimeException(response?.errorMessage)
                }
            } catch (e: Exception) {
                lastException = e
                Logger.e(TAG, "download $url failed!", e)
            }
        }
        // Every attempt either returns or sets lastException, so code 10002 is reported only when
        // fileNames is empty.
        if (lastException != null) {
            reportStatus(
                TaskFailure(lastException)
            )
        } else {
            reportStatus(
                TaskFailure(10002)
            )
        }
    }

    override fun onFinish() {
    }

    private fun reportStatus(status: TaskFailure) {
        runOnTask {
            effectConfig
                .canKeepMediaPeriodHolder()
                .setCustomHttpHeaders(taskName)?.onFailure(0f, status)
            effectConfig
                .canKeepMediaPeriodHolder()
                .getAuthRequestContext(taskName)
        }
    }
}
