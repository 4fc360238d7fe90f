package com.peltero.sdk.headless.ui

import android.content.Context
import android.view.View

/**
 * An interface for creating the view shown while waiting for a card tap (UiProvider.AwaitCardIndicator).
 */
interface AwaitCardIndicatorView {
    fun createAwaitCardIndicatorView(context: Context): View
}
