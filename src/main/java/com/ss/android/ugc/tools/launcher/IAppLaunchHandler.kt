/*
 * Paired setters and getters for app-level settings; in AppLaunchComponent a getter returns null
 * while its value is unset.
 */
package com.ss.android.ugc.tools.launcher

import android.app.Application
import com.google.gson.Gson
import com.ss.android.ugc.tools.monitor.IMonitor
import com.ss.android.ugc.tools.view.widget.CukaieToast

interface IAppLaunchHandler {

    fun debug(debug: Boolean)

    fun getDebug(): Boolean?

    fun toastHook(hook: CukaieToast.ToastHook)

    fun getToastHook(): CukaieToast.ToastHook?

    fun appContext(context: Application)

    fun getAppContext(): Application?

    fun gson(gson: Gson)

    fun getGson(): Gson?

    fun monitor(monitor: IMonitor)

    fun getMonitor(): IMonitor?
}
