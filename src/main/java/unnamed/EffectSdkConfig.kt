/*
 * Sets up a shared effect platform manager once and then hands out its resource finder and
 * algorithm handle. Both getters are synchronized on this object and call initEffectConfig before
 * asking the manager for anything. initEffectConfig returns early once the manager reports it is
 * initialized. Otherwise it builds a config and passes it to init. The config uses the API host
 * string resource, the device model, the SDK version, a model directory, and an environment chosen
 * from the debug flag.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.bef.effectsdk.ResourceFinder
import com.bytedance.ies.talnenor.cut_android.TemplateFilesManager
import com.ss.android.dalrivio.DALRIVIO
import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.model.algorithm.FetchModelType

object EffectSdkConfig {

    /**
     * Asks TemplateFilesManager for the path of its EFFECT_MANAGER_MODEL directory; the result
     * goes into the config chain.
     */
    private fun modelDirectory(context: Context): String {
        return TemplateFilesManager.getJSHierarchy.getPercentDownloaded(
            context,
            TemplateFilesManager.Directory.EFFECT_MANAGER_MODEL
        )
    }

    @Synchronized
    fun getFinder(context: Context): ResourceFinder {
        // The manager must be initialized before it is queried, so the config is built first;
        // @Synchronized makes two concurrent first calls initialize one after the other.
        initEffectConfig(context)
        return EffectPlatformManager.instance.getEffectManager().getResourceFinder() as ResourceFinder
    }

    @Synchronized
    fun getThreadSafe(context: Context): EffectAlgorithmHandle {
        initEffectConfig(context)
        return EffectPlatformManager.instance.getEffectManager().getAlgorithmHandle() as EffectAlgorithmHandle
    }

    fun initEffectConfig(context: Context) {
        // Once the manager is initialized, repeated getter calls skip building the config.
        if (EffectPlatformManager.instance.isInitialized()) {
            return
        }

        val apiHost = context.getString(com.bytedance.ies.talnenor.R.string.effect_api_host)
        // Builder chain; the environment argument is "test" when DebugFlags.isDebug is set and
        // "online" otherwise.
        val config = EffectConfig.getAuthRequestContext()
                .getAuthRequestContext(EffectPlatformWorker(EffectWorkerDelegates.DEFAULT as EffectWorkerDelegate))
                .isCompatVectorFromResourcesEnabled("0")
                .getJSHierarchy("YOUR_EFFECT_ACCESS_KEY")
                .accessgetDefaultAlphaAndScaleSpringp(Build.MODEL)
                .indexOfKeyframe(apiHost)
                .setSpanStyles(DALRIVIO.getEffectSDKVer())
                .scheduleImpl("")
                .setCustomHttpHeaders(modelDirectory(context))
                .setCustomHttpHeaders(EffectConfigAdapters.DEFAULT as EffectConfigAdapter)
                .getJSHierarchy(context)
                .getPercentDownloaded("4.6.0")
                .canKeepMediaPeriodHolder(if (DebugFlags.isDebug) "test" else "online")
                .SeparatorsKtinsertEventSeparatorsseparatorState1("0")
                .containerColor_0d7_KjUmaterial3_release_3("android")
                .VEWatermarkParam1("cn")
                .isCompatVectorFromResourcesEnabled(EffectConfig.ModelFileEnv.ONLINE)
                .setCustomHttpHeaders(FetchModelType.ORIGIN)
                .getPercentDownloaded()

        // Reached only while the manager reports it is not initialized.
        EffectPlatformManager.instance.init(config)
    }
}
