/*
 * Downloads a file by trying each URL in turn through a pipeline: an HTTP request, then saving the
 * response with progress reporting and the md5, and an extra unzip step when zip is set.
 * FileDownloadTask builds a DownloadWorker from its fields and runs it on DownloadExecutor. The
 * worker's results come back through a callback that forwards to the task's optional lambdas.
 */
package unnamed

import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

// 基础下载任务
open class FileDownloadTask(
    val config: DownloadConfig,
    var urls: List<String>,
    var dirName: String,
    var fileName: String,
    var zip: Boolean = false,
    var cache: CacheStrategy? = null,
    var md5: String? = null,
    var onStart: (() -> Unit)? = null,
    var onProgress: ((Int, Long) -> Unit)? = null,
    var onError: ((Exception) -> Unit)? = null
) : BaseDownloadTask() {

    override fun getChecksum(): String {
        return md5 ?: ""
    }

    /**
     * The worker gets the field values as they are at this call, so reassigning urls, dirName and
     * the other fields afterwards does not change a download already submitted.
     */
    override fun execute() {
        // 创建下载任务并提交到执行器
        val worker = DownloadWorker(
            config, urls, dirName, fileName, zip, cache, md5,
            object : DownloadCallback {
                override fun onProgress(progress: Int, downloadedBytes: Long) {
                    onProgress?.invoke(progress, downloadedBytes)
                }

                override fun onSuccess() {
                    finishDownload()
                    onStart?.invoke()  // 应该是返回下载任务成功
                }

                // The task's own handleError runs before the caller's onError lambda, and the
                // lambda is skipped when null.
                override fun onError(e: Exception) {
                    handleError(e)
                    onError?.invoke(e)
                }
            }
        )
        DownloadExecutor.instance.execute(worker)
    }

    override fun cancel() {
    }

    // 下载工作线程
    internal class DownloadWorker(
        private val config: DownloadConfig,
        var urls: List<String>,
        var dirName: String,
        var fileName: String,
        var zip: Boolean = false,
        var cache: CacheStrategy?,
        var md5: String? = null,
        callback: DownloadCallback
    ) : BaseDownloadWorker(fileName, callback) {

        override fun getChecksum(): String = md5 ?: ""

        /**
         * Both branches yield the same PipelineStep type, so the URL loop below does not depend on
         * zip.
         */
        override fun download(callback: DownloadCallback) {
            // 构建下载管道
            val pipeline: PipelineStep<NetworkRequest, String> = if (zip) {
                // 带解压的下载管道
                val httpExecutor = HttpExecutor(config)
                // In the zip branch the response is saved as fileName plus ".zip". Here cache goes
                // to Unzipper and not to the saver, unlike the plain branch.
                val saver = ResponseSaver(dirName, "$fileName.zip", callback::onProgress, md5)
                val saveStep = object : PipelineStep<NetworkRequest, String> {
                    override fun process(input: NetworkRequest): String = saver.process(httpExecutor.process(input))
                }
                val unzipper = Unzipper(fileName, cache)
                object : PipelineStep<NetworkRequest, String> {
                    override fun process(input: NetworkRequest): String = unzipper.process(saveStep.process(input))
                }
            } else {
                // 普通下载管道
                val httpExecutor = HttpExecutor(config)
                val saver = ResponseSaver(dirName, fileName, callback::onProgress, md5, cache)
                object : PipelineStep<NetworkRequest, String> {
                    override fun process(input: NetworkRequest): String = saver.process(httpExecutor.process(input))
                }
            }

            var lastException: Exception? = null

            // URLs are tried in list order, and the first one whose pipeline does not throw ends
            // the loop with one success notice. For example, with [a, b], if a throws and b
            // succeeds, only success is posted. If every URL fails, the last exception is
            // reported. An empty list reports a generic RuntimeException.
            for (url in urls) {
                val request = NetworkRequest(url, HTTPMethod.GET, useCache = false)
                try {
                    pipeline.process(request)
                } catch (e: Exception) {
                    lastException = e
                    continue
                }
                notifySuccess()
                return  // 成功则返回
            }

            // 所有URL尝试均失败
            notifyError(lastException ?: RuntimeException("file download failed"))
        }

        /**
         * Both outcomes are handed to post rather than calling the callback directly.
         */
        private fun notifySuccess() {
            post { callback.onSuccess() }
        }

        private fun notifyError(e: Exception) {
            post { callback.onError(e) }
        }

        override fun cancel() {}
    }
}
