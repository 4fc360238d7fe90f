/*
 * Acts as a process-wide logging facade: setLogIF installs one LogIF, and setLogEnable and every
 * level method forward to it.
 */
package com.ss.android.ugc.cut_log

import kotlin.jvm.JvmStatic

/**
 * LogConfig.getTag returns this same constant.
 */
const val TAG = "LogUtil"

object LogUtil {
    /**
     * Stays null until setLogIF is called, and until then the safe calls drop every message
     * silently; a later setLogIF replaces the previous logger.
     */
    private var log: LogIF? = null

    /**
     * 设置log interface
     */
    fun setLogIF(logIF: LogIF) {
        this.log = logIF
    }

    /**
     * 设置log 是否打开
     */
    fun setLogEnable(openLog: Boolean) {
        log?.setLogEnable(openLog)
    }

    /**
     * log VERBOSE
     */
    @JvmStatic
    fun v(tag: String, msg: String) {
        log?.v(tag, msg)
    }

    /**
     * log DEBUG
     */
    @JvmStatic
    fun d(tag: String, msg: String) {
        log?.d(tag, msg)
    }

    /**
     * log INFO
     */
    @JvmStatic
    fun i(tag: String, msg: String) {
        log?.i(tag, msg)
    }

    /**
     * log WARING
     */
    @JvmStatic
    fun w(tag: String, msg: String) {
        log?.w(tag, msg)
    }

    /**
     * log ERROR
     */
    @JvmStatic
    fun e(tag: String, msg: String) {
        log?.e(tag, msg)
    }
}
