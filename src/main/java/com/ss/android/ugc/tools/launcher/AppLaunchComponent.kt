/*
 * Holds app-wide settings (application, debug flag, toast hook, Gson, monitor) and hands itself to
 * CukaieManifest and CukaieToast on launch. Values come from the setters or from the block given
 * to setLazyInitializer, which receives this object and calls those setters. Every getter first
 * runs that block once, so the block must be set before the first read to count. When it runs, it
 * can overwrite values set directly.
 */
package com.ss.android.ugc.tools.launcher

import android.app.Application
import com.google.gson.Gson
import com.ss.android.ugc.tools.CukaieManifest
import com.ss.android.ugc.tools.monitor.IMonitor
import com.ss.android.ugc.tools.view.widget.CukaieToast

class AppLaunchComponent : IAppLaunchHandler, ILaunchComponent {
    /**
     * Volatile because initialize checks it outside the lock, possibly from another thread.
     */
    @Volatile
    private var _block: ((IAppLaunchHandler) -> Unit)? = null
    private var _debug: Boolean? = null
    private var _appContext: Application? = null
    private var _hook: CukaieToast.ToastHook? = null
    private var _gson: Gson? = null
    private var _monitor: IMonitor? = null

    private fun lazyAppContext(): Application? {
        initialize()
        return _appContext
    }

    private fun lazyDebug(): Boolean? {
        initialize()
        return _debug
    }

    private fun lazyHook(): CukaieToast.ToastHook? {
        initialize()
        return _hook
    }

    private fun lazyGson(): Gson? {
        initialize()
        return _gson
    }

    private fun lazyMonitor(): IMonitor? {
        initialize()
        return _monitor
    }

    override fun appContext(context: Application) {
        _appContext = context
    }

    override fun getAppContext(): Application? {
        return lazyAppContext()
    }

    override fun debug(debug: Boolean) {
        _debug = debug
    }

    override fun getDebug(): Boolean? {
        return lazyDebug()
    }

    override fun toastHook(hook: CukaieToast.ToastHook) {
        _hook = hook
    }

    override fun getToastHook(): CukaieToast.ToastHook? {
        return lazyHook()
    }

    override fun gson(gson: Gson) {
        _gson = gson
    }

    override fun getGson(): Gson? {
        return lazyGson()
    }

    override fun monitor(monitor: IMonitor) {
        _monitor = monitor
    }

    override fun getMonitor(): IMonitor? {
        return lazyMonitor()
    }

    fun setLazyInitializer(block: (IAppLaunchHandler) -> Unit) {
        _block = block
    }

    override fun launch() {
        launch(false)
    }

    override fun launch(delay: Boolean) {
        CukaieManifest.setAppLaunchHandler(this, delay)
        CukaieToast.setAppLaunchHandler(this, delay)
    }

    // Runs the pending initializer at most once, on the first read.
    private fun initialize() {
        // The unlocked check is a fast path; inside the lock the safe call checks again, so a
        // thread that waited finds null and skips the block.
        if (_block != null) {
            synchronized(this) {
                _block?.invoke(this)
                // Cleared only after the block returns, so a block that throws runs again on the
                // next read.
                _block = null
            }
        }
    }
}
