/*
 * Each public request method follows the same steps: it takes a new task key, registers the
 * optional callback under that key with the listener holder from effectConfig, commits a task
 * object through createPeriod(), and returns the key so callers can match results to requests. The
 * methods differ mainly in which task class they build and what arguments they pass to it.
 * dispatchSource chooses between the single-panel path and the private resource path by source
 * type, and wraps the sticker listener in a matching adapter. syncPreloadedEffects and
 * handleLambda work synchronously, against the key-value store and the file system.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

/**
 * effectConfig is the only state: it supplies the listener holder, the executor from
 * createPeriod(), the JSON converter, the key-value store and the base directory used below.
 */
class SamplerValue(private val effectConfig: EffectConfig) {
    fun requestWithHeaders(
        params: List<String>?,
        headers: Map<String, String>?,
        callback: ResultListener<List<EffectPanel>>? = null
    ): String {
        // The same key ties the registered listener to the task built below, so it must be created
        // before either.
        val taskKey = TaskIdGenerator.instance.newTaskId()
        callback?.let {
            // The listener is registered before the commit, so it is already stored under this key
            // by the time the task can run.
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        // If createPeriod() returns null, no task is committed, but the key is still returned.
        effectConfig.createPeriod()?.commit(
            FetchPanelListTask(effectConfig, params, taskKey, headers)
        )
        return taskKey
    }

    fun requestPlain(
        params: List<String>?,
        headers: Map<String, String>?,
        callback: ResultListener<EffectListResponse>? = null
    ): String {
        val taskKey = TaskIdGenerator.instance.newTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        // Passing false here is the only difference from requestCached, which passes true to the
        // same task class.
        effectConfig.createPeriod()?.commit(
            FetchEffectListTask(effectConfig, params, taskKey, headers, false)
        )
        return taskKey
    }

    fun requestCached(
        params: List<String>?,
        headers: Map<String, String>?,
        callback: ResultListener<EffectListResponse>? = null
    ): String {
        val taskKey = TaskIdGenerator.instance.newTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        effectConfig.createPeriod()?.commit(
            FetchEffectListTask(effectConfig, params, taskKey, headers, true)
        )
        return taskKey
    }

    fun requestSingle(
        panelName: EffectPanel,
        pageCountAsPanelSize: Boolean,
        callback: PanelListener? = null
    ): String {
        val taskKey = TaskIdGenerator.instance.newTaskId()
        val categoryName = panelName.getName()
        // A blank panel name fails at once with code 10014, with no listener registered and no
        // task committed. The returned key is then not used by any task.
        if (categoryName.isBlank()) {
            callback?.notifyFailure(
                panelName,
                ExceptionResult(10014)
            )
            return taskKey
        }
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        // Note that the two task constructors take panelName and effectConfig in different orders.
        val request = if (pageCountAsPanelSize) {
            FetchPagedPanelTask(effectConfig, panelName, taskKey)
        } else {
            FetchPanelTask(panelName, effectConfig, taskKey)
        }
        effectConfig.createPeriod()?.commit(request)
        return taskKey
    }

    fun requestList(
        panelNames: List<EffectPanel>,
        categoryRequestType: CategoryRequestType?,
        callback: ResultListener<List<EffectPanel>>? = null
    ): String {
        val taskKey = TaskIdGenerator.instance.newTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        effectConfig.createPeriod()?.commit(
            FetchPanelsTask(effectConfig, panelNames, taskKey, categoryRequestType)
        )
        return taskKey
    }

    /**
     * Differs from requestMap only in committing MapAbiRequestTask instead of MapRequestTask.
     */
    fun requestMapAbi(extraParams: Map<String, String>?, callback: ResultListener<MapResponse>?): String {
        val taskKey = TaskIdGenerator.instance.newTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        effectConfig.createPeriod()?.commit(
            MapAbiRequestTask(effectConfig, taskKey, extraParams)
        )
        return taskKey
    }

    fun requestMap(extraParams: Map<String, String>?, callback: ResultListener<MapResponse>?): String {
        val taskKey = TaskIdGenerator.instance.newTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        effectConfig.createPeriod()?.commit(
            MapRequestTask(effectConfig, taskKey, extraParams)
        )
        return taskKey
    }

    @Deprecated("replace with searchEffects()")
    fun requestStrings(
        panelName: String,
        query: String,
        offset: Int,
        count: Int,
        sdkExtras: Map<String, String>?,
        callback: ResultListener<SearchResponse>? = null
    ): String {
        val taskKey = TaskIdGenerator.instance.newTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        effectConfig.createPeriod()?.commit(
            SearchTask(
                effectConfig,
                panelName,
                query,
                offset,
                count,
                sdkExtras,
                taskKey
            )
        )
        return taskKey
    }

    /**
     * Same flow as requestStrings, but it builds SearchEffectsTask and reports a
     * SearchEffectsResponse.
     */
    fun requestStringsAlt(
        panelName: String,
        queryLanguage: String,
        offset: Int,
        count: Int,
        sdkExtras: Map<String, String>?,
        callback: ResultListener<SearchEffectsResponse>? = null
    ): String {
        val taskKey = TaskIdGenerator.instance.newTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        effectConfig.createPeriod()?.commit(
            SearchEffectsTask(effectConfig, panelName, queryLanguage, offset, count, sdkExtras, taskKey)
        )
        return taskKey
    }

    fun requestEmpty(
        callback: ResultListener<InfoResponse>? = null
    ): String {
        val taskKey = TaskIdGenerator.instance.newTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        effectConfig.createPeriod()?.commit(
            FetchInfoTask(effectConfig, taskKey)
        )
        return taskKey
    }

    /**
     * The callback comes before the required isNew, so callers that omit the callback must pass
     * isNew by name.
     */
    fun requestWithFlag(
        callback: ResultListener<FlagResponse>? = null,
        isNew: Boolean
    ): String {
        val taskKey = TaskIdGenerator.instance.newTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        effectConfig.createPeriod()?.commit(
            FlagRequestTask(effectConfig, taskKey, isNew)
        )
        return taskKey
    }

    // Merges the stored preloaded entries matching the given keys into the result, then stores the result again.
    fun syncPreloadedEffects(result: PreloadedEffects, provideAlgorithmPanel: List<String>, tabCategories: List<String>) {
        // A null store leaves json null, so no stored entries are merged, but the result's lists
        // are still set and an attempt is made to write it back.
        val store = effectConfig.resizeBeatTrackingNum().get() as KeyValueStore?
        val json = store?.getString("preloaded_effects")

        var preloadPanels = mutableListOf<PreloadedEffect>()
        var preloadTabs = mutableListOf<PreloadedEffect>()

        // Missing or blank JSON leaves both lists empty, so result stays as passed in.
        if (!json.isNullOrBlank()) {
            // Any parse failure is swallowed and treated the same as having no stored data.
            val response = try {
                effectConfig.getCallingPid()?.fromJson(json, PreloadedEffects::class)
            } catch (t: Throwable) {
                null
            }
            if (response != null) {
                // Only stored panels whose key appears in provideAlgorithmPanel survive. For
                // example, stored keys a, b and c with provideAlgorithmPanel [b] keep only b. Tabs
                // are filtered the same way against tabCategories.
                preloadPanels = response.getPanels()
                    ?.filter { provideAlgorithmPanel.contains(it.getKey()) }
                    ?.toMutableList() ?: mutableListOf()

                preloadTabs = response.getTabs()
                    ?.filter { tabCategories.contains(it.getKey()) }
                    ?.toMutableList() ?: mutableListOf()
            }
        }

        (result.getPanels()
            ?.apply { addAll(preloadPanels) } ?: preloadPanels)
            .also { result.setPanels(it) }

        (result.getTabs()
            ?.apply { addAll(preloadTabs) } ?: preloadTabs)
            .also { result.setTabs(it) }

        // Before this point, the filtered entries have been appended in place to any list result
        // already held, without removing duplicates, or they became result's list if it had none.
        // The merged result is then serialized and written under the same key, and any failure is
        // silently ignored.
        try {
            // The store is looked up again here rather than reusing the earlier value.
            effectConfig.getCallingPid()?.toJson(result, PreloadedEffects::class)?.let {
                (effectConfig.resizeBeatTrackingNum().get() as KeyValueStore?)?.putString("preloaded_effects", it)
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * callback has no default even though the parameters before it do, so it must always be
     * passed, usually by name.
     */
    fun requestUrl(
        url: String,
        referer: String? = null,
        httpHeaders: Map<String, String>? = null,
        useOpenSdk: Boolean = false,
        callback: ResultListener<UrlResponse>?
    ): String {
        val taskKey = TaskIdGenerator.instance.newTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        val request = UrlRequestTask(
            effectConfig,
            taskKey,
            url,
            referer,
            httpHeaders,
            useOpenSdk
        )
        effectConfig.createPeriod()?.commit(request)
        return taskKey
    }

    fun requestLambda(
        requestParam: ResourceRequest,
        callback: ResourceListener? = null
    ): String {
        val taskKey = TaskIdGenerator.instance.newTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        effectConfig.createPeriod()?.commit(
            ResourceRequestTask(effectConfig, requestParam, taskKey)
        )
        return taskKey
    }

    fun dispatchSource(stickerParam: StickerParam, listener: StickerListener?) {
        // Source type 1 goes to the single-panel request with pageCountAsPanelSize false. Type 2
        // goes to the private resource request. Any other value fails synchronously with an
        // IllegalArgumentException, and no task is created.
        when (stickerParam.getSourceType()) {
            // The task keys returned by both branches are discarded, and progress is reported
            // through the sticker listener only.
            1 -> requestSingle(
                stickerParam.getPanel(),
                false,
                object : PanelListener {
                    // Progress, success and failure are all reported against stickerParam rather
                    // than the panel. onStart is ignored because the sticker listener has no
                    // matching callback.
                    override fun onProgress(categoryName: EffectPanel?, total: Int, cursor: Long) {
                        listener?.onProgress(stickerParam, total, cursor)
                    }

                    override fun notifySuccess(data: EffectPanel?) {
                        listener?.onSuccess(stickerParam)
                    }

                    override fun notifyFailure(data: EffectPanel?, errorCode: ExceptionResult) {
                        listener?.onFail(stickerParam, errorCode)
                    }

                    override fun onStart(categoryName: EffectPanel?) {}
                })
            2 -> requestPrivate(
                stickerParam.getSecondaryConfig(),
                object : ResourceListener {
                    // The resource adapter has no onStart and forwards the same three events as
                    // the panel adapter.
                    override fun onProgress(requestParam: ResourceRequest?, total: Int, cursor: Long) {
                        listener?.onProgress(stickerParam, total, cursor)
                    }

                    override fun notifySuccess(data: ResourceRequest) {
                        listener?.onSuccess(stickerParam)
                    }

                    override fun notifyFailure(data: ResourceRequest?, errorCode: ExceptionResult) {
                        listener?.onFail(stickerParam, errorCode)
                    }
                }
            )
            else -> listener?.onFail(
                stickerParam,
                ExceptionResult(
                    IllegalArgumentException("sticker source illegal")
                )
            )
        }
    }

    /**
     * This is the same flow as requestLambda but commits PrivateResourceRequestTask. Because it is
     * private, it is reachable only through dispatchSource.
     */
    private fun requestPrivate(
        requestParam: ResourceRequest,
        callback: ResourceListener?
    ): String {
        val taskKey = TaskIdGenerator.instance.newTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().addListener(taskKey, it)
        }
        effectConfig.createPeriod()?.commit(
            PrivateResourceRequestTask(effectConfig, requestParam, taskKey)
        )
        return taskKey
    }

    // Builds a local file path from the resource id and the extension of its resolved URL, then checks that it exists.
    fun handleLambda(requestParam: ResourceRequest): Boolean {
        // A path is derived only when the current one counts as missing. Otherwise the existing
        // path is checked as it is.
        if (PathValidator.instance.isMissing(requestParam.getFilePath())) {
            val filePath = ResourceUrlResolver
                .instance.resolveUrl(requestParam)
            var suffix = ""
            filePath?.let {
                // The extension is taken only if the last dot comes after the last slash and that
                // slash is not at index 0. For "a/b.png", 1 is in 1..<3, so the suffix is ".png".
                // For "a.b/c", the dot is before the slash, so the suffix stays empty.
                val endIndex = filePath.lastIndexOf("/")
                val extensionIndex = filePath.lastIndexOf(".")
                if (endIndex in 1..<extensionIndex) {
                    suffix = filePath.substring(extensionIndex)
                }
            }
            // The path is the base directory, the separator, the id and the suffix. For example,
            // id 42 with ".png" gives the base directory, the separator, then "42.png". This
            // overwrites requestParam's path as a side effect.
            requestParam.setFilePath(
                effectConfig.setSpanStyles() + FileHelper
                    .instance
                    .separator() + requestParam.getId() + suffix
            )
        }

        // Returns whether a file is actually present at the path, so it returns false when a path
        // was just derived but nothing exists there yet.
        return FileHelper
            .instance
            .exists(requestParam.getFilePath())
    }
}
