/*
 * Maps each TranStatus to a string resource ID. getString resolves that ID to localized text
 * during composition, so status labels follow the device locale.
 */
package com.peltero.sdk.headless.ui.component.resource

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import com.peltero.sdk.headless.R
import com.peltero.sdk.headless.model.transaction.TranStatus

/**
 * This when is exhaustive with no else, so any new TranStatus must be mapped here before the code
 * compiles.
 */
fun TranStatus.getStringRes(): Int = when (this) {
  TranStatus.PROCESSING -> R.string.ts_processing
  TranStatus.APPROVED -> R.string.ts_approved
  TranStatus.DECLINED -> R.string.ts_declined
  TranStatus.VOIDED -> R.string.ts_voided
  TranStatus.REVERSED -> R.string.ts_reversed
  TranStatus.AUTH_ONLY -> R.string.ts_auth_only
}

@Composable
@ReadOnlyComposable
fun TranStatus.getString(): String = stringResource(getStringRes())
