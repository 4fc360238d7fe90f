/*
 * Defines callbacks that create an optional View for a UiState, then receive later state updates
 * together with a countdown in seconds.
 */
package com.peltero.sdk.headless.ui

import android.content.Context
import android.view.View

interface UiStateDisplayView{

    fun createUiStateDisplayView(context: Context, uiState: UiState): View?
    fun onUiStateUpdate(context: Context, uiState: UiState, countdownSec: Int)

    @Deprecated("Use onUiStateUpdate instead", ReplaceWith("onUiStateUpdate(uiState, countdownSec)"))
    fun onCountdownUpdate(countdownSec: Int)

}
