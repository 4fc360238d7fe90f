/*
 * Starts asynchronous effect downloads and returns a fresh task id at once. Both methods share the
 * same steps. They generate an id, register the optional progress listener under that id, then
 * build a FetchTask and submit it to the executor from createPeriod. They differ only in whether
 * the caller supplies the ResponseCallback.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig

class EffectFetcher(private val effectConfig: EffectConfig) {

    fun fetch(
        tag: String,
        path: String,
        listener: ProgressListener<Float>?
    ): String {
        val key = TaskIdGenerator.generateId()
        if (listener != null) {
            // The listener is registered before the task is submitted, so progress reported under
            // this id already has a receiver.
            effectConfig.canKeepMediaPeriodHolder().setCustomHttpHeaders(key, listener)
        }
        val request = FetchTask(
            effectConfig,
            ResponseCallback(mutableListOf(""), tag),
            path,
            key
        )

        // If no executor is returned, nothing runs, yet the id is still returned to the caller.
        effectConfig.createPeriod()?.execute(request)
        return key
    }

    fun fetchWithCallback(
        callback: ResponseCallback,
        path: String,
        listener: ProgressListener<Float>?
    ): String {
        val key = TaskIdGenerator.generateId()
        if (listener != null) {
            effectConfig.canKeepMediaPeriodHolder().setCustomHttpHeaders(key, listener)
        }
        val request = FetchTask(
            effectConfig,
            callback,
            path,
            key
        )

        effectConfig.createPeriod()?.execute(request)
        return key
    }
}
