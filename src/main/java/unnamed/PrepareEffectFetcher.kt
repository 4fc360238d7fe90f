/*
 * Resolves a list of effect items to local files by grouping them by type, requesting each group's
 * panel data from the fetcher, and downloading any returned resource that is not yet ready. Each
 * ready or downloaded resource writes its local path back onto the matching item in the original
 * list. A set of pending panel types, shared by the panel callbacks, shrinks as panels finish;
 * when a removal leaves it empty, the listener gets setCustomHttpHeaders with the same items.
 * Failed panel requests and failed downloads are still reported as finished, so they do not stop
 * the count.
 */
package unnamed

import com.bytedance.ies.cutsame.resourcefetcher.EffectResourceFetcher
import com.ss.android.ugc.cut_log.LogUtil

class PrepareEffectFetcher(@JvmField val fetcher: EffectFetcher, @JvmField val config: EffectConfig) :
    EffectResourceFetcher() {

    companion object {
        const val TAG = "CUT_PREPARE_EFFECT_FETCHER"
    }

    override fun isCompatVectorFromResourcesEnabled(
        items: List<EffectResourceFetcher.EffectItem>,
        authRequestListener: EffectResourceFetcher.getAuthRequestContext
    ) {

        val start = System.currentTimeMillis()
        LogUtil.d(TAG, "EffectFetcher: begin $items")


        // Groups items by type, keeping input order within each group; for example types a, b, a
        // give a to the first and third items and b to the second.
        val panels = mutableMapOf<String, MutableList<EffectResourceFetcher.EffectItem>>()
        items.forEach {
            var panelItems = panels[it.type]
            if (panelItems == null) {
                panelItems = mutableListOf()
                panels[it.type] = panelItems
            }
            panelItems.add(it)
        }

        // Panel types still waiting; each fetchPanel callback removes its own type before the
        // emptiness check below.
        val toDownloadPanels = panels.keys.toMutableSet()
        LogUtil.d(TAG, "toDownloadPanels.size ${toDownloadPanels.size}")
        panels.forEach {
            val type = it.key
            val typeItems = it.value
            fetchPanel(typeItems, type, items) {
                toDownloadPanels.remove(type)
                LogUtil.d(TAG, "feature panel success panel:$type,remainder size ${toDownloadPanels.size}")

                if (toDownloadPanels.isEmpty()) {
                    LogUtil.d(TAG, "fetchEffect: end cost ${System.currentTimeMillis() - start} $items")
                    authRequestListener.setCustomHttpHeaders(items)
                }
            }
        }
    }

    /**
     * Requests one panel's data for its items, then makes sure each returned resource is on disk.
     * It calls onFinish with the panel name once every returned resource id is handled, or at once
     * if the request fails or returns no items. allItems is the full list whose path fields get
     * updated.
     */
    fun fetchPanel(
        typeItems: List<EffectResourceFetcher.EffectItem>,
        panel: String,
        allItems: List<EffectResourceFetcher.EffectItem>,
        onFinish: (String) -> Unit
    ) {
        LogUtil.d(TAG, "fetchPanel panel: $panel")
        val resourceIds = StringBuilder()
        // Joins ids with commas and no trailing comma, so ids x, y, z become "x,y,z".
        typeItems.forEachIndexed { i, e ->
            resourceIds.append(e.id)
            if (i != typeItems.size - 1) {
                resourceIds.append(",")
            }
        }
        LogUtil.d(TAG, "fetchPanel panel: $panel, resource_ids: $resourceIds")
        val customParams = HashMap<String, String>()
        customParams["panel"] = panel
        customParams["resource_ids"] = "$resourceIds"

        // Configured headers are merged into the query parameters and replace panel or
        // resource_ids if they use the same key.
        if (!config.headers().isNullOrEmpty()) {
            customParams.putAll(config.headers())
        }

        fetcher.fetchPanel(config.panelType(),
            customParams,
            PanelResponse::class,
            object : PanelFetchListener<PanelResponse> {
                override fun onFailure(request: PanelResponse?, exception: FetchError) {
                    LogUtil.e(TAG, "fetchPanel fail, panel: $panel, items: $typeItems, exception $exception}")
                    onFinish.invoke(panel)
                }

                override fun onSuccess(response: PanelResponse) {
                    LogUtil.d(TAG, "fetchPanel success, panel: $panel, response: $response")
                    val data = response.data()
                    val resData = data!!.items()
                    if (resData.isEmpty()) {
                        LogUtil.e(TAG, "fetchPanel success, resData is null")
                        onFinish.invoke(panel)
                        return
                    }
                    // A count mismatch is only logged; completion follows the ids the response
                    // returned, not the ids requested.
                    if (typeItems.size != resData.size) {
                        LogUtil.e(TAG, "fetchPanel success, size !=")
                    }
                    // resource ids still pending; the panel finishes once all of them are removed
                    val remainItems = resData.map { item -> item.resourceId() }.toMutableList()
                    // Writes the resource's local path onto the first item in allItems with the
                    // same id, drops that id from the pending ids, and finishes the panel when
                    // none are left.
                    fun removeResourceId(item: ResourceItem?) {
                        item?.also {
                            allItems.find { s ->
                                s.id == item.resourceId()
                            }?.path = item.localPath()
                            remainItems.remove(item.resourceId())
                        }
                        if (remainItems.isEmpty()) {
                            onFinish.invoke(panel)
                        }
                    }
                    resData.forEach {
                        val r = ResourceItem(
                            it.effectId(),
                            it.resourceId(),
                            it.name(),
                            it.uri(),
                            it.fileUrls(),
                            it.isEnabled(),
                            it.extra(),
                            it.tags(),
                            null,
                            it.sdkExtra()
                        )
                        LogUtil.d(
                            TAG,
                            "isEffectReady ${isReady(r)}, id: ${r.displayId()}, uri${it.uri()}"
                        )
                        // Ready resources are counted off right away; the rest are counted off in
                        // the download callback.
                        if (isReady(r)) {
                            removeResourceId(r)
                        } else {
                            fetchSingle(r) { removeResourceId(it) }
                        }
                    }
                }
            })
    }

    /**
     * Downloads one resource and calls onFinish with it on success and on failure alike; progress
     * updates are ignored.
     */
    private fun fetchSingle(r: ResourceItem, onFinish: (ResourceItem) -> Unit) {
        LogUtil.i(TAG, "fetchEffect single, resource_id: ${r.resourceId()}")
        fetcher.fetchSingle(r, object : EffectFetchListener {
            override fun onProgress(progress: Int, total: Long) {
                // ignore
            }

            override fun onSuccess() {
                LogUtil.d(TAG, "fetchEffect single success. resource_id: ${r.resourceId()} ${r.localPath()}")
                onFinish.invoke(r)
            }

            override fun onFailure(exception: Exception) {
                LogUtil.e(TAG, "fetchEffect single fail, $exception, resource_id: ${r.resourceId()}")
                onFinish.invoke(r)
            }
        })
    }

    /**
     * A null item counts as not ready without asking the fetcher.
     */
    private fun isReady(r: ResourceItem?): Boolean {
        if (r == null) {
            return false
        }
        return fetcher.isReady(r)
    }

}
