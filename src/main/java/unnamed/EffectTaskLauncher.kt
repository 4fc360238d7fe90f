/*
 * Callers keep the id each method returns to match later results to the request, and every method
 * except updateLocale returns it. Four methods choose between a plain task and a ...WithParams
 * task by a Boolean (requirements or isChannelReq), and only the WithParams branch receives
 * lunheInfo. No result is computed here, and the class keeps no state of its own beyond
 * effectConfig, which supplies both the listener holder from canKeepMediaPeriodHolder() and the
 * executor from createPeriod().
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

// Each call registers its listener under a fresh task id and hands the task to the config's executor.
class EffectTaskLauncher(private val effectConfig: EffectConfig) {

    /**
     * Returns the id at once, before the task has run, so the response reaches the caller only
     * through the listener stored under that id. When requirements is true, FetchEffectListTask is
     * built and lunheInfo is not passed on, so the map matters only when requirements is false.
     */
    fun fetchEffectList(
        panel: String,
        requirements: Boolean,
        lunheInfo: Map<String, String>? = null,
        callback: ResultListener<EffectChannelResponse>? = null
    ): String {
        // The id is generated first because both the listener registration and the task
        // constructor need the same value.
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            // Registration happens before execute, so the listener is already stored under taskId
            // when the task is handed over. A null callback skips registration, but the task is
            // still queued.
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        val task = if (requirements) {
            FetchEffectListTask(effectConfig, panel, taskId)
        } else {
            FetchEffectListWithParamsTask(effectConfig, panel, lunheInfo, taskId)
        }
        // Because of the ?. call, nothing is executed when createPeriod() yields null, yet the id
        // is still returned and any listener registered above stays stored.
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    /**
     * Takes no panel name, unlike the list calls, and lunheInfo goes straight into
     * LoadPanelInfoTask together with the id.
     */
    fun loadPanelInfo(
        lunheInfo: Map<String, String>?,
        callback: ResultListener<PanelInfoResponse>? = null
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        val task = LoadPanelInfoTask(effectConfig, lunheInfo, taskId)
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    /**
     * cursor and count pass unchanged to either task. callback has no default, so it must be
     * given, though it may be null.
     */
    fun loadEffectListByPanel(
        panel: String,
        requirements: Boolean,
        category: String?,
        cursor: Int,
        count: Int,
        isChannelReq: Boolean,
        lunheInfo: Map<String, String>? = null,
        callback: ResultListener<PanelEffectsResponse>?
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        // For example, isChannelReq = true with a non-empty lunheInfo builds LoadPanelEffectsTask,
        // and the map is not used at all.
        val task = if (isChannelReq) {
            LoadPanelEffectsTask(
                effectConfig,
                panel,
                taskId,
                requirements,
                category,
                cursor,
                count
            )
        } else {
            LoadPanelEffectsWithParamsTask(
                effectConfig,
                panel,
                taskId,
                requirements,
                category,
                cursor,
                count,
                lunheInfo
            )
        }
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    /**
     * The taskId parameter is only an input to FetchEffectChildrenTask, not the id of this
     * request. The listener is stored under newTaskId, and that is what the method returns, so
     * callers must match results on the returned value rather than the argument.
     */
    fun getEffectChildrenList(
        taskId: String,
        extra: String? = null,
        timeout: Int? = null,
        lunheInfo: Map<String, String>? = null,
        callback: ResultListener<EffectChildrenResponse>? = null,
        requirements: Boolean = false
    ): String {
        val newTaskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(newTaskId, it)
        }
        effectConfig.createPeriod()?.execute(
            FetchEffectChildrenTask(
                effectConfig,
                taskId,
                newTaskId,
                extra,
                timeout,
                lunheInfo,
                requirements
            )
        )
        return newTaskId
    }

    /**
     * carrierRegion, oversea and lunheInfo default to null and are passed to the task as they are,
     * while currentPath and locale are required.
     */
    fun fetchLocalEffectButton(
        currentPath: String,
        locale: String,
        carrierRegion: String? = null,
        oversea: Int? = null,
        lunheInfo: Map<String, String>? = null,
        callback: ResultListener<LocalEffectButtonResponse>? = null
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        effectConfig.createPeriod()?.execute(
            FetchLocalEffectButtonTask(
                effectConfig,
                currentPath,
                locale,
                taskId,
                carrierRegion,
                oversea,
                lunheInfo
            )
        )
        return taskId
    }

    /**
     * Uses the same split as loadEffectListByPanel: FetchAreaListTask without lunheInfo when
     * isChannelReq is true, and FetchAreaListWithParamsTask with it otherwise. cityName and token
     * may be null and are forwarded unchanged.
     */
    fun getAreasListByPanel(
        panelName: String,
        cityName: String?,
        havePoi: Int,
        flush: Int,
        count: Int,
        token: String?,
        isChannelReq: Boolean,
        lunheInfo: Map<String, String>? = null,
        callback: ResultListener<AreaListResponse>?
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        val task = if (isChannelReq) {
            FetchAreaListTask(
                effectConfig,
                panelName,
                taskId,
                cityName,
                havePoi,
                flush,
                count,
                token
            )
        } else {
            FetchAreaListWithParamsTask(
                effectConfig,
                panelName,
                taskId,
                cityName,
                havePoi,
                flush,
                count,
                token,
                lunheInfo
            )
        }
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    /**
     * Returns nothing, so the generated id never leaves this method, and the registered callback
     * is the only way to observe the outcome.
     */
    fun updateLocale(
        currentLocale: String,
        tag: Int,
        withUrl: Int,
        lunheInfo: Map<String, String>? = null,
        callback: ResultListener<LocaleUpdateResult>? = null
    ) {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        effectConfig.createPeriod()?.execute(
            UpdateLocaleTask(
                effectConfig,
                currentLocale,
                taskId,
                tag,
                withUrl,
                lunheInfo
            )
        )
    }

    /**
     * The callback receives only a Boolean rather than response data. The two version strings and
     * availableEffectVersion are forwarded to the task without checks.
     */
    fun fetchEffectChannelList(
        sdkVersion: String?,
        effectPlatformVersion: String?,
        availableEffectVersion: Int,
        lunheInfo: Map<String, String>?,
        callback: ResultListener<Boolean>?
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        val task = FetchEffectChannelListTask(
            effectConfig,
            taskId,
            sdkVersion,
            effectPlatformVersion,
            availableEffectVersion,
            lunheInfo
        )
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    /**
     * All search parameters travel inside the single request object, and the result is delivered
     * as one EffectModel.
     */
    fun searchEffect(
        request: EffectSearchRequest,
        callback: ResultListener<EffectModel>?
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        val task = SearchEffectTask(effectConfig, request, taskId)
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    /**
     * algoName may be null and is forwarded as is. The callback is typed to EffectChannelResponse,
     * the same type fetchEffectList uses.
     */
    fun downloadAlgorithmModel(
        algoName: String?,
        callback: ResultListener<EffectChannelResponse>?
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        val task = DownloadAlgorithmModelTask(effectConfig, algoName, taskId)
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    /**
     * Has no lunheInfo parameter, so none reaches FetchEffectListOverseasTask. fileHash may be
     * null.
     */
    fun fetchEffectListOverseas(
        panel: String,
        fileHash: String?,
        cursor: Int,
        count: Int,
        category: String? = null,
        callback: ResultListener<EffectListResponse>?
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        val task = FetchEffectListOverseasTask(
            effectConfig,
            taskId,
            panel,
            fileHash,
            cursor,
            count,
            category
        )
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    /**
     * panelName is nullable here, unlike the panel arguments of most other methods.
     */
    fun fetchEffectListCustom(
        panelName: String?,
        id: Int,
        count: Int,
        category: String? = null,
        lunheInfo: Map<String, String>? = null,
        callback: ResultListener<EffectListResponse>?
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        val task = FetchEffectListCustomTask(
            effectConfig,
            taskId,
            panelName,
            id,
            count,
            category,
            lunheInfo
        )
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    fun fetchLinkPanelInfo(
        id: Int,
        tag: Int,
        lunheInfo: Map<String, String>?,
        callback: ResultListener<LinkPanelInfo>?
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        val task = FetchLinkPanelInfoTask(effectConfig, id, tag, taskId, lunheInfo)
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    /**
     * cursor and count are nullable Ints and are forwarded as null when absent. lunheInfo reaches
     * only FetchCategoryEffectsWithParamsTask, which is used when isChannelReq is false.
     */
    fun fetchEffectListByCategoryName(
        panelName: String,
        cursor: Int?,
        count: Int?,
        lunheInfo: Map<String, String>? = null,
        isChannelReq: Boolean,
        callback: ResultListener<CategoryEffectsResponse>? = null
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        val task = if (isChannelReq) {
            FetchCategoryEffectsTask(
                effectConfig,
                panelName,
                cursor,
                count,
                taskId
            )
        } else {
            FetchCategoryEffectsWithParamsTask(
                effectConfig,
                panelName,
                cursor,
                count,
                lunheInfo,
                taskId
            )
        }
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    /**
     * lunheInfo is typed HashMap rather than Map, so a read-only Map cannot be passed without
     * copying. The three String arguments are non-null, while the image sizes and extra may be
     * null.
     */
    fun fetchPanelListV2(
        effectIds: String,
        extraTag: String,
        groupType: String,
        imgWidth: Int?,
        imgHeight: Int?,
        extra: String?,
        lunheInfo: HashMap<String, String>?,
        callback: ResultListener<PanelListResponse>?
   ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        val task = FetchPanelListTask(
            effectConfig,
            effectIds,
            extraTag,
            groupType,
            imgWidth,
            imgHeight,
            extra,
            lunheInfo,
            taskId
        )
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    /**
     * Selects panels by responseType and groupType instead of effectIds. Otherwise it forwards the
     * same image size, extra and lunheInfo arguments as fetchPanelListV2.
     */
    fun fetchPanelListV2ByGroupType(
        responseType: Int,
        groupType: String,
        extraTag: String,
        imgWidth: Int?,
        imgHeight: Int?,
        extra: String?,
        lunheInfo: HashMap<String, String>?,
        callback: ResultListener<PanelListResponse>?
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        val task = FetchPanelListByGroupTypeTask(
            effectConfig,
            responseType,
            groupType,
            extraTag,
            imgWidth,
            imgHeight,
            extra,
            lunheInfo,
            taskId
        )
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    /**
     * The callback gets a List of EffectModel. keyName, cursor and count are required, while
     * panel, category and lunheInfo may be null.
     */
    fun batchCheckEffectUpdate(
        keyName: String,
        cursor: Int,
        count: Int,
        panel: String?,
        category: String?,
        lunheInfo: Map<String, String>? = null,
        callback: ResultListener<List<EffectModel>>? = null
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        val task = BatchCheckEffectUpdateTask(
            effectConfig,
            keyName,
            cursor,
            count,
            panel,
            category,
            lunheInfo,
            taskId
        )
        effectConfig.createPeriod()?.execute(task)
        return taskId
    }

    /**
     * isOverSea is a nullable Boolean, so null is a third state that is passed to the task as is.
     */
    fun fetchEffectPanelList(
        panel: String,
        isOverSea: Boolean?,
        lunheInfo: Map<String, String>? = null,
        callback: ResultListener<EffectPanelListResponse>? = null
    ): String {
        val taskId = TaskIdHelper.Companion.generateTaskId()
        callback?.let {
            effectConfig.canKeepMediaPeriodHolder().registerListener(taskId, it)
        }
        effectConfig.createPeriod()?.execute(
            FetchEffectPanelListTask(
                effectConfig,
                panel,
                isOverSea,
                lunheInfo,
                taskId
            )
        )
        return taskId
    }
}
