/*
 * Maps each ActionType to a string resource ID. getString resolves that ID to localized text while
 * a composable is running.
 */
package com.peltero.sdk.headless.ui.component.resource

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import com.peltero.sdk.headless.R
import com.peltero.sdk.headless.model.transaction.ActionType

/**
 * This when has no else branch. Adding an ActionType value will fail to compile until it is given
 * a string here.
 */
fun ActionType.getStringRes(): Int = when (this) {
  ActionType.NEW -> R.string.at_new
  ActionType.ADJUST -> R.string.at_adjust
  ActionType.VOID -> R.string.at_void
  ActionType.REVERSAL -> R.string.at_reversal
  ActionType.AUTH_COMP -> R.string.at_auth_comp
  ActionType.LINK_REFUND -> R.string.at_link_refund
}

/**
 * Marked read-only because it only reads resources and does not change composition state.
 */
@Composable
@ReadOnlyComposable
fun ActionType.getString(): String = stringResource(getStringRes())
