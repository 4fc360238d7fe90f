/*
 * Creates one ConsoleBar on init and keeps it until onDestroy drops it. Reading consoleBar before
 * init, or after onDestroy, logs an IllegalStateException without throwing it and returns null.
 */
package com.ss.ugc.android.editor.components.base.impl

import androidx.fragment.app.FragmentActivity

import com.ss.ugc.android.editor.components.base.api.IConsoleBarService

import unnamed.ConsoleBar
import unnamed.ConsoleBarHelper
import unnamed.Logger

class ConsoleBarServiceImpl : IConsoleBarService {
    override var consoleBar: ConsoleBar? = null
        get() {
            if (!hasInit) {
                Logger.error(
                    "getConsoleBar:",
                    IllegalStateException("IConsoleBarService haven't init yet.")
                )
            }
            // Returns the field even when not initialised, so callers must handle null.
            return field
        }
        private set

    /**
     * Each call builds a new bar and replaces any earlier one.
     */
    override fun init(activity: FragmentActivity, helper: ConsoleBarHelper) {
        ConsoleBar(activity, helper).apply {
            // initialize() runs before the bar is published and hasInit is set.
            initialize()
            consoleBar = this
            hasInit = true
        }
    }

    private var hasInit = false
    override fun onDestroy() {
        // Clearing both fields makes later reads log again until init runs once more.
        consoleBar = null
        hasInit = false
    }
}
