/*
 * Maps each TranType to a string resource ID, and resolves it to localized text during
 * composition.
 */
package com.peltero.sdk.headless.ui.component.resource

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import com.peltero.sdk.headless.R
import com.peltero.sdk.headless.model.transaction.TranType

/**
 * With no else branch, adding a TranType value forces a matching string here.
 */
fun TranType.getStringRes(): Int = when (this) {
  TranType.SALE -> R.string.tt_sale
  TranType.REFUND -> R.string.tt_refund
  TranType.AUTH -> R.string.tt_auth
}

@Composable
@ReadOnlyComposable
fun TranType.getString(): String = stringResource(getStringRes())
