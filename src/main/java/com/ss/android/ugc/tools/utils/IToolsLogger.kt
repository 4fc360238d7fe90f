package com.ss.android.ugc.tools.utils

/**
 * Logger the host app hands to the toolkit at launch.
 */
interface IToolsLogger {
    fun d(msg: String)
}
