/*
 * Builds a panel's list of downloaded effects from a channel model cached as JSON. execute checks
 * the panel, then resolveLambda reads and parses the cached JSON for the panel key.
 * filterDownloadedEffects keeps only effects that the effect cache contains, and buildCategoryList
 * groups the survivors under the model's enabled categories. Every path through execute ends in
 * exactly one notifySuccess or notifyFail call. Each of these, like onCancel, runs on the main
 * thread and removes the listener registered under taskFlag, so a listener hears from the task at
 * most once.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

class FetchDownloadedEffectListTask(effectConfig: EffectConfig, private val panel: String?, private val taskFlag: String) : BaseTask(taskFlag) {

    private val config = effectConfig

    companion object {
        const val FETCH_TAG = "FetchDownloadedEffectListTask"
    }

    /**
     * Removing the listener means a notify that runs later finds no listener, and its safe call
     * then does nothing.
     */
    override fun onCancel() {
        runOnMainThread {
            config.canKeepMediaPeriodHolder().removeListener(taskFlag)
        }
    }

    override fun execute() {
        // A null or empty panel fails with code 10007 before any cache is read.
        if (StringUtils.isEmpty(panel)) {
            notifyFail(ExceptionResult(10007))
            return
        }
        val result = EffectChannelResponse()
        val collectionResponse = resolveLambda()
        // The model is null when there is no cache entry, no converter, or a parse error; an
        // invalid model also fails, with code 10004.
        if (collectionResponse == null || !collectionResponse.isValid()) {
            notifyFail(ExceptionResult(10004))
            return
        }
        var allDownloadedEffect = collectionResponse.getAllCategoryEffects()
        allDownloadedEffect = filterDownloadedEffects(allDownloadedEffect)
        // When nothing is downloaded, the response carries only the panel, with no categories and
        // no version.
        if (allDownloadedEffect.isEmpty()) {
            notifySuccess(EffectChannelResponse(panel))
            return
        }
        result.setAllCategoryEffects(allDownloadedEffect)
        // Categories are built from the filtered list, so each category lists only downloaded
        // effects.
        result.setCategoryResponseList(buildCategoryList(collectionResponse, allDownloadedEffect))
        result.setPanel(panel)
        result.setVersion(collectionResponse.getVersion())
        notifySuccess(result)
    }

    /**
     * Parse exceptions are logged and swallowed, so a corrupt cache entry reaches execute as null
     * rather than as a thrown error.
     */
    private fun resolveLambda(): EffectChannelModel? {
        val enabledCollections = EffectCacheHelper.getCache(config.resizeBeatTrackingNum())
            ?.getString(
                EffectCacheKeyGenerator.generatePanelKey(config.accessgetDefaultAlphaAndScaleSpringp(), panel)
            )
        var collectionResponse: EffectChannelModel? = null

        if (enabledCollections != null) {
            try {
                collectionResponse = config.getCallingPid()?.getConverter()?.fromJson(enabledCollections, EffectChannelModel::class.java)
            } catch (e: Exception) {
                EffectLogger.e(FETCH_TAG, "Json Parse Exception: $e")
            }
        }
        return collectionResponse
    }

    private fun buildCategoryList(
        collectionResponse: EffectChannelModel,
        allDownloadedEffect: List<EffectModel>
    ): MutableList<EffectCategoryResponse> {
        val downloadedEffects = mutableListOf<EffectCategoryResponse>()
        val categoryEffects = collectionResponse.getCategories()
        // Disabled categories are skipped, but enabled categories are kept even when none of their
        // effects are downloaded.
        for (category in categoryEffects) {
            if (!category.isEnabled()) {
                continue
            }
            val downloadedEffectCategory = EffectCategoryResponse(
                category.getId(),
                category.getName(),
                category.getKey(),
                effects = downloadedEffects(category.getEffectIds(), allDownloadedEffect),
                list = category.getTags(),
                transientUrlsAndHashs = category.getTagsUpdateTime()
            ).apply {
                // Inside apply, the URL prefix is applied first, then the icon, then the category
                // extra.
                update(collectionResponse.getUrlPrefix())
                setIcon(category.getIcon())
                update(category.getExtra())
            }
            downloadedEffects.add(downloadedEffectCategory)
        }

        return downloadedEffects
    }

    /**
     * A null input list, or a null effect cache, yields an empty list; otherwise the input order
     * is kept and matching is done on getId.
     */
    private fun filterDownloadedEffects(allDownloadedEffect: List<EffectModel>?): MutableList<EffectModel> {
        val fullyDownloadedEffects = mutableListOf<EffectModel>()
        if (allDownloadedEffect != null) {
            val effectCache = config.resizeBeatTrackingNum().getValue() as EffectCache?
            if (effectCache != null) {
                for (effect in allDownloadedEffect) {
                    if (effectCache.contains(effect.getId())) {
                        fullyDownloadedEffects.add(effect)
                    }
                }
            }
        }
        return fullyDownloadedEffects
    }

    /**
     * Matching here uses getEffectId, not getId, and follows the order of the category's id list:
     * ids [b, a] over downloaded [a, b] give [b, a], and a repeated id adds its effect twice.
     */
    private fun downloadedEffects(effectsFolder: List<String>?, downloadedEffects: List<EffectModel>): MutableList<EffectModel> {
        val downloadedEffectsInCategory = mutableListOf<EffectModel>()
        if (effectsFolder != null) {
            for (folder in effectsFolder) {
                downloadedEffectsInCategory.addAll(downloadedEffects.filter { it.getEffectId() == folder })
            }
        }
        return downloadedEffectsInCategory
    }

    private fun notifySuccess(result: EffectChannelResponse) {
        runOnMainThread {
            config.canKeepMediaPeriodHolder().getListener(taskFlag)?.onSuccess(result)
            config.canKeepMediaPeriodHolder().removeListener(taskFlag)
        }
    }

    private fun notifyFail(exception: ExceptionResult) {
        runOnMainThread {
            // The first argument to onFail is always null here.
            config.canKeepMediaPeriodHolder().getListener(taskFlag)?.onFail(null, exception)
            config.canKeepMediaPeriodHolder().removeListener(taskFlag)
        }
    }
}
