package com.peltero.sdk.headless.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.peltero.sdk.headless.ui.HeadlessViewModel
import com.peltero.sdk.headless.ui.UiProvider
import com.peltero.sdk.headless.ui.component.ThreeRowLayout

/**
 * Screen shown while processing.
 *
 * Displays the provider's progress indicator and the current UI state.
 *
 * @param provider The UI provider for customizing elements.
 */
@Composable
fun ProcessingScreen(provider: UiProvider) {
    // Shares the HeadlessViewModel of the current ViewModelStoreOwner with the other screens.
    val model = viewModel<HeadlessViewModel>()
    // Recomposes whenever uiState emits a new value.
    val uiState by model.uiState.collectAsState()

    ThreeRowLayout(
        uiProvider = provider,
        middleLayout = { provider.ProgressIndicator() },
        bottomLayout = {
            with(provider) {
                // Unlike the preparing screen, no bottom padding is added under the state display.
                UiStateDisplay(
                    modifier = Modifier.fillMaxWidth(),
                    state = uiState,
                    countdownSec = model.countdownSec
                )
            }
        }
    )
}
