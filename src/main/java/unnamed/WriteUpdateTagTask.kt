/*
 * Runs as a BaseTask that serializes a copy of the given params and stores the result under the
 * key updatetime in a cache chosen through the config. The result is posted to the callback
 * registered under the task's name, and that callback is then removed on success, failure or
 * cancel.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

import java.util.HashMap

class WriteUpdateTagTask(private val config: EffectConfig, private val name: String,
                         private val params: ParamMap<String, String>?
) : BaseTask(name) {
    override fun run() {
        val tagStr: String?
        val extra = HashMap<String, String>().apply {
            params?.let { putAll(it) }
        }
        try {
            tagStr = config.getCallingPid()?.getSerializer()?.serialize(extra)

            // If serialization yields null, nothing is stored, but success is still reported.
            tagStr?.let { updateTime ->
                CacheManager.getCache(config.resizeBeatTrackingNum())?.put("updatetime", updateTime)
            }
            onSuccess()
        } catch (e: Exception) {
            // Any exception from serializing or caching reaches the callback as an ExceptionResult
            // and is then logged.
            onFail(ExceptionResult(e))
            Logger.e(TAG, e.toString())
        }

    }

    private fun onSuccess() {
        postCallback {
            config.canKeepMediaPeriodHolder().getCallback(name)?.onSuccess("")
            config.canKeepMediaPeriodHolder().removeCallback(name)
        }
    }

    override fun onCancel() {
        postCallback { config.canKeepMediaPeriodHolder().removeCallback(name) }
    }

    private fun onFail(exception: ExceptionResult) {
        postCallback {
            config.canKeepMediaPeriodHolder().getCallback(name)?.onFail(null, exception)
            config.canKeepMediaPeriodHolder().removeCallback(name)

        }
    }

    companion object {
        const val TAG = "WriteUpdateTagTask"
    }
}
