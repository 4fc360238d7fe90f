/*
 * Adapts the player session's exporter API to INLEExporter by delegating every call to a lazily
 * fetched NLEExporterController. The first compile given a listener creates one
 * ExportMessageTracker, registers it with the player API and attaches one shared callback; later
 * calls only replace the stored listener. Progress, completion and error events are posted to the
 * holder's handler.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.INLEExporter
import com.bytedance.ies.nle.editor_jni.INLEListenerCompile
import com.bytedance.ies.nle.editor_jni.KeyframeType
import com.bytedance.ies.nle.editor_jni.NLEExporterController
import com.bytedance.ies.nle.editor_jni.NLEVideoEncodeSettings

/**
 * [INLEExporter] that reports compile results to its listener on the handler thread.
 *
 */
class CompileExporter : HandlerHolder(), INLEExporter {

    private var tracker: ExportMessageTracker? = null
    /**
     * Receives the next compile results; replaced by each compile overload given a non-null
     * listener, and cleared once a completion is delivered to it.
     */
    private var listener: INLEListenerCompile? = null
    private var callback: TrackerCallback? = null

    /**
     * Resolved on first use, so getPlayerSession is not called until an exporter method runs.
     */
    private val exporter: NLEExporterController by lazy { getPlayerSession().getExporterApi() }

    override fun isEnableRemuxVideo(vSettings: NLEVideoEncodeSettings?): Boolean {
        return exporter.isEnableRemuxVideo(vSettings)
    }

    override fun isWatermarkCompileEncode(): Int {
        return exporter.isWatermarkCompileEncode()
    }

    override fun cancelCompile(): Int {
        return exporter.cancelCompile()
    }

    /**
     * The listener field is left as is, so a listener from an earlier compile that has not
     * finished also gets this run's messages.
     */
    override fun compile(outPath: String?, vSettings: NLEVideoEncodeSettings?): Boolean {
        return exporter.compile(outPath, vSettings)
    }

    override fun compile(outPath: String?, vSettings: NLEVideoEncodeSettings?, cb: INLEListenerCompile?): Boolean {
        // Stored before compile starts so that messages arriving during the run find it.
        setListener(cb)
        return exporter.compile(outPath, vSettings)
    }

    override fun compile(outVideoPath: String?, outAudioPath: String?, vSettings: NLEVideoEncodeSettings?): Boolean {
        return exporter.compile(outVideoPath, outAudioPath, vSettings)
    }

    override fun compile(outVideoPath: String?,
                         outAudioPath: String?,
                         vSettings: NLEVideoEncodeSettings?,
                         cb: INLEListenerCompile?): Boolean {
        setListener(cb)
        return exporter.compile(outVideoPath, outAudioPath, vSettings)
    }

    override fun getRemuxErrorCode(setting: NLEVideoEncodeSettings?): Int {
        // A null setting returns -1 without reaching the exporter.
        return setting?.let { exporter.getRemuxErrorCode(it) } ?: -1
    }

    private fun setListener(cb: INLEListenerCompile?) {
        // A null cb keeps whatever listener was already stored.
        if (cb != null) {
            listener = cb
            ensureCallback()
        }
    }

    private fun ensureCallback() {
        // Locking on this lets concurrent first compiles build only one tracker and one callback.
        synchronized(this) {
            if (callback != null) return
            // Must run before the callback is built so that tracker is non-null when the also
            // block attaches it.
            initTracker()

            callback = object : TrackerCallback {
                override fun onKeyframe(source: String?, timestamp: Long, extra: String?, type: KeyframeType?) {
                    // ignore
                }

                override fun onError(what: Int, extra: Int, duration: Float, message: String) {
                    listener?.let {
                        // The listener is read when the error arrives, not when the post runs, so
                        // a later swap does not redirect it.
                        getOrCreateHandler().post { reportError(it, what, extra, duration, message) }
                    }
                }

                override fun onMessage(what: Int, extra: Int, value: Float, message: String?) {
                    when (what) {
                        // export finished, extra carries the result code
                        4103 -> {
                            listener?.let { listener ->
                                getOrCreateHandler().post {
                                    listener.finishCompile(extra, message)
                                }
                            }
                        }

                        // export progress
                        4105 -> {
                            listener?.let { listener ->
                                getOrCreateHandler().post {
                                    listener.reportProgress(value)
                                }
                            }
                        }
                    }

                }

                private fun INLEListenerCompile.finishCompile(
                        code: Int,
                        message: String?
                ) {
                    // For example, a result of -3 becomes onCompileError(-3, -3, 0f, message or
                    // empty), while 0 or any positive value reports done.
                    if (code < 0) {
                        onCompileError(code, code, 0F, message ?: "")
                    } else {
                        onCompileDone()
                    }
                    // Identity check: if a newer compile already stored a different listener, that
                    // one is kept.
                    if (listener === this) listener = null
                }

                private fun INLEListenerCompile.reportProgress(value: Float) {
                    onCompileProgress(value)
                }

                private fun reportError(
                        listener: INLEListenerCompile,
                        what: Int,
                        extra: Int,
                        duration: Float,
                        message: String
                ) {
                    listener.onCompileError(what, extra, duration, message)
                }

            }.also {
                tracker?.setCallback(it)
            }
        }
    }

    private fun initTracker() {
        if (tracker == null) {
            val track = ExportMessageTracker()
            getPlayerSession().getPlayerApi().addMessageListener(track)
            tracker = track
        }
    }
}
