package com.peltero.sdk.headless.ui

import android.content.Context
import android.view.View

/**
 * An interface for creating the loading view (UiProvider.ProgressIndicator).
 */
interface ProgressIndicatorView {
    fun createProgressIndicatorView(context: Context): View
}
