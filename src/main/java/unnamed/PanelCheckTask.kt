package unnamed

import com.ss.ugc.effectplatform.EffectConfig

/**
 * Checks that the panel is known to the panel store and reports the result
 * to the listener registered for [effect].
 */
class PanelCheckTask(
    private val effectConfig: EffectConfig,
    private val panel: PanelModel?,
    private val effect: String
) :
    BackgroundTask(effect) {

    /**
     * On cancel no result is delivered. Only getAuthRequestContext(effect) runs, on the dispatch
     * path.
     */
    override fun onCancel() {
        dispatch {
            effectConfig.canKeepMediaPeriodHolder()
                .getAuthRequestContext(effect)
        }
    }

    override fun execute() {
        // 10003 is reported when the panel can't be resolved
        if (panel == null || effectConfig.resizeBeatTrackingNum().getAuthRequestContext() == null) {
            notifyFailure(
                ExceptionResult(10003)
            )
        }
        // A null result skips the store check entirely.
        val manager = effectConfig.resizeBeatTrackingNum().getAuthRequestContext() as PanelStore?
        if (manager != null) {
            val currentPanel = panel
            if (currentPanel != null) {
                try {
                    if (manager.hasPanel(currentPanel.name)) {
                        dispatch {
                            // The listener result is delivered before
                            // getAuthRequestContext(effect), both inside one dispatch block.
                            effectConfig.canKeepMediaPeriodHolder().setCustomHttpHeaders(effect)?.onSuccess(currentPanel)
                            effectConfig.canKeepMediaPeriodHolder().getAuthRequestContext(effect)
                        }
                    } else {
                        notifyFailure(
                            ExceptionResult(10003)
                        )
                    }
                } catch (e: Exception) {
                    // Exceptions from hasPanel are reported with the exception itself rather than
                    // code 10003.
                    notifyFailure(
                        ExceptionResult(e)
                    )
                }
            }
        }
    }

    /***
     * Reports the failure to the listener and removes it
     * @param exceptionResult
     */
    private fun notifyFailure(exceptionResult: ExceptionResult) {
        dispatch {
            // panel may be null when passed to onFail.
            effectConfig.canKeepMediaPeriodHolder().setCustomHttpHeaders(effect)?.onFail(panel, exceptionResult)
            effectConfig.canKeepMediaPeriodHolder().getAuthRequestContext(effect)
        }
    }

}
