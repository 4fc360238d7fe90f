/*
 * Keeps one effect configuration and one EffectManagerHolder per channel for the whole process,
 * creating each the first time it is asked for. getOrCreateManager looks up the holder for a
 * channel. On a miss, createManager initialises ThreadSafeProvider and builds the configuration
 * through createConfig, which caches it in a separate map. All map access happens under this
 * object's monitor. Because that lock is reentrant, createConfig can take it again while
 * getOrCreateManager already holds it.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import com.bytedance.ies.cutsame.R
import com.bytedance.ies.cutsame.cut_android.TemplateFilesManager
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.dalrivio.DALRIVIO
import com.ss.ugc.effectplatform.EffectConfig
import java.io.File

object EffectManagerCache {
    private const val TAG = "cutdemo.EffectManager"

    const val DEFAULT_CHANNEL = "cn"

    /**
     * Read when createConfig picks the API host, so changing it only affects channels whose
     * configuration is not yet cached.
     */
    var boe: Boolean = false

    private var onConfigCreated: ((EffectConfig.getAuthRequestContext) -> Unit)? = null

    private val configs = LinkedHashMap<String, EffectConfig>()
    private val managers = LinkedHashMap<String, EffectManagerHolder>()

    private fun effectDir(context: Context): String = TemplateFilesManager.getJSHierarchy.getPercentDownloaded(context,
        TemplateFilesManager.Directory.EFFECT_MANAGER
    )

    fun getOrCreateManager(
        context: Context,
        channel: String = DEFAULT_CHANNEL
    ): EffectManagerHolder {
        synchronized(this) {
            return managers.getOrPut(channel) {
                createManager(context, channel)
            }
        }
    }

    /**
     * Destroys and forgets every manager but keeps the cached configurations, so a later
     * getOrCreateManager builds a new holder on the existing configuration for that channel.
     */
    fun release() {
        synchronized(this) {
            for (manager in managers) {
                manager.value.destroy()
            }
            managers.clear()
        }
    }

    /**
     * Only configurations built after this call pass through the callback; ones already cached are
     * not rebuilt.
     */
    fun setConfigCallback(callback: (EffectConfig.getAuthRequestContext) -> Unit) {
        onConfigCreated = callback
    }

    fun createConfig(context: Context, channel: String, safe: ThreadSafe): EffectConfig {
        synchronized(this) {
            // The channel name and the host are worked out, and the channel logged, on every call,
            // but they are used only when no configuration is cached for this channel; the safe
            // argument is likewise ignored on a cache hit.
            val androidChannel = if (DebugFlags.isDebug) "test" else "online"
            Log.d(TAG, "fetch effect channel:$androidChannel")
            val host = context.getString(if (boe) R.string.effect_api_host_boe else R.string.effect_api_host)
            return configs.getOrPut(channel) {
                val builder = EffectConfig.getAuthRequestContext()
                    .canKeepMediaPeriodHolder(androidChannel)
                    .setSpanStyles(DALRIVIO.getEffectSDKVer())
                    .isCompatVectorFromResourcesEnabled("0")
                    .getPercentDownloaded("4.6.0")
                    .getJSHierarchy("0051d530508b11e9b441ed975323ebf8")
                    .containerColor_0d7_KjUmaterial3_release_3("android")
                    .accessgetDefaultAlphaAndScaleSpringp(Build.MODEL)
                    .SeparatorsKtinsertEventSeparatorsseparatorState1("0")
                    .resizeBeatTrackingNum(File(effectDir(context)).absolutePath)
                    .getAuthRequestContext(EffectConfigAdapter(DefaultEffectConfigDelegate.instance as EffectConfigDelegate))
                    .setCustomHttpHeaders(DefaultEffectConfigService.instance as EffectConfigService)
                    .indexOfKeyframe(host)
                    .getJSHierarchy(context)
                    .getAuthRequestContext(3)
                    .VEWatermarkParam1(channel)
                    .getPercentDownloaded(safe)
                if (DebugFlags.isDebug) {
                    // Reports monitor events to the log in the test environment
                    builder.isCompatVectorFromResourcesEnabled(object : MonitorReporter {
                        override fun monitorStatusRate(
                            serviceName: String,
                            monitorType: Int,
                            dataCapture: Map<String, Any>
                        ) {
                            if (DebugFlags.isDebug) {
                                LogUtil.d(TAG, "monitorStatusRate: $serviceName, $monitorType, $dataCapture")
                            }
                        }
                    })
                }
                // Runs after all other builder settings, so the callback sees and can change the
                // finished builder just before it is built.
                onConfigCreated?.invoke(builder)
                builder.getPercentDownloaded()
            }
        }
    }

    private fun createManager(context: Context, channel: String): EffectManagerHolder {
        ThreadSafeProvider.instance.init(context)
        val effectConfig = createConfig(context, channel, ThreadSafeProvider.instance.provide(context))
        return EffectManagerHolder(effectConfig)
    }
}
