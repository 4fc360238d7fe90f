/*
 * Sets up the editor runtime once per process. init builds a parameter bundle from a Context, and
 * initEditor applies these steps in order: debug mode, SDK init, native loading, editor
 * attachment, optional music service setup and a native log bridge. The bundle comes from copying
 * a license file from assets when it is absent and configuring an editor builder with profile,
 * resources, networking and panel settings. A shared AtomicBoolean blocks repeat setup and is
 * cleared on failure so a later call can retry.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLELoggerListener
import com.ss.ugc.android.editor.base.data.MusicCollectionsResponse
import com.ss.ugc.android.editor.base.data.MusicListRequest
import com.ss.ugc.android.editor.base.data.MusicListResponse
import com.ss.ugc.android.editor.base.model.ResourceCategory
import com.ss.ugc.android.editor.base.music.IMusicFetcher
import com.ss.ugc.android.editor.base.network.IFetchListener
import com.ss.ugc.android.editor.base.resource.base.EffectPanelResConfig
import com.ss.ugc.android.editor.components.base.api.IOnlineMusicService
import com.ss.ugc.android.editor.main.R
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object EditorInitializer {

    const val TAG = "CKEditor"

    /**
     * Becomes true when a setup attempt wins the compare-and-set, and is reset only when that
     * attempt fails.
     */
    val initialized = AtomicBoolean(false)

    fun init(context: Context) {
        // createSaver still copies files and builds the editor on repeat calls, because the flag
        // is checked only inside initEditor.
        initEditor(context.applicationContext as Application, createSaver(context))
    }

    fun initEditor(application: Application, saver: SdkInitParams) {
        // Fast path: a call after setup has finished logs a warning and returns without touching
        // the SDK.
        if (initialized.get()) {
            Logs.logger.warn(TAG, "editor redundant initialization")
            return
        }
        // Only one concurrent caller can flip false to true; a caller that loses the race between
        // the check above and this line returns silently, with no warning.
        if (initialized.compareAndSet(false, true)) {
            // An exception from any step skips the remaining steps; steps that already ran are not
            // undone, but the flag is cleared.
            try {
                NleConfig.setDebugMode(saver.debugEnabled())
                NleSdk.init(application, saver.appId())
                NleNative.load()
                EditorHolder.getInstance().attach(saver.editor())
                // Music setup is skipped when the params carry no music config or no
                // IOnlineMusicService is registered.
                saver.musicConfig()?.let { config ->
                    ServiceManager.getService(IOnlineMusicService::class.java)?.init(config)
                }
                NleNative.setLoggerListener(object : NLELoggerListener() {
                    override fun onLog(level: LogLevel?, message: String?) {
                        // Null levels are logged as debug; error, assert and off all go to error
                        // with no throwable, and a null message becomes an empty string.
                        when (level) {
                            null,
                            LogLevel.LEVEL_DEBUG -> Logs.logger.debug("NLESDK---", message ?: "")
                            LogLevel.LEVEL_VERBOSE -> Logs.logger.verbose("NLESDK---", message ?: "")
                            LogLevel.LEVEL_INFO -> Logs.logger.info("NLESDK---", message ?: "")
                            LogLevel.LEVEL_WARNING -> Logs.logger.warn("NLESDK---", message ?: "")

                            LogLevel.LEVEL_ERROR,
                            LogLevel.LEVEL_ASSERT,
                            LogLevel.LEVEL_OFF -> Logs.logger.error("NLESDK---", message ?: "", null)
                        }
                    }
                })
                Logs.logger.info(TAG, "ck-editor init success")
            } catch (e: Exception) {
                Logs.logger.error(TAG, "init ck editor failed", e)
                // Clearing the flag lets a later init call run the whole sequence again.
                initialized.set(false)
            }
        }
    }

    fun attachEditorKey(segment: EditorInstance) {
        EditorHolder.getInstance().attach(segment, true)
    }

    private fun createSaver(context: Context): SdkInitParams {
        // 拷贝证书
        val licenseDir = context.getExternalFilesDir("license")
        val licensePath: File = File(licenseDir, AppInfo.licenseFileName())
        // The license is copied only when the target file does not exist yet, so an existing copy
        // is kept as it is.
        if (!licensePath.exists()) {
            AssetCopier.copy(
                context,
                "resource/LicenseBag.bundle/" + AppInfo.licenseFileName(),
                licensePath.absolutePath
            )
        }

        // 初始化 editor
        val license = NleSdk.getLicense(context)
        val resConfig: EditorInstance = createEditorBuilder(context)
            .setWorkspace(File(context.filesDir, "/CKOneDemo"))
            .build()
        return SdkInitParams(license, resConfig, null)
    }

    private fun createEditorBuilder(context: Context): EditorInstance.Builder {
        // 拷贝字体
        val fontFile = File(context.filesDir, "/font/NotoSansSC-Regular.otf")
        if (!fontFile.exists()) {
            AssetCopier.copy(context, "NotoSansSC-Regular.otf", fontFile.absolutePath)
        }

        // Each copy request forwards its context, source path and flag to ResourceLoader.fetch;
        // the third argument is ignored.
        TETextureCapturePipeline.setCopyListener { listenerContext, sourcePath, _, flag ->
            ResourceLoader.fetch(listenerContext, sourcePath, flag)
        }

        val builder = EditorInstance.Builder()
            .setContext(context)
            .setCallback(ContextCallback(context))
            .setFontPath(FontPath(fontFile.absolutePath))
            .setProfile(profile)
            .setResourceProvider(EffectResourceProvider(context, effectPanelConfig(context)))
            .setNetWorker(AuthNetWorker(AppInfo.appKey(), AppInfo.appSecret()))
            .setRoute(DefaultRoute())
            .setHandlers(IntentHandlers(context))
            .setEnabled(true)
            .setFeatureEnabled(FeatureToggle.isEnabled())
            .setListener(EditorListener())

        // Returned unbuilt so the caller can still add settings, as createSaver does with the
        // workspace.
        return builder
    }


    fun effectPanelConfig(context: Context): PanelConfig {
        return PanelConfig.Builder()
            // Picture effect
            .setPicture(
                EffectPanelResConfig(
                    "videoeffect_picture", "videoeffect_picture",
                    listOf(ResourceCategory(context.getString(R.string.ck_hot), "video_hot"))
                )
            )
            // People Effect
            .setPeople(
                EffectPanelResConfig(
                    "videoeffect_people", "videoeffect_people",
                    listOf(ResourceCategory(context.getString(R.string.ck_hot), "people_hot"))
                )
            )
            .setKey("chrome_resource_key")
            .build()
    }

    private val profile: EditorInstance.Profile
        /**
         * Evaluated on each access; any name other than Lite or Mini, including Standard and
         * unknown names, yields StandardProfile.
         */
        private get() = when (ProfileConfig.profileName()) {
            "Lite" -> LiteProfile()
            "Mini" -> MiniProfile()
            "Standard" -> StandardProfile()
            else -> StandardProfile()
        }

    /**
     * Every fetch answers at once with an empty response through onSuccess and never reports a
     * failure.
     */
    class EmptyMusicFetcher : IMusicFetcher {

        override fun fetchMusicCollections(listener: IFetchListener<MusicCollectionsResponse>) {
            listener.onSuccess(MusicCollectionsResponse())
        }

        override fun fetchMusicList(
            request: MusicListRequest,
            listener: IFetchListener<MusicListResponse>
        ) {
            listener.onSuccess(MusicListResponse())
        }

        override suspend fun fetchCustomMusic(
            request: IMusicFetcher.MusicCustomRequest,
            listener: IFetchListener<IMusicFetcher.MusicCustomResponse>
        ) {
            listener.onSuccess(IMusicFetcher.MusicCustomResponse(emptyList(), false))
        }
    }
}
