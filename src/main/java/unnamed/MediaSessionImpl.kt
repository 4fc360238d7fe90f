/*
 * Wraps one native NLEMediaSession behind INLEMediaSession and hands out its feature APIs. The
 * session and a MediaSessionWrapper holding the current surface holder are built with the object.
 * Each API implementation is created on its first getter call and bound to that same session,
 * editor and wrapper. Setting dataSource and calling updateSurfaceView push the change down to the
 * session and the wrapper. The companion factories initialize logging before construction, and two
 * of them build the config from a workspace path and MediaLogConfig.
 */
package unnamed

import android.view.SurfaceHolder
import android.view.SurfaceView
import com.bytedance.ies.nle.editor_jni.INLEBrushRuntime
import com.bytedance.ies.nle.editor_jni.INLEEffectRuntime
import com.bytedance.ies.nle.editor_jni.INLEExporter
import com.bytedance.ies.nle.editor_jni.INLEFilterRuntime
import com.bytedance.ies.nle.editor_jni.INLEMVInfo
import com.bytedance.ies.nle.editor_jni.INLEMattingRuntime
import com.bytedance.ies.nle.editor_jni.INLEMediaRuntime
import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.INLEMediaSettings
import com.bytedance.ies.nle.editor_jni.INLEPlayer
import com.bytedance.ies.nle.editor_jni.INLERhythmPointRuntime
import com.bytedance.ies.nle.editor_jni.INLEStickerRuntime
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig
import com.bytedance.ies.nle.editor_jni.NLEMediaSession
import com.bytedance.ies.nle.editor_jni.NLEModel
import kotlin.jvm.JvmStatic

/**
 * The primary constructor takes the surface as a holder. Calling a constructor directly skips the
 * logging setup that the factories run.
 */
class MediaSessionImpl(private val mediaConfig: NLEMediaConfig,
                       holder: SurfaceHolder? = null,
                       private val editor: NLEEditor? = null) : INLEMediaSession {

    /**
     * Runs the primary constructor first, including every property initializer, with the view's
     * holder, which is null when the view is null. This is the only constructor that records the
     * view itself, which mediaRuntime needs.
     */
    constructor(mediaConfig: NLEMediaConfig,
                surfaceView: SurfaceView? = null,
                editor: NLEEditor? = null) : this(mediaConfig,
                                                  surfaceView?.holder,
                                                  editor) {
        // Runs after the field initializer below has already assigned null, so the view is kept.
        internalSurfaceView = surfaceView
    }

    /**
     * Must stay declared above sessionWrapper. Initializers run in source order, so moving it
     * below would hand the wrapper a null holder.
     */
    private var surfaceHolder = holder
    private var internalSurfaceView: SurfaceView? = null

    override var dataSource: NLEModel? = null
        set(value) {
            // The getter returns this stored copy rather than reading back from the native
            // session.
            field = value

            mediaSession.dataSource = value
        }

    /**
     * Declared above sessionWrapper so the delegate exists when the wrapper's initializer forces
     * it.
     */
    private val mediaSession: NLEMediaSession by lazy {
        NLEMediaSession(mediaConfig)
    }

    // Created eagerly, so the native session exists as soon as this object does.
    private val sessionWrapper = MediaSessionWrapper(mediaSession, surfaceHolder)

    /**
     * Built once, on the first playerApi read, like every API below. Binding each one to the
     * shared session, editor and wrapper makes all of them act on one native session.
     */
    private val player: PlayerApiImpl by lazy {
        PlayerApiImpl().apply{
            bindSession(mediaSession, editor)
            setSessionWrapper(sessionWrapper)
        }

    }

    private val mediaRuntime: MediaRuntimeApiImpl by lazy {
        // Gets internalSurfaceView as it is at first access. A later updateSurfaceView does not
        // reach an instance that has already been built.
        MediaRuntimeApiImpl(internalSurfaceView).apply{
            bindSession(mediaSession, editor)
            setSessionWrapper(sessionWrapper)
        }
    }

    private val mediaSettings: MediaSettingsApiImpl by lazy {
        MediaSettingsApiImpl().apply{
            bindSession(mediaSession, editor)
            setSessionWrapper(sessionWrapper)
        }
    }

    private val matting: MattingApiImpl by lazy {
        MattingApiImpl().apply{
            bindSession(mediaSession, editor)
            setSessionWrapper(sessionWrapper)
        }
    }

    private val filter: FilterApiImpl by lazy {
        FilterApiImpl().apply{
            bindSession(mediaSession, editor)
            setSessionWrapper(sessionWrapper)
        }
    }

    private val mv: MvApiImpl by lazy {
        MvApiImpl().apply{
            bindSession(mediaSession, editor)
            setSessionWrapper(sessionWrapper)
        }
    }

    private val exporter: ExporterApiImpl by lazy {
        ExporterApiImpl().apply{
            bindSession(mediaSession, editor)
            setSessionWrapper(sessionWrapper)
        }
    }

    private val algorithm: AlgorithmApiImpl by lazy {
        AlgorithmApiImpl().apply{
            bindSession(mediaSession, editor)
            setSessionWrapper(sessionWrapper)
        }
    }

    private val brush: BrushApiImpl by lazy {
        BrushApiImpl().apply{
            bindSession(mediaSession, editor)
            setSessionWrapper(sessionWrapper)
        }
    }

    private val sticker: StickerApiImpl by lazy {
        StickerApiImpl().apply{
            bindSession(mediaSession, editor)
            setSessionWrapper(sessionWrapper)
        }
    }

    private val effect: EffectApiImpl by lazy {
        EffectApiImpl().apply{
            bindSession(mediaSession, editor)
            setSessionWrapper(sessionWrapper)
        }
    }

    override val playerApi: INLEPlayer
        get() = player

    override val mediaRuntimeApi: INLEMediaRuntime
        get() = mediaRuntime

    override val mediaSettingApi: INLEMediaSettings
        get() = mediaSettings

    override val mattingApi: INLEMattingRuntime
        get() = matting

    override val filterApi: INLEFilterRuntime
        get() = filter

    override val mVApi: INLEMVInfo
        get() = mv

    /**
     * Keeps the view, the holder and the wrapper in step. Passing null clears all three.
     */
    override fun updateSurfaceView(surfaceView: SurfaceView?) {
        internalSurfaceView = surfaceView
        surfaceHolder = if (internalSurfaceView == null) null else internalSurfaceView!!.holder
        sessionWrapper.updateSurfaceHolder(surfaceHolder)
    }

    override val exporterApi: INLEExporter
        get() = exporter

    override val algorithmApi: INLERhythmPointRuntime
        get() = algorithm

    override val brushApi: INLEBrushRuntime
        get() = brush

    override val stickerApi: INLEStickerRuntime
        get() = sticker

    override val effectApi: INLEEffectRuntime
        get() = effect

    companion object{
        @JvmStatic
        fun createWithView(workSpace: String,
                           surfaceView: SurfaceView?,
                           editor: NLEEditor? = null):MediaSessionImpl{
            initLogging()
            val config = NLEMediaConfig()
            config.workSpace = workSpace
            // Log level and executor flag are read from MediaLogConfig at call time, so changing
            // them affects only sessions created afterwards.
            config.mediaLogLevel = MediaLogConfig.mediaLogLevel
            config.isEnableLogExecutor = MediaLogConfig.isLogExecutorEnabled()
            // The named surfaceView argument selects the secondary constructor, even when the view
            // is null.
            return MediaSessionImpl(mediaConfig = config,
                                    surfaceView = surfaceView,
                                    editor = editor)
        }

        @JvmStatic
        fun createWithHolder(workSpace: String,
                             holder: SurfaceHolder,
                             editor: NLEEditor? = null):MediaSessionImpl{
            initLogging()
            val config = NLEMediaConfig()
            config.workSpace = workSpace
            config.mediaLogLevel = MediaLogConfig.mediaLogLevel
            config.isEnableLogExecutor = MediaLogConfig.isLogExecutorEnabled()
            // The named holder argument selects the primary constructor. internalSurfaceView stays
            // null, so mediaRuntime is built without a view unless updateSurfaceView sets one
            // first.
            return MediaSessionImpl(mediaConfig = config,
                                    holder = holder,
                                    editor = editor)
        }

        @JvmStatic
        fun createWithConfig(config: NLEMediaConfig,
                             surfaceView: SurfaceView?,
                             editor: NLEEditor? = null):MediaSessionImpl{
            // Uses the caller's config unchanged. Workspace and log settings are not overwritten
            // here.
            initLogging()
            return MediaSessionImpl(mediaConfig = config,
                                    surfaceView = surfaceView,
                                    editor = editor)
        }

        /**
         * Runs on every factory call, once for each session created.
         */
        private fun initLogging(){
            MediaLogInitializer.initialize()
        }
    }
}
