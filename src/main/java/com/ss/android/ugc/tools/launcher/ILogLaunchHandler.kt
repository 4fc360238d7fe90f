/*
 * Sets and reads the IToolsLogger held by a log component.
 */
package com.ss.android.ugc.tools.launcher

import com.ss.android.ugc.tools.utils.IToolsLogger

interface ILogLaunchHandler {

    fun logger(logger: IToolsLogger)

    fun getLogger(): IToolsLogger?
}
