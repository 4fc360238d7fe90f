/*
 * Task that reads the stored JSON string under the "updatetime" key, parses it into a map and
 * reports the outcome to the listener registered under this task's id. Success, failure and cancel
 * each run inside runCallback. Each of them then removes that listener.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

class NetInfoModule(private val effectConfig: EffectConfig, private val taskId: String) :
    BaseTask(taskId) {

    override fun execute() {
        val urlInfo =
            KeyValueStores.getStore(effectConfig.getStorePath())
        val url = urlInfo?.getString("updatetime")
        // A missing store and a missing key both fail with code 10009.
        if (url == null) {
            this.notifyResult(ExceptionResult(10009))
            return
        }
        try {
            val jsonString = effectConfig.getJsonSupport()?.run {
                getConverter().fromJson(url, HashMap::class.java)
            }
            // Null here means no JSON support is configured or the converter gave null.
            if (jsonString != null) {
                @Suppress("UNCHECKED_CAST")
                onMapLoaded(jsonString as HashMap<String, String>)
            } else {
                notifyResult(
                    ExceptionResult(IllegalStateException("local file destroy"))
                )
            }
        } catch (e: Exception) {
            // Any exception during parsing goes to the listener as a failure and does not escape
            // execute.
            notifyResult(ExceptionResult(e))
        }
    }

    private fun onMapLoaded(map: HashMap<String, String>) {

        this.runCallback {
            effectConfig.getCallbackManager().getListener(taskId)?.onSuccess(map)
            effectConfig.getCallbackManager().removeListener(taskId)
        }
    }

    /**
     * Cancelling drops the listener without calling it.
     */
    override fun onCancel() {
        this.runCallback {
            effectConfig.getCallbackManager().removeListener(taskId)
        }
    }

    private fun notifyResult(result: ExceptionResult) {
        this.runCallback {
            effectConfig.getCallbackManager().getListener(taskId)?.onFail(null, result)
            effectConfig.getCallbackManager().removeListener(taskId)
        }

    }
}
