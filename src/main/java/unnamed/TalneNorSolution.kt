/*
 * Acts as a process-wide entry point that has to be set up once through init2 before any sources
 * or players can be created. init2 stores the configs, works out the editor directory, configures
 * the DALRIVIO and VEEditor engines, sets up logging, runs the license checks and finally sets
 * isInitialized, which every create and get call for sources and players checks first. Sources and
 * players are cached per url in two maps. A player can only be made for a url whose source is
 * already cached. Release callbacks registered on each source and player remove their map entries,
 * so a later create call builds a fresh instance.
 */
package unnamed

import android.app.Application
import android.view.SurfaceView
import com.bef.effectsdk.FileResourceFinder
import com.bytedance.ies.talnenor.cut_android.TemplateFilesManager
import com.bytedance.ies.talnenor.cut_android.TemplateSDK
import com.bytedance.ies.talnenor.veadapter.VEEditorAdapter
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLELogger
import com.talnenor.solution.R
import com.talnenor.solution.player.PreviewPlayer
import com.talnenor.solution.tob.LicenseManager
import com.ss.android.ugc.cut_log.LogIF
import com.ss.android.ugc.cut_log.LogUtil
import com.ss.android.dalrivio.VEAuth
import com.ss.android.dalrivio.VEEditor
import com.ss.android.dalrivio.DALRIVIO
import java.io.File

object TalneNorSolution {

    val tag = "TalneNorSolution"

    /**
     * TalneNorSolution对外版本号
     */
    val version = "4.0.2"

    /**
     *  初始化后才会有值
     */
    lateinit var appContext: Application
        private set
    /**
     * Set by init2. readLicenseInfo reads it without checking isInitialized, so calling that
     * before init2 throws, because this is lateinit.
     */
    lateinit var authorityConfig: AuthorityConfig
        private set
    /**
     * Stays null when init2 gets no template config. getTemplateFetcher then returns null.
     */
    var templateFetcherConfig: TemplateFetcherConfig? = null
        private set
    /**
     * Its effectDir feeds both the DALRIVIO resource finder and the SourceComposer of every new
     * source.
     */
    lateinit var effectFetcherConfig: EffectFetcherConfig
    /**
     * key是cutSameSource的url，value是CutSameSource
     */
    private val talneNorSources: HashMap<String, TalneNorSource?> = HashMap()
    /**
     * key是cutSameSource的url，value是CutSamePlayer
     */
    private val talneNorPlayers: HashMap<String, TalneNorPlayer?> = HashMap()
    /**
     * The solutionProvider root dir plus the VEEDITOR subdirectory. It is handed to each
     * TalneNorPlayer and EditorHolder.
     */
    lateinit var veEditorDir: String
        private set

    /**
     * Built on first access from appContext, so touching it before init2 assigns appContext
     * throws.
     */
    val solutionProvider: SolutionProvider by lazy {
        SolutionProvider.Builder(appContext).build()
    }

    /**
     * 剪同款提供的功能集合对象
     */
    val talneNorConfig: TalneNorConfig by lazy {
        TalneNorConfig()
    }

    var keyframeIndex: String = ""
    /**
     * 初始化了返回true否则false，未初始化调用getTemplateFetcher接口会是null，调用init置true
     */
    private var isInitialized: Boolean = false

    /**
     * 创建CutSamePlayer
     *  @param view Surface的视图承载对象
     *  @param url TalneNorSource的标识
     */
    fun createPlayer(view: SurfaceView, url: String): TalneNorPlayer {
        // A missing init2 is reported as IllegalArgumentException, not IllegalStateException.
        if (!isInitialized) {
            LogUtil.d(tag, "createTalneNorPlayer fail, need call init()")
            throw IllegalArgumentException("createTalneNorPlayer fail, need call init()")
        }
        val source = talneNorSources[url]
        // A player needs a source already cached under the same url by createTalneNorSource.
        source ?: run { throw IllegalArgumentException("you need to create TalneNorSource") }
        var talneNorPlayer = talneNorPlayers[url]
        // A second call for the same url returns the cached player, and the new view is ignored. A
        // new player gets the release listener so its map entry is dropped when it is released.
        talneNorPlayer ?: run {
            talneNorPlayer =
                    TalneNorPlayer(
                            appContext = appContext, veEditorDir, view = view, source)
            talneNorPlayer?.setOnPlayerReleaseListener(playerReleaseListener)
            talneNorPlayers[url] = talneNorPlayer
        }
        // The player is non-null here, because it was either found in the map or constructed in
        // the block above.
        return talneNorPlayer!!
    }

    /**
     * There is no init check and no caching, so each call builds a new player. appContext must
     * already be set by init2.
     */
    fun createPreviewPlayer(view: SurfaceView): PreviewPlayer {
        return PreviewPlayer(
            appContext, view
        )
    }

    /**
     * This is uncached like createPreviewPlayer. It also needs veEditorDir, which only init2
     * assigns.
     */
    fun createEditorHolder(view: SurfaceView): EditorHolder {
        return EditorHolder(
            appContext, veEditorDir, view
        )
    }

    /**
     * 初始化剪同款的相关配置
     * @param applicationContext Android的AppContext对象
     * @param templateFetcherConfig 模板信息拉取配置对象，可不传
     * @param effectFetcherConfig 特效资源获取配置
     */
    fun init2(applicationContext: Application, authorityConfig: AuthorityConfig, templateFetcherConfig: TemplateFetcherConfig? = null, effectFetcherConfig: EffectFetcherConfig) {
        LogUtil.i(tag, "TalneNorSolution init authorityConfig: $authorityConfig, effectFetcherConfig: $effectFetcherConfig, templateFetcherConfig: $templateFetcherConfig")
        appContext = applicationContext
        this.authorityConfig = authorityConfig
        this.templateFetcherConfig = templateFetcherConfig
        this.effectFetcherConfig = effectFetcherConfig
        // This must come after appContext is assigned, because solutionProvider is lazily built
        // from appContext on this first access.
        veEditorDir =
                solutionProvider.getRootDir() + "/" + TemplateFilesManager.Directory.VEEDITOR
        // DALRIVIO gets its own directory under the TemplateFilesManager root, which is separate
        // from veEditorDir.
        DALRIVIO.init(
            appContext,
            TemplateFilesManager.getRootDirPath(appContext).toString() + "/" + TemplateFilesManager.Directory.DALRIVIO
        )
        DALRIVIO.setEffectResourceFinder(FileResourceFinder(effectFetcherConfig.effectDir))
        DALRIVIO.setEnableStickerAmazing(true)
        DALRIVIO.enableHDH264HWDecoder(true, 700)
        DALRIVIO.enableTTByteVC1Decoder(true)
        VEEditor.setMaxImageBufferCount(10)
        VEEditor.setOptConfig(13060256)
        VEEditor.setEnableEffectTransition(true)
        VEEditor.setEnableEffectCanvas(true)
        VEEditor.enableHighSpeed(true)
        // Engines are configured first, then the library flag, logging and auth run in that order.
        TemplateSDK.init()
        LogUtil.e(tag, "TalneNorIF set hasLoadedLibrary to true")
        TalneNorIF.setHasLoadedLibrary(true)
        setupLogging()
        initAuth()
        // This is set even when initAuth reported an error and returned early, so later calls pass
        // their init checks regardless of license state.
        isInitialized = true
    }

    private fun initAuth() {
        // Only the first init2 runs auth. A repeated init2 sees isInitialized already true and
        // skips every license step.
        if (isInitialized) {
            LogUtil.d(tag, "不需要多次initAuth")
            return
        }
        val licenseFile = File(authorityConfig.licensePath)
        // A missing license file is reported to the listener with INVALID_PATH, and auth stops
        // here.
        if (!licenseFile.exists()) {
            LogUtil.e(tag, "initAuth fail, licensePath no exists ${authorityConfig.licensePath}")
            authorityConfig.listener?.onError(
                LicenseManager.State.INVALID_PATH.value(), appContext.getString(
                    R.string.talnenor_file_not_found
                )
            )
            return
        }
        // 同步执行初始化
        val talnenor_path = appContext.filesDir.toString() + "/talnenor.licbag"
        LogUtil.d(tag, "talneNorTargetPath: $talnenor_path")

        // Old output files are deleted so that initLicenseInfo writes fresh copies to both paths.
        val vecutsame = File(talnenor_path)
        if (vecutsame.exists()) {
            vecutsame.delete()
        }

        val ve_path = appContext.filesDir.toString() + "/ve.licbag"
        LogUtil.d(tag, "VETargetPath is $ve_path")

        val ve_file = File(ve_path)
        if (ve_file.exists()) {
            ve_file.delete()
        }

        // The license file at licensePath is unpacked into the two output paths. Any nonzero
        // return counts as failure.
        val re = LicenseManager.initLicenseInfo(
            authorityConfig.licensePath,
            talnenor_path,
            ve_path, appContext.packageName
        )
        if (re != 0) {
            LogUtil.e(tag, "initAuth fail initLicenseInfo: $re")
            authorityConfig.listener?.onError(
                LicenseManager.State.INIT_LICENSE_INFO_ERROR.value(),
                appContext.getString(R.string.talnenor_authentication_file_format_error)
            )
            return
        }
        // Even after a successful unpack, the license state must be SUCCESS to continue.
        val checkState = LicenseManager.initState()
        if (checkState != LicenseManager.State.SUCCESS) {
            LogUtil.e(tag, "initAuth fail checkInitAuthority: $re")
            authorityConfig.listener?.onError(
                checkState.value(),
                appContext.getString(R.string.talnenor_authentication_failed)
            )
            return
        }
        // This is the same path that initLicenseInfo wrote to. If no file was left there,
        // VEAuth.init is given an empty path instead.
        var veLicensePath = appContext.filesDir.toString() + "/ve.licbag"
        val veLicenseFile = File(veLicensePath)
        if (!veLicenseFile.exists()) {
            LogUtil.e(tag, "veLicensePath no exists")
            veLicensePath = ""
        }
        // The result is only logged, and auth continues whatever it is.
        val veAuthResult = VEAuth.init(veLicensePath)
        LogUtil.d(tag, "checkVEAuth $veAuthResult")
        VEEditorAdapter.setAuthEnabled(true)
        LogUtil.i(tag, "checkAudioAuth audioAppKey: ${authorityConfig.audioAppKey}")
        LogUtil.i(tag, "checkAudioAuth audioToken: <hidden>")
        // A nonzero result reports an error to the listener. Auth ends after this either way.
        val audioAuthResult = VEAuth.checkAudioAuth(authorityConfig.audioAppKey, authorityConfig.audioToken)
        LogUtil.i(tag, "checkAudioAuth: $audioAuthResult")
        if (audioAuthResult != 0) {
            authorityConfig.listener?.onError(
                checkState.value(),
                appContext.getString(R.string.talnenor_authentication_failed)
            )
        }
    }

    /**
     * 读取Config里配置的本地授权路径的文件内容
     */
    fun readLicenseInfo(): String {
        // This delegates to LicenseManager.licenseType with the configured licensePath.
        return LicenseManager.licenseType(authorityConfig.licensePath)
    }

    /**
     * Each call returns a new TemplateFetcher. It returns null before init2 or when no template
     * config was given.
     */
    fun getTemplateFetcher(): TemplateFetcher? {
        if (!isInitialized) {
            LogUtil.d(tag, "getTemplateFetcher fail, need call init()")
            return null
        }
        val templateFetcherConfig = templateFetcherConfig ?: run {
            LogUtil.d(tag, "getTemplateFetcher fail, templateFetcherConfig is null")
            return null
        }
        return TemplateFetcher(config = templateFetcherConfig)
    }

    fun getTalneNorSource(url: String): TalneNorSource? {
        if (!isInitialized) {
            LogUtil.d(tag, "getTalneNorSource fail, need call init()")
            throw IllegalArgumentException("getTalneNorSource fail, need call init()")
        }
        // This only looks up the cache and never creates anything. An unknown url gives null.
        return talneNorSources[url].apply {
            LogUtil.d(tag, "getTalneNorSource TalneNorSource is $this , url is $url")
        }
    }

    fun getTalneNorPlayer(url: String): TalneNorPlayer? {
        if (!isInitialized) {
            LogUtil.d(tag, "getTalneNorPlayer fail, need call init()")
            throw IllegalArgumentException("getTalneNorPlayer fail, need call init()")
        }
        return talneNorPlayers[url].apply {
            LogUtil.d(tag, "getTalneNorPlayer is $this , url is $url")
        }
    }

    /**
     * init2 calls this, and it is also public. Calling it again registers the loggers again.
     */
    fun setupLogging() {
        //VECommon
        DALRIVIO.setLogLevel(7)
        DALRIVIO.setEffectLogLevel(3)
        // Engine messages are routed through dalrivioLog, which maps numeric levels to LogUtil.
        DALRIVIO.registerLogger { level, msg -> dalrivioLog(level, msg) }

        NleLogConfig.setLogLevel(LogLevel.LEVEL_DEBUG)
        NleLogConfig.setListener(object : com.bytedance.ies.nle.editor_jni.NLELoggerListener() {
            override fun onLog(logLevel: LogLevel?, msg: String?) {
                // NLE levels map one to one onto LogUtil. A null or unknown level falls back to
                // warning.
                when (logLevel) {
                    LogLevel.LEVEL_VERBOSE -> LogUtil.v("NLE", msg.toString())
                    LogLevel.LEVEL_DEBUG -> LogUtil.d("NLE", msg.toString())
                    LogLevel.LEVEL_INFO -> LogUtil.i("NLE", msg.toString())
                    LogLevel.LEVEL_WARNING -> LogUtil.w("NLE", msg.toString())
                    LogLevel.LEVEL_ERROR -> LogUtil.e("NLE", msg.toString())
                    else -> LogUtil.w("NLE", msg.toString())
                }
            }
        })

        //动态更新logger
        NLELogger.obtain().setDelegate(NleLogConfig.getDelegate())
        // This runs after setListener, so NLELogger picks up the delegate and level just
        // configured.
        NLELogger.obtain().setLogLevel(NleLogConfig.getLogLevel())
    }

    // log proxy
    fun setLogIF(lif: LogIF) {
        // This replaces the sink behind LogUtil, so every log call in this object, including the
        // engine bridges, goes to lif.
        LogUtil.setLogIF(lif)
    }

    /**
     * 创建CutSameSource
     *
     * @param sourceInfo 输入源信息
     */
    fun createTalneNorSource(sourceInfo: TalneNorSourceInfo): TalneNorSource {
        // Unlike getTemplateFetcher, a missing init2 throws here instead of returning null.
        if (!isInitialized) {
            LogUtil.d(tag, "createTalneNorSource fail ,need call init()")
            throw IllegalArgumentException("createTalneNorSource fail, need call init()")
        }
        // 查找指定的url
        var source = talneNorSources[sourceInfo.url]
        LogUtil.d(tag, "createTalneNorSource: $source, sourceInfo: $sourceInfo")
        // 找不到就创建一个
        if (source == null) {
            // The source is only created when the url is not cached. For a duplicate url, the
            // existing source is returned and the new sourceInfo is ignored.
            source = TalneNorSource(
                appContext, SourceComposer(effectFetcherConfig.effectDir), PrepareState(sourceInfo)
            )
            // This callback removes the cache entry when the source is released.
            source.setCallback(sourceReleaseListener)
            talneNorSources[sourceInfo.url] = source
        }
        return source
    }

    private val sourceReleaseListener: TalneNorSource.ValueCallback =
        object : TalneNorSource.ValueCallback {
            // Removes the entry whose key equals the released value, so the next
            // createTalneNorSource call builds a new source.
            override fun onValue(value: String) {
                LogUtil.d(tag, "onSourceRelease value=$value")
                talneNorSources.remove(value)
            }
        }

    /**
     * Only the player entry is removed. The source stays cached, so createPlayer for the same url
     * builds a new player over it.
     */
    private val playerReleaseListener: TalneNorPlayer.OnPlayerReleaseListener =
        object : TalneNorPlayer.OnPlayerReleaseListener {
            override fun onPlayerRelease(value: String) {
                LogUtil.d(tag, "onPlayerRelease value=$value")
                talneNorPlayers.remove(value)
            }
        }

    // VESDK日志级别：1 debug、2 info、3 warning、4 error
    private fun dalrivioLog(level: Int, msg: String) {
        // For example, level 3 goes to LogUtil.w with tag DALRIVIO. Levels outside 1 to 4, such as
        // 0 or 5, are dropped without logging.
        when (level) {
            1 -> LogUtil.d("DALRIVIO", msg)
            2 -> LogUtil.i("DALRIVIO", msg)
            3 -> LogUtil.w("DALRIVIO", msg)
            4 -> LogUtil.e("DALRIVIO", msg)
            else -> {
            }
        }
    }
}
