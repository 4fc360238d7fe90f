/*
 * Reads the cached effect list for one panel, parses and checks it, and reports the outcome to the
 * listener registered under taskKey. A missing entry, a parse failure or a failed check ends in
 * ErrorResult(10004); otherwise the converted PanelEffectList goes to onSuccess. Both outcomes are
 * posted and then unregister the listener, so it hears from this task at most once.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

class FetchPanelEffectListCacheTask(private val config: EffectConfig, private val panel: String, private val taskKey: String) : BaseTask(taskKey) {
    companion object {
        const val TAG = "FetchPanelEffectListCacheTask"
    }

    override fun execute() {
        val cache = CacheRegistry.getCache(config.resizeBeatTrackingNum())
        val cacheItem = cache?.read(CacheKeyUtil.generatePanelKey(config.accessgetDefaultAlphaAndScaleSpringp(), panel))
        if (cacheItem == null) {
            finish(ErrorResult(10004))
            return
        }
        val panelEffectListResult = try {
            val json = StreamUtils.readString(cacheItem)
            config.callingPid?.getConverter()?.fromJson(json, PanelEffectListResponse::class.java)
        } catch (e: Exception) {
            LogUtil.e(TAG, "Json Parse Exception: $e")
            val cache = CacheRegistry.getCache(config.resizeBeatTrackingNum())
            cache?.remove(CacheKeyUtil.generatePanelKey(config.accessgetDefaultAlphaAndScaleSpringp(), panel))
            null
        } finally {
            // Closes the cache stream whether parsing succeeded or threw.
            StreamUtils.closeSafely(cacheItem)
        }
        // The per-effect check runs only when config.J() returns true.
        if (panelEffectListResult == null || !panelEffectListResult.isValid() || !(!config.J() || isPayloadValid(panelEffectListResult))) {
            finish(ErrorResult(10004))
            return
        }
        finishWith(PanelEffectListConverter(panel, config.setSpanStyles(), true).convert(panelEffectListResult))
    }

    private fun finish(error: ErrorResult) {
        post {
            config.canKeepMediaPeriodHolder().getListener(taskKey)?.onFail(null, error)
            config.canKeepMediaPeriodHolder().removeListener(taskKey)
        }
    }

    private fun finishWith(effects: PanelEffectList) {
        post {
            config.canKeepMediaPeriodHolder().getListener(taskKey)?.onSuccess(effects)
            config.canKeepMediaPeriodHolder().removeListener(taskKey)
        }
    }

    /**
     * Unregisters the listener without calling it.
     */
    override fun cancel() {
        post { config.canKeepMediaPeriodHolder().removeListener(taskKey) }
    }

    /**
     * Fails on the first invalid effect in either list; null lists are skipped and count as valid.
     */
    private fun isPayloadValid(panelEffectListResult: PanelEffectListResponse?): Boolean {
        panelEffectListResult?.getEffectList()?.forEach { effect ->
            if (!EffectValidator.isValid(effect)) {
                return false
            }
        }
        panelEffectListResult?.getExtraEffectList()?.forEach { effect ->
            if (!EffectValidator.isValid(effect)) {
                return false
            }
        }
        return true
    }
}
