/*
 * Turns PaymentMethod values into card-brand artwork and display names, and combines them in a
 * ready-made Icon. getImageRes and getStringRes pick resource IDs. getPainter and getString load
 * those IDs in composition, and Icon uses them together.
 */
package com.peltero.sdk.headless.ui.component.resource

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.peltero.sdk.headless.R
import com.peltero.sdk.headless.model.transaction.PaymentMethod
import com.peltero.sdk.headless.ui.theme.HeadlessTheme

/**
 * Brands without their own case, including any added to PaymentMethod later, fall back to the
 * generic unknown artwork instead of failing to compile.
 */
fun PaymentMethod.getImageRes(): Int = when (this) {
  PaymentMethod.VISA -> R.drawable.acceptance_visa
  PaymentMethod.MASTERCARD -> R.drawable.acceptance_mastercard
  PaymentMethod.UNIONPAY -> R.drawable.acceptance_unionpay
  PaymentMethod.AMEX -> R.drawable.acceptance_amex
  PaymentMethod.JCB -> R.drawable.acceptance_jcb
  PaymentMethod.DISCOVER -> R.drawable.acceptance_discover
  PaymentMethod.DINERS -> R.drawable.acceptance_diners
  else -> R.drawable.acceptance_unknown
}

/**
 * painterResource loads the drawable inside composition, so this works only when called from a
 * composable.
 */
@Composable
fun PaymentMethod.getPainter(): Painter = painterResource(getImageRes())

/**
 * Brands without their own case fall back to the shared unknown label.
 */
fun PaymentMethod.getStringRes(): Int = when (this) {
  PaymentMethod.VISA -> R.string.pm_visa
  PaymentMethod.MASTERCARD -> R.string.pm_mastercard
  PaymentMethod.UNIONPAY -> R.string.pm_unionpay
  PaymentMethod.AMEX -> R.string.pm_amex
  PaymentMethod.JCB -> R.string.pm_jcb
  PaymentMethod.DISCOVER -> R.string.pm_discover
  PaymentMethod.DINERS -> R.string.pm_diners
  else -> R.string.label_unknown
}

@Composable
@ReadOnlyComposable
fun PaymentMethod.getString(): String = stringResource(getStringRes())

/**
 * The brand name becomes the content description for accessibility. The theme's large icon size is
 * added after the caller's modifier. Color.Unspecified keeps the logo's own colours instead of
 * tinting it.
 */
@Composable
fun PaymentMethod.Icon(modifier: Modifier = Modifier) = Icon(
    painter = getPainter(), contentDescription = getString(), modifier = modifier.size(HeadlessTheme.iconSize.lg), tint = Color.Unspecified
)
