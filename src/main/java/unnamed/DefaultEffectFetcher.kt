/*
 * Serves effect fetches in two ways. fetch builds a new EffectFetchTask per spec from the
 * EffectConfigFetcher response. fetchEffects, queryEffects and updateEffects all delegate to one
 * shared task created at construction.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

class DefaultEffectFetcher(
    private val effectConfig: EffectConfig,
    private val client: EffectPlatformClient?,
    private val downloadQueue: DownloadQueue,
    private val repository: EffectRepository
) : EffectFetcher {

    /**
     * Shared task with no response or URL model, used only by the list methods below.
     */
    private val effectTask: EffectFetchTask = EffectFetchTask(
        response = null,
        effectUrlModel = null,
        httpClient = client,
        downloadQueue = downloadQueue,
        repository = repository,
        effectConfig = effectConfig
    )

    /**
     * The new task receives the spec as its URL model, and the result is cast to
     * FetchTask<FetchResult>.
     */
    override fun fetch(spec: FetchSpec): FetchTask<FetchResult> {
        val response = EffectConfigFetcher(effectConfig).fetch(spec)
        return (EffectFetchTask(
            response,
            spec,
            client,
            downloadQueue,
            repository,
            effectConfig,
        )) as FetchTask<FetchResult>
    }

    /**
     * Resolves the model through the singleton client, not the constructor's client. It returns an
     * empty list when no model resolves, or when the task throws, because runCatching maps any
     * exception to the default.
     */
    fun fetchEffects(id: Array<String>, maxChannelCount: Int = 0): Collection<EffectItem> {
        val model = EffectPlatformClient.Companion.getInstance().resolveModel(maxChannelCount) ?: return ArrayList()

        return runCatching {  effectTask.fetchEffects(maxChannelCount, id, model) }.getOrDefault(ArrayList())
    }

    fun queryEffects(id: Array<String>): List<EffectSummary> = effectTask.queryEffects(id)

    fun updateEffects(id: List<String>, upstreamPlan: Map<String, List<String>>) {
        effectTask.updateEffects(id, upstreamPlan)
    }
}
