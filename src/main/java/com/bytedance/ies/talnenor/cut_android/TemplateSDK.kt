/*
 * Holds process-wide SDK state and loads the native libraries once through a replaceable loader.
 * init calls loadSo only while hasLoadedLibrary is false. loadSo uses whatever libsLoader is set
 * at that moment and falls back to DefaultTemplateNativeLibsLoader if none is set. Assigning
 * libsLoader after the libraries have loaded does not load them again.
 */
package com.bytedance.ies.talnenor.cut_android

import android.content.Context
import com.ss.android.ugc.cut_log.LogUtil
import unnamed.DefaultTemplateNativeLibsLoader

object TemplateSDK {

    private const val TAG = "cut.TemplateSDK"

    const val NLE_EDITOR_LIB_NAME = "NLEEditorJni"
    const val NLE_MEDIA_LIB_NAME = "NLEMediaJni"
    const val NLE_MEDIA_PUBLIC_LIB_NAME = "NLEMediaPublicJni"
    const val NLE_TEMPLATE_MODEL_LIB_NAME = "NLETemplateModelJni"
    const val NLE_PROCESSOR_LIB_NAME = "NLEProcessorJni"
    const val CUT_CONSUMER_LIB_NAME = "TalneNorConsumerJni"
    const val CUT_LIB_NAME = "TalneNorJni"
    const val MEDIA_DELEGATES_LIB_NAME = "MediaDelegatesJni"
    const val THREE_D_VIDEO_LIB_NAME = "ThreeDVideoJni"
    const val GAME_PLAY_LIB_NAME = "GamePlayJni"

    // 负责加载 so 库
    var libsLoader: ITemplateNativeLibsLoader? = null

    /**
     * Keeps the application context rather than the caller's context, so this long-lived static
     * field does not hold onto an Activity.
     */
    var applicationContext: Context? = null
    var hasLoadedLibrary = false

    fun initApplicationContext(context: Context) {
        applicationContext = context.applicationContext
    }

    fun init() {
        LogUtil.w(TAG, "init hasLoadedTalneNorLibrary: $hasLoadedLibrary")
        if (!hasLoadedLibrary) {
            loadSo()
            // The flag is set only after loadSo returns, so if loading throws, a later init call
            // tries again.
            hasLoadedLibrary = true
        }
    }

    private fun loadSo() {
        // Six of the ten names are loaded, and they are passed in this order. The processor, media
        // delegates, 3D video and game play names are not in the list.
        val libs = ArrayList<String>().apply {
            add(NLE_EDITOR_LIB_NAME)
            add(NLE_MEDIA_LIB_NAME)
            add(NLE_MEDIA_PUBLIC_LIB_NAME)
            add(NLE_TEMPLATE_MODEL_LIB_NAME)

            add(CUT_CONSUMER_LIB_NAME)
            add(CUT_LIB_NAME)

        }

        if (libsLoader == null) {
            libsLoader = DefaultTemplateNativeLibsLoader() // 默认的 so 加载实现
        }
        libsLoader?.loadLib(libs)
    }
}
