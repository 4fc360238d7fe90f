/*
 * Holds one shared set of view settings that a style launch handler may fill in. The handler's
 * view-config callback runs at most once, applied by whichever of getInstance or
 * setStyleLaunchHandler first flips the initialized flag.
 */
package com.ss.android.ugc.tools

import com.ss.android.ugc.tools.launcher.IStyleLaunchHandler
import java.util.concurrent.atomic.AtomicBoolean

class AVViewConfig {

    var horizontalImageTextLayoutShowText = true

    var tabItemViewTextFontIsBold = false
    var tabItemViewTextCanTurnBold = true
    var tabItemViewAdaptiveScreen = false
    var tabLayoutMargin = 0
    var textViewBoldText = false
    var imageTextViewCanSwitchColor = false
    var videoDurationLimit = 1000L
    var longVideoFun: () -> Boolean = { false }
    var longVideoMaxShootingDurationFun: () -> Long = { 0 }
    var focusOnVideoTimeFun: () -> Boolean = { false }

    companion object {
        private val instance = AVViewConfig()
        private val initialized = AtomicBoolean(false)
        private var styleLaunchHandler: IStyleLaunchHandler? = null

        @JvmStatic
        fun getInstance(): AVViewConfig {
            // compareAndSet lets only the first caller run the callback. If no handler is set yet,
            // the flag is still consumed and later calls skip configuration.
            if (initialized.compareAndSet(false, true)) {
                styleLaunchHandler?.getViewConfig()?.invoke(instance)
            }
            return instance
        }

        @JvmStatic
        internal fun setStyleLaunchHandler(
            handler: IStyleLaunchHandler,
            delayCfg: Boolean
        ) {
            styleLaunchHandler = handler
            if (!delayCfg && initialized.compareAndSet(false, true)) {
                // The flag is already true here, so getInstance just returns the instance without
                // running the callback again.
                styleLaunchHandler?.getViewConfig()?.invoke(getInstance())
            }
        }
    }
}
