/*
 * Groups requested effect items by type and asks the client for each group's resource list,
 * downloading any resource not yet present. Group completion is tracked in one shared set of panel
 * names; when the last group reports, the elapsed time is logged and the item list is handed to
 * the request context. Within a group, a mutable list of resource ids counts down as each resource
 * is handled, whether it was already present, downloaded, or failed. Failures still count as
 * completion, so one bad group does not stall the rest.
 */
package unnamed

import com.bytedance.ies.cutsame.resourcefetcher.EffectResourceFetcher
import com.ss.android.ugc.cut_log.LogUtil

open class CutEffectFetcher(private val fetcher: EffectPlatformClient) :
    EffectResourceFetcher() {

    companion object {
        const val TAG = "cut.EffectFetcher"

        /**
         * Removes the finished panel from the shared set, and only the call that empties it
         * delivers the list to the context; for example, panels {a, b} need two calls, and the
         * second one triggers delivery.
         */
        private fun finishIfDone(
                set: MutableSet<String>,
                startMillis: Long,
                effects: List<EffectResourceFetcher.EffectItem>,
                context: EffectResourceFetcher.getAuthRequestContext,
                panel: String
        ) {
            set.remove(panel)
            if (set.isEmpty()) {
                LogUtil.d(TAG, "fetchEffect: end cost ${System.currentTimeMillis() - startMillis} $effects")
                context.setCustomHttpHeaders(effects)
            }
        }

        /**
         * Copies the resource's path onto the effect with a matching id, then drops that id from
         * the panel's pending list; once the list is empty the panel is reported done. A null info
         * changes nothing but still checks for emptiness.
         */
        private fun fetchAuth(
                panelExtraResList: MutableList<String>,
                onFinish: (String) -> Unit,
                panel: String,
                effects: List<EffectResourceFetcher.EffectItem>,
                info: EffectInfo?
        ) {
            info?.let {
                effects.find { config -> config.id == it.id() }?.apply {
                    path = it.path()
                }
                panelExtraResList.remove(it.id())
            }
            if (panelExtraResList.isEmpty()) {
                onFinish.invoke(panel)
            }
        }
    }


    /**
     * With items of types A, A and B there are two panel requests and the task set starts as {A,
     * B}. With empty input no request is made, and the context never receives the list.
     */
    override fun isCompatVectorFromResourcesEnabled(
        effects: List<EffectItem>, context: getAuthRequestContext) {
        val startMillis = System.currentTimeMillis()
        LogUtil.d(TAG, "fetchEffect : begin $effects")
        val panelEffectId = mutableMapOf<String, MutableList<EffectItem>>()
        for (effect in effects) {
            panelEffectId.getOrPut(effect.type) { mutableListOf() }.add(effect)
        }
        val taskSet = panelEffectId.keys.toMutableSet()
        for ((panel, list) in panelEffectId) {
            fetchPanel(list, panel, effects) {
                finishIfDone(taskSet, startMillis, effects, context, panel)
            }
        }
    }

    private fun fetchPanel(list: List<EffectItem>, panel: String, effects: List<EffectItem>, onFinish: (String) -> Unit) {
        fetcher.request("/effect/api/v3/effect/listByResourceId",
                mutableMapOf(
                        "panel" to panel,
                        "resource_ids" to (FetchApiConstants.getBatchSelectIds(list.map { it.id }) ?: "")
                ), ResourceListResponse::class, object : ApiCallback<ResourceListResponse> {
            // A failed request still reports the panel as finished, so the overall wait can end.
            override fun onFail(data: ResourceListResponse?, exception: NetworkException) {
                LogUtil.e(TAG, "fetchPanel, onFail $list exception $exception")
                onFinish.invoke(panel)
            }

            override fun onSuccess(data: ResourceListResponse) {
                val resData = data.effectList()
                // An empty result must finish the panel here, because no download callback would
                // ever do it.
                if (resData.isEmpty()) {
                    LogUtil.e(TAG, "fetchPanel, onSuccess resData null")
                    onFinish.invoke(panel)
                    return
                }
                // A count mismatch is only logged, because pending completion follows the returned
                // list, not the requested one.
                if (list.size != resData.size) {
                    LogUtil.e(TAG, "fetchPanel, onSuccess size !=")
                }
                LogUtil.i(TAG, "fetchPanel, onSuccess panel $panel size ${resData.size}")
                // Pending ids come from the response, so every returned entry must reach fetchAuth
                // before the panel counts as finished.
                val panelExtraResList = resData.map { it.resourceId() }.toMutableList()
                resData.forEach {
                    val obj = EffectInfo(
                            it.effectId(),
                            it.resourceId(),
                            it.name(),
                            it.fileUrl().uri(),
                            it.fileUrl().urlList(),
                            true,
                            it.extra(),
                            it.tags(),
                            null,
                            it.sdkExtra()
                    )
                    // Resources already present are resolved right away; the others are resolved
                    // later, from the download callback.
                    if (isEffectDownloaded(obj)) {
                        fetchAuth(panelExtraResList, onFinish, panel, effects, obj)
                    } else {
                        fetchSingle(obj) {
                            fetchAuth(panelExtraResList, onFinish, panel, effects, it)
                        }
                    }
                }
            }
        })
    }

    private fun fetchSingle(info: EffectInfo, onFinish: (EffectInfo) -> Unit) {
        LogUtil.i(TAG, "fetchEffect, single ${info.id()}")
        fetcher.download(info, object : DownloadListener {
            override fun onDownloadProgress(status: Int, fileSize: Long) {
            }

            override fun onDownloadSuccess() {
                onFinish.invoke(info)
            }

            // A failed download still resolves the resource so the pending list can drain, and
            // fetchAuth still copies the info's path.
            override fun onDownloadFail(e: Exception) {
                LogUtil.e(TAG, "fetchEffect, single onFail. $e")
                onFinish.invoke(info)
            }
        })
    }

    /**
     * A null info counts as not downloaded; otherwise the client decides.
     */
    private fun isEffectDownloaded(info: EffectInfo?) = if (info == null) false else fetcher.isDownloaded(info)
}
