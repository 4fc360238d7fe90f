/*
 * Keeps the NLEMediaSession and NLEEditor handed over by bindSession, and an EditorCallback that
 * refreshSocketFactory notifies. It also owns one background HandlerThread, created lazily by
 * getOrCreateHandler and torn down by releaseHandlerThread. Both of those methods lock on this, so
 * creation and release cannot interleave.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEMediaSession

/**
 * NleEditor 宿主，持有 NLEMediaSession、NLEEditor 及一个回调对象，
 * 并管理一个异步任务使用的 Handler 线程。
 */
open class NleEditorHost : EditorSessionBinder {
    /**
     * 媒体会话
     */
    protected lateinit var mediaSession: NLEMediaSession

    /**
     * Set by both attachSocketFactory, which accepts null, and setSocketFactory, which does not.
     * The last call wins.
     */
    private var socketFactory: EditorCallback? = null

    /**
     * Editor 对象
     */
    private var editor: NLEEditor? = null

    protected fun getSocketFactory() = socketFactory

    protected fun attachSocketFactory(socketFactory: EditorCallback?) {
        this.socketFactory = socketFactory
    }

    protected fun setEditor(editor: NLEEditor?) {
        this.editor = editor
    }

    protected fun getEditor(): NLEEditor? {
        return editor
    }

    /**
     * Only an NLEMediaSession is accepted. Any other session type leaves both mediaSession and
     * editor unchanged. Reading the lateinit mediaSession before a successful bind throws.
     */
    override fun <T> bindSession(session: T, editor: NLEEditor?) {
        if (session is NLEMediaSession) {
            mediaSession = session
            setEditor(editor)
        }
    }

    fun setSocketFactory(matchesSocketFactory: EditorCallback) {
        this.socketFactory = matchesSocketFactory
    }

    /**
     * 异步任务线程管理
     */
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null

    /**
     * The thread is started at most once per release cycle and reused by every later call. After
     * releaseHandlerThread, the next call starts a fresh thread.
     */
    protected fun getOrCreateHandler(): Handler = synchronized(this) {
        var h = handler
        if (h == null) {
            if (handlerThread == null) {
                handlerThread = HandlerThread("nle-ve-async").apply { start() }
                h = Handler(handlerThread!!.looper).also { handler = it }
            } else {
                h = Handler(handlerThread!!.looper).also { handler = it }
            }
        }
        h!!
    }

    /**
     * 释放线程资源
     */
    protected fun releaseHandlerThread() {
        synchronized(this) {
            // The handler is cleared before quitting, so a later getOrCreateHandler never hands
            // out a handler bound to the quitting looper.
            handler = null
            try {
                handlerThread?.quit()
                handlerThread = null
            } catch (e: Exception) {
                NLEEditorWrapper.instance.getLoggerListener()
                    ?.onLog(LogLevel.LEVEL_ERROR, "NLEVEPublic2: asyncHandlerThread quit failed ${e.message}")
            }
        }
    }

    /**
     * 回调 socketFactory（若已设置）
     */
    protected fun refreshSocketFactory() {
        // Does nothing when no callback has been set.
        socketFactory?.onUpdate()
    }

}
