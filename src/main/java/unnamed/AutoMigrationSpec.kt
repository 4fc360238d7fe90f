/*
 * Builds effect platform configurations and holders and caches them per channel, with every access
 * locked on this object. getOrCreateHolder runs EffectSetup, then asks fetchEffectConfig for the
 * config of the fixed CHANNEL and wraps it in a holder. fetchEffectConfig runs the builder chain
 * only the first time a channel is seen. In the test environment it also attaches a logging
 * monitor, and it passes the builder to onConfigCreated before building. clearHolders releases and
 * drops the holders but keeps the cached configs. A listener must be set before a channel's first
 * fetch to have any effect on that channel.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.bytedance.ies.talnenor.cut_android.TemplateFilesManager
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.dalrivio.DALRIVIO
import com.ss.ugc.effectplatform.EffectConfig
import java.io.File

object AutoMigrationSpec {

    const val TAG = "cutdemo.EffectManager"

    /**
     * Keyed by channel; the shown code adds entries but never removes them, so each config lives
     * as long as the process.
     */
    @JvmField
    var configs = mutableMapOf<String, EffectConfig>()

    /**
     * Only the CHANNEL key is written by the shown code, so this holds at most one holder.
     */
    @JvmField
    var holders = mutableMapOf<String, EffectHolder>()

    const val CHANNEL = "cn"

    /**
     * Called only when a config is first built for a channel, so a listener set later leaves
     * cached configs unchanged.
     */
    @JvmField
    var onConfigCreated: ((EffectConfig.getAuthRequestContext) -> Unit)? = null


    /**
     * The lock is reentrant, which lets getOrCreateHolder call this while it already holds the
     * same monitor.
     */
    fun fetchEffectConfig(context: Context, channel: String, params: EffectParams, safe: ThreadSafe?): EffectConfig {
        return synchronized(this) {
            val env = if (FeatureConfiguration.isTestEnvironment) "test" else "online"
            LogUtil.d(TAG, "fetch effect channel:$env")
            // One config is built per channel and cached afterwards
            configs.getOrPut(channel) {
                val builder = EffectConfig.getAuthRequestContext()
                    .canKeepMediaPeriodHolder(env)
                    .setSpanStyles(DALRIVIO.getEffectSDKVer())
                    .isCompatVectorFromResourcesEnabled("0")
                    .getPercentDownloaded("4.6.0")
                    .getJSHierarchy("YOUR_EFFECT_ACCESS_KEY")
                    .containerColor_0d7_KjUmaterial3_release_3("android")
                    .accessgetDefaultAlphaAndScaleSpringp(Build.MODEL)
                    .SeparatorsKtinsertEventSeparatorsseparatorState1("0")
                    .resizeBeatTrackingNum(File(TemplateFilesManager.getJSHierarchy.getPercentDownloaded(context, TemplateFilesManager.Directory.EFFECT_MANAGER)).absolutePath)
                    .getAuthRequestContext(EffectConverter(converterBackend))
                    .setCustomHttpHeaders(EffectNetWorker())
                    .indexOfKeyframe(params.getPlatformSetting())
                    .getJSHierarchy(context)
                    .getAuthRequestContext(3)
                    .VEWatermarkParam1(channel)
                    .getPercentDownloaded(safe)
                    .setCustomHttpHeaders(params.getExtraSetting())
                // The flag is read here at build time and again inside the callback, so a later
                // switch to online stops the logging but leaves the monitor attached.
                if (FeatureConfiguration.isTestEnvironment) {
                    builder.isCompatVectorFromResourcesEnabled(object : EffectMonitor {
                        override fun monitorStatusRate(metric: String, value: Int, extras: Map<String, Any>) {
                            if (FeatureConfiguration.isTestEnvironment) {
                                LogUtil.d(TAG, "monitorStatusRate: $metric, $value, $extras")
                            }
                        }
                    })
                }
                // Runs after every default setting, so the listener can override any of them
                // before the config is built.
                onConfigCreated?.invoke(builder)
                // The final call yields the EffectConfig that getOrPut stores and returns.
                builder.getPercentDownloaded()
            }
        }
    }

    /**
     * Setup and the config lookup run on every call, even when a holder is already cached.
     */
    fun getOrCreateHolder(context: Context, params: EffectParams): EffectHolder {
        return synchronized(this) {
            EffectSetup.prepare(context, params)
            val config = fetchEffectConfig(context, CHANNEL, params, EffectSetup.getThreadSafe(context, params))
            // One holder per channel is kept around the shared cached channel config until cleared.
            holders.getOrPut(CHANNEL) { EffectHolder(config) }
        }
    }

    /**
     * Each holder is released before the map is emptied, so the next getOrCreateHolder wraps the
     * still-cached config in a fresh holder.
     */
    fun clearHolders() {
        synchronized(this) {
            holders.iterator().forEach {
                it.value.release()
            }
            holders.clear()
        }

    }

    /**
     * Not locked, and it replaces any earlier listener.
     */
    fun setOnConfigCreated(listener: (EffectConfig.getAuthRequestContext) -> Unit) {
        onConfigCreated = listener
    }

}
