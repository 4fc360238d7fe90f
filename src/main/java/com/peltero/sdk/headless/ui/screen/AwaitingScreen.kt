/*
 * Shows the screen for the abort-able waiting step: a three-slot layout with the provider's
 * indicator on top and the provider's state display below it. The state display is fed by the
 * shared view model's uiState flow and countdownSec. A round accent-coloured close button sits at
 * the bottom. Pressing it launches abort on the view model with a manual-abort error wrapped as a
 * response.
 */
package com.peltero.sdk.headless.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.peltero.sdk.headless.R
import com.peltero.sdk.headless.model.HeadlessError
import com.peltero.sdk.headless.model.WrappedResult
import com.peltero.sdk.headless.ui.HeadlessViewModel
import com.peltero.sdk.headless.ui.UiProvider
import com.peltero.sdk.headless.ui.component.ThreeRowLayout
import com.peltero.sdk.headless.ui.theme.HeadlessTheme
import com.peltero.sdk.headless.ui.toComposeColor
import kotlinx.coroutines.launch

@Composable
fun AwaitingScreen(provider: UiProvider) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so this screen
    // shares state with any other composable that uses the same owner.
    val model = viewModel<HeadlessViewModel>()
    val coroutineScope = rememberCoroutineScope()
    // Each new uiState value triggers a recomposition of the display below.
    val uiState by model.uiState.collectAsState()

    ThreeRowLayout(
        provider,
        { provider.AwaitCardIndicator() },
        {
            provider.UiStateDisplay(Modifier.fillMaxWidth(), uiState, model.countdownSec)
            // The weight takes up all leftover vertical space in the column, which pushes the
            // close button to the bottom.
            Spacer(Modifier.weight(1f))
            IconButton(
                onClick = { coroutineScope.launch { model.abort(with(WrappedResult) { HeadlessError.AbortedManually.wrapToResponse() }) } },
                modifier = Modifier.run {
                    // requiredSize keeps the button at 56dp even when the parent's constraints are
                    // smaller.
                    size(56.dp).requiredSize(56.dp)
                        .align(Alignment.CenterHorizontally)
                },
                colors = IconButtonDefaults.iconButtonColors(
                    HeadlessTheme.headlessColors.accent.toComposeColor()
                ),
            ) { Icon(painterResource(R.drawable.ico_close), stringResource(R.string.button_abort)) }
        }
    )
}
