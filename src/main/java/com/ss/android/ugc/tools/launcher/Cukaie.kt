/*
 * Single entry point that stores lazy initializers for the app, style and log components and
 * launches all three once, in that order.
 */
package com.ss.android.ugc.tools.launcher

import java.util.concurrent.atomic.AtomicBoolean

object Cukaie : ILaunchComponent {
    private val launched: AtomicBoolean = AtomicBoolean(false)
    private val appLaunch: AppLaunchComponent = AppLaunchComponent()
    private val styleLaunch: StyleLaunchComponent = StyleLaunchComponent()
    private val logLaunch: LogLaunchComponent = LogLaunchComponent()

    @JvmStatic
    fun app(block: (IAppLaunchHandler) -> Unit) {
        appLaunch.setLazyInitializer(block)
    }

    @JvmStatic
    fun style(block: (IStyleLaunchHandler) -> Unit) {
        styleLaunch.setLazyInitializer(block)
    }

    @JvmStatic
    fun log(block: (ILogLaunchHandler) -> Unit) {
        logLaunch.setLazyInitializer(block)
    }

    override fun launch() {
        launch(false)
    }

    override fun launch(delay: Boolean) {
        // Only the first launch from any thread proceeds; later calls do nothing, whatever their
        // delay.
        if (launched.compareAndSet(false, true)) {
            appLaunch.launch(delay)
            styleLaunch.launch(delay)
            logLaunch.launch(delay)
        }
    }

    /**
     * Lets callers configure with a receiver block, as in Cukaie { app { ... }; launch() }.
     */
    @JvmStatic
    operator fun invoke(block: Cukaie.() -> Unit) {
        block.invoke(this)
    }
}
