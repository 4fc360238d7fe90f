/*
 * Shows the preparation stage: the composable gets a HeadlessViewModel, observes its UI state, and
 * fills a three-row layout. The middle row holds the provider's progress indicator, and the bottom
 * row holds the provider's state display, which is given that state and the model's countdown.
 */
package com.peltero.sdk.headless.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.peltero.sdk.headless.ui.HeadlessViewModel
import com.peltero.sdk.headless.ui.UiProvider
import com.peltero.sdk.headless.ui.component.ThreeRowLayout
import com.peltero.sdk.headless.ui.theme.HeadlessTheme

/**
 * Screen shown while preparing.
 *
 * Displays the provider's progress indicator and the current UI state.
 *
 * @param provider The UI provider for customizing elements.
 */
@Composable
fun PreparationScreen(provider: UiProvider) {
    val model = viewModel<HeadlessViewModel>()
    // Reading the state through this delegate recomposes the bottom row whenever the state
    // changes.
    val uiState by model.uiState.collectAsState()

    ThreeRowLayout(
        uiProvider = provider,
        middleLayout = { provider.ProgressIndicator() },
        bottomLayout = {
            with(provider) {
                // with(provider) makes the provider the receiver for UiStateDisplay.
                UiStateDisplay(
                    modifier = Modifier.fillMaxWidth().padding(bottom = HeadlessTheme.spacing.lg),
                    state = uiState,
                    countdownSec = model.countdownSec,
                )
            }
        },
    )
}
