/*
 * Fetches an effect's file, plus any models it needs, and reports the outcome both to the task
 * machinery (notifySuccess/notifyFailure) and to an optional listener. execute first makes sure
 * the request has a file path. It finishes at once with success when local caching is on and a
 * usable file already sits there. A missing platform client, missing file URLs or a null
 * createPeriod result ends in failure with an IllegalArgumentException. With no required models a
 * single EffectFileDownloadTask runs; otherwise the file download, one ModelFetchTask per model
 * and a final state-marking task are composed with BaseTask.Builder and run as one graph.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.model.algorithm.FetchModelType
import com.ss.ugc.effectplatform.util.setCustomHttpHeaders

class DownloadEffectTask(
        val config: EffectConfig,
        val request: EffectItem,
        val retryCount: Int = 0,
        val listener: EffectFetchListener? = null
) : BaseTask() {
    companion object {
        const val TAG = "dag/DownloadEffectTask"
    }

    override fun execute() {
        // A path is assigned only when blank, so a path already on the request is kept and the
        // cache check and download both use it.
        if (request.filePath().isBlank()) {
            EffectPaths.assignFilePath(config.setSpanStyles(), request)
        }
        // check if exists
        if (LocalCacheConfig.isEnabled() && LocalFiles.exists(request.filePath()) && setCustomHttpHeaders(request.filePath())) {
            EffectLog.log(TAG, "fetchEffect: ${request.effectId()} name: ${request.name()} already exists!")
            // The cache hit needs caching enabled, the file present and the setCustomHttpHeaders
            // check on that path all true; the graph hears at once, the listener through
            // postCallback.
            notifySuccess()
            postCallback { listener?.onSuccess() }
            return
        }
        // download
        val modelConfig = AlgorithmModelManager.instance().effectConfig()
        val effectPlatform = config.getForInit().getAuthRequestContext() as PlatformClient?
        if (effectPlatform == null || request.fileUrls() == null || config.createPeriod() == null) {
            val exception = IllegalArgumentException("missing necessary parameters")
            notifyFailure(exception)
            postCallback { listener?.onFail(exception) }
            return
        }
        // Both null and an empty result take the single-download path below.
        val requiredModels = ModelRequirements.resolve(request, config.getCallingPid())
        // Without required models the file download reports straight to this task and the listener.
        if (requiredModels.isNullOrEmpty()) {
            EffectFileDownloadTask(
                effectPlatform,
                request.fileUrls()!!,
                config.setSpanStyles(),
                request.filePath(),
                request.verifyFile() ?: true,
                config.resizeBeatTrackingNum().getAuthRequestContext() as EffectDiskCache,
                request.checksum(),
                {
                    // In this branch the listener is called from the download's own callback
                    // rather than through postCallback.
                    notifySuccess()
                    listener?.onSuccess()
                },
                listener?.let { it::onProgress },
                { e ->
                    notifyFailure(e)
                    listener?.onFail(e)
                }
            ).execute()
            return
        }
        // Only onProgress is passed, so this download's completion is reported through the
        // composed graph, not by its own callbacks.
        val fileDownloadTask = EffectFileDownloadTask(
            effectPlatform,
            request.fileUrls()!!,
            config.setSpanStyles(),
            request.filePath(),
            request.verifyFile() ?: true,
            config.resizeBeatTrackingNum().getAuthRequestContext() as EffectDiskCache,
            request.checksum(),
            onProgress = listener?.let { it::onProgress }
        )
        // marks the models as fetched once every fetch task has run
        val onNext = object : BaseTask() {
            override fun execute() {
                // Calls update with the outer task's retryCount and true on the fetch state kept
                // for this config.
                ModelFetchStates.of(this@DownloadEffectTask.config).update(this@DownloadEffectTask.retryCount, true)
                notifySuccess()
            }

            override fun taskId(): String {
                return ""
            }

            override fun cancel() {
            }
        }
        val compose = BaseTask.Builder(config.createPeriod()).add(fileDownloadTask).add(onNext)
        // Every value except modelName comes from the same modelConfig, so all ModelFetchTasks
        // share source, cache, key and zip flag.
        for (modelName in requiredModels) {
            val modelSource = ModelSource(modelConfig.getPercentDownloaded(), modelConfig.isLayoutRequested())
            val modelCache = ModelCacheRegistry.find(modelConfig.isCompatVectorFromResourcesEnabled()) as ModelDiskCache
            val cacheKey = modelConfig.isCompatVectorFromResourcesEnabled()
            val isZipType = modelConfig.B() == FetchModelType.ZIP
            // before(onNext) orders each model fetch ahead of onNext.
            compose.add(ModelFetchTask(effectPlatform, modelSource, modelCache, modelName, cacheKey, isZipType, retryCount))
                .before(onNext)
        }
        // The graph's overall result is reported once, to notify and to the listener via
        // postCallback.
        compose.onSuccess {
            notifySuccess()
            postCallback { listener?.onSuccess() }
        }.onFailure { e ->
            notifyFailure(e)
            postCallback { listener?.onFail(e) }
        }.build().execute()
    }

    override fun taskId(): String {
        return ""
    }

    override fun cancel() {
    }
}
