/*
 * Holds process-wide, mutable logging options: the default level, on/off switches for logcat,
 * HTTP, file, overall and auto-push logging, logger and appender names, rolling file settings and
 * the upload endpoint and token.
 */
package com.calvitec.Logger

import ch.qos.logback.classic.Level

import java.util.TimeZone

object LogOpts {
    //***** Configuration Options *****/

    // Global config
    var DEFAULT_LEVEL: String = Level.DEBUG.toString()
    var ENABLE_ADB_LOG = false

    // File log Config
    var ENABLE_HTTP_LOGGING = false
    var ROOT_LOGGER_NAME = "ROOT"
    var NETTY_ROOT_NAME = "io.netty"
    var LOGCAT_APPENDER_NAME = "LOGCAT"
    var FILE_APPENDER_NAME = "FILE"
    var ENABLE_LOGGING = true

    // Rolling File log Config
    var ENABLE_FILE_LOG = true
    var ENABLE_FILE_AUTO_PUSH = true
    var DEFAULT_LOGFILE_NAME = "ms-cpoc"
    var DEFAULT_ROLLING_MAX_HISTORY = 1
    /**
     * The time zone id is read once, when the object initializes. With zone "UTC" this yields
     * "-%d{yyyyMMdd,UTC}", so file dates follow that zone.
     */
    var DEFAULT_ROLLING_NAME_PATTERN = "-%d{yyyyMMdd," + TimeZone.getDefault().id + "}"
    var DEFAULT_LOGFILE_PATH = ""

    // Single/Auto push Config
    var AXIOM_SERVICE_URL = "https://api.axiom.co/v1/datasets/minehades-cpoc/ingest"
    var AXIOM_UPLOAD_TOKEN = "YOUR_AXIOM_UPLOAD_TOKEN"
}
