/*
 * Two-valued status, OK or ERROR, for a monitored result.
 */
package com.ss.ugc.android.editor.core.monitor

enum class MonitorState {
    OK, ERROR
}
