/*
 * Holds the tools logger and hands itself to CukaieManifest on launch. getLogger first runs, once,
 * the block given to setLazyInitializer, which receives this component and may call logger; a
 * logger set directly can be replaced then.
 */
package com.ss.android.ugc.tools.launcher

import com.ss.android.ugc.tools.CukaieManifest
import com.ss.android.ugc.tools.utils.IToolsLogger

class LogLaunchComponent : ILogLaunchHandler, ILaunchComponent {
    private var _block: ((ILogLaunchHandler) -> Unit)? = null
    private var _logger: IToolsLogger? = null

    private fun lazyLogger(): IToolsLogger? {
        initialize()
        return _logger
    }

    override fun logger(logger: IToolsLogger) {
        _logger = logger
    }

    override fun getLogger(): IToolsLogger? {
        return lazyLogger()
    }

    fun setLazyInitializer(block: (ILogLaunchHandler) -> Unit) {
        _block = block
    }

    override fun launch() {
        launch(false)
    }

    override fun launch(delay: Boolean) {
        CukaieManifest.setLogLaunchHandler(this, delay)
    }

    // Runs the pending initializer at most once, on the first read.
    private fun initialize() {
        if (_block != null) {
            synchronized(this) {
                _block?.invoke(this)
                // Cleared after the block returns; a block that throws stays pending and is
                // retried on the next read.
                _block = null
            }
        }
    }
}
