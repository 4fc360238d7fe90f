package com.ss.android.ugc.tools

import android.content.Context
import com.ss.android.ugc.tools.launcher.IAppLaunchHandler
import com.ss.android.ugc.tools.launcher.ILogLaunchHandler

/**
 * Where the toolkit reads what the host app hands it at launch (application context, debug
 * flag). The launch components register themselves here; values are read from them on demand.
 */
object CukaieManifest {
    private var appLaunchHandler: IAppLaunchHandler? = null
    private var logLaunchHandler: ILogLaunchHandler? = null

    @JvmStatic
    fun setAppLaunchHandler(handler: IAppLaunchHandler, delay: Boolean) {
        appLaunchHandler = handler
        // Without delay the values are read once now, which runs the handler's initializer.
        if (!delay) handler.getAppContext()
    }

    @JvmStatic
    fun setLogLaunchHandler(handler: ILogLaunchHandler, delay: Boolean) {
        logLaunchHandler = handler
        if (!delay) handler.getLogger()
    }

    @JvmStatic
    fun getAppContext(): Context = appLaunchHandler?.getAppContext()
        ?: throw IllegalStateException("Cukaie has not been launched with an application context")

    @JvmStatic
    fun getDebug(): Boolean = appLaunchHandler?.getDebug() ?: false
}
