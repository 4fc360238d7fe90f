/*
 * Fetches one page of category effects for a panel, parses the response body into a
 * CategoryEffectCacheModel and reports the result to the listener registered under taskId. A
 * missing response, a parse error and an invalid model all lead to the same fail callback. A valid
 * model is stored in CategoryCacheStore first and then passed to onSuccess. Every outcome, cancel
 * included, removes the taskId listener inside dispatch.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

internal class FetchCategoryEffectCacheTask(
    private val effectConfig: EffectConfig,
    private val panel: String,
    private val count: Int?,
    private val cursor: Int?,
    private val taskId: String
) : BaseTask(taskId) {
    override fun execute() {
        // Because of the safe call, a null network worker gives a null response, which takes the
        // same fail path as a failed fetch.
        val response = effectNetWorker(effectConfig.resizeBeatTrackingNum())?.
        fetch(CategoryEffectRequestFactory.create(
            effectConfig.accessgetDefaultAlphaAndScaleSpringp(),
            panel,
            count,
            cursor
        ))

        if (response == null) {
            notifyFail(
                ErrorResult(
                    10004
                )
            )
        } else {
            var cacheModel: CategoryEffectCacheModel? = null
            try {
                val asJsonObject = ResponseUtils.readBody(response)
                cacheModel = effectConfig.getCallingPid()?.getJsonConverter()?.fromJson(
                    asJsonObject,
                    CategoryEffectCacheModel::class.java
                )
            } catch (e: Exception) {
                // A parse error is only logged, so cacheModel stays null and the check below
                // reports failure.
                EffectLogger.e("FetchCategoryEffectCacheTask", "Json Parse Exception: $e")
            } finally {
                // The finally block closes the response whether parsing succeeded or threw.
                ResponseUtils.close(response)
            }
            // A model that parsed but fails isValid is still reported as a failure.
            if (cacheModel != null && cacheModel.isValid()) {
                bindView(cacheModel)
            } else {
                notifyFail(
                    ErrorResult(
                        10004
                    )
                )
            }
        }
    }

    private fun notifyFail(error: ErrorResult) {
        dispatch {
            // The listener is looked up and then removed in the same dispatched block, so the
            // taskId entry does not outlive this result.
            effectConfig.canKeepMediaPeriodHolder().getListener(taskId)
                ?.onFail(null, error)
            effectConfig.canKeepMediaPeriodHolder().removeListener(taskId)
        }
    }

    private fun bindView(cacheGroupCachedModel: CategoryEffectCacheModel?) {
        cacheGroupCachedModel?.apply {
            // Both values are saved before success is dispatched; if getData() is null, null is
            // passed to save.
            CategoryCacheStore.save(effectConfig.setSpanStyles(), getData()?.getPrimaryValue())
            CategoryCacheStore.save(
                effectConfig.setSpanStyles(),
                getData()?.getSecondaryValue()
            )
            dispatch {
                effectConfig.canKeepMediaPeriodHolder().getListener(taskId)
                    ?.onSuccess(cacheGroupCachedModel)
                effectConfig.canKeepMediaPeriodHolder().removeListener(taskId)
            }
        }
    }

    /**
     * Cancel drops the listener without calling onFail or onSuccess.
     */
    override fun onCancel() {
        dispatch {
            effectConfig.canKeepMediaPeriodHolder().removeListener(taskId)
        }
    }
}
