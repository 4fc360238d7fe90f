/*
 * Log severity levels; their ordinals follow the order they are declared in.
 */
package com.volcengine.ck.logkit

enum class LogPriority {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
