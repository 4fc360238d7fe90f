package com.peltero.sdk.headless.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.peltero.sdk.headless.R

/**
 * stringResource only works inside a composition; the Res variants return plain resource ids for
 * use outside Compose.
 */
@Composable
fun UiState.getTitle() = stringResource(getTitleRes())
/**
 * There is no else branch, so every UiState subtype must be covered; a new subtype fails to
 * compile until it gets a title here and a description below.
 */
fun UiState.getTitleRes() = when (this) {
    is UiState.Awaiting.Idle -> R.string.ui_state_title_awaiting
    is UiState.Awaiting.Retryable -> R.string.ui_state_title_awaiting_retryable
    UiState.CvmElectronicSignature -> R.string.ui_state_title_cvm_signature

    is UiState.Preparing -> R.string.ui_state_title_preparing

    is UiState.Processing.Authorize -> R.string.ui_state_title_processing_authorize
    is UiState.Processing.Action -> R.string.ui_state_title_processing_update
    is UiState.Processing.Query -> R.string.ui_state_title_processing_query
    is UiState.SchemeBranding -> R.string.ui_state_title_scheme_branding
}

@Composable
fun UiState.getDescription() = stringResource(getDescriptionRes())
/**
 * A Retryable state's own res takes priority; the default invalid-read text is used only when res
 * is null.
 */
fun UiState.getDescriptionRes() = when (this) {
    is UiState.Awaiting.Idle -> R.string.ui_state_desc_awaiting_idle
    is UiState.Awaiting.Retryable -> res ?: R.string.ui_state_desc_awaiting_retryable_default_invalid_read

    // Preparing states are matched one object at a time here, not by type as in the title, so each
    // new Preparing state needs its own line.
    UiState.Preparing.CheckNfc -> R.string.ui_state_desc_preparing_checking_nfc
    UiState.Preparing.FetchProfile -> R.string.ui_state_desc_preparing_get_profile
    UiState.Preparing.Idle -> R.string.ui_state_desc_preparing_idle
    UiState.Preparing.SetProfile -> R.string.ui_state_desc_preparing_set_profile
    is UiState.Processing.Authorize -> R.string.ui_state_desc_processing_authorize
    is UiState.Processing.Action -> R.string.ui_state_desc_processing_action
    is UiState.Processing.Query -> R.string.ui_state_desc_processing_query
    is UiState.SchemeBranding -> R.string.ui_state_desc_scheme_branding
    UiState.CvmElectronicSignature -> R.string.ui_state_desc_cvm_signature
}
