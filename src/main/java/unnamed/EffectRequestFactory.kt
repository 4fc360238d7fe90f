/*
 * Turns an effect spec into a runnable effect download task. It builds a call from the config's
 * auth request context, with listeners made from the spec and config, and wraps that call with
 * both.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.download.DownloadType

class EffectRequestFactory(
    val effectConfig: EffectConfig
): ThreadSafe {

    override fun execute(
        spec: EffectSpec
    ): EffectCall<EffectResult> {
        // The config must have an auth request context before execute runs; a null value throws
        // NullPointerException here.
        val requestContext = effectConfig.forInit.authRequestContext!!
        val call = CallFactory.Builder()
            .setRequestContext(requestContext)
            .setListener(EffectCallback(spec, effectConfig))
            .setErrorListener(ErrorCallback(spec.errorHandler))
            .setDownloadType(DownloadType.EFFECT)
            .build()

        return EffectTask(spec, call, effectConfig)
    }
}
