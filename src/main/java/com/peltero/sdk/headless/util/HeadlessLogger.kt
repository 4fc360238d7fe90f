/*
 * Timber debug tree that prefixes each log tag with "HL/ ".
 */
package com.peltero.sdk.headless.util

import timber.log.Timber

object HeadlessLogger : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A null tag becomes "HL/ null".
        super.log(priority, "HL/ $tag", message, t)
    }
}
